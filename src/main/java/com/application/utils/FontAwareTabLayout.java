/*
 * A tab strip that reads a font path from its own XML attributes once, at construction, and
 * applies that font to each TextView inside a tab as the tab is added. resolveFontPath turns the
 * attribute id into its bare name, then returns either the referenced string resource or the raw
 * attribute text. addTab depends on the first child of the layout being the strip that holds the
 * tab views in position order.
 */
package com.application.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.filemanager.R;
import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

public class FontAwareTabLayout extends TabLayout {

    /**
     * Stays null when no attributes are given, the attribute name can't be resolved, or the
     * attribute is absent.
     */
    public String fontPath;

    public FontAwareTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        int _fontPath[] = {R.attr.fontPath};

        fontPath = resolveFontPath(context, attrs, _fontPath);

    }

    // Reads the attribute either as a string resource reference or as a literal value.
    public static String resolveFontPath(Context context, AttributeSet attrs, int[] attributeId) {
        if (attributeId == null || attrs == null) return null;
        int attrResId = 0;
        String getValuesFrom;
        try {
            // Turns the attribute id into its entry name, so it can be looked up by name with a
            // null namespace below.
            getValuesFrom = context.getResources().getResourceEntryName(attributeId[0]);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        attrResId = attrs.getAttributeResourceValue(null, getValuesFrom, -1);
        // -1 is the default for a value that is not a reference, so a positive id means the value
        // was given as a string resource reference.
        if (attrResId > 0) {
            return context.getString(attrResId);
        } else {
            return attrs.getAttributeValue(null, getValuesFrom);
        }
    }

    @Override
    public void addTab(TabLayout.Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);

        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
        // The tab's position is read after super.addTab, so it matches the index that the tab view
        // was given in the strip.
        ViewGroup tabView = (ViewGroup) slidingTabStrip.getChildAt(tab.getPosition());
        int tabChildCount = tabView.getChildCount();
        for (int j = 0; j < tabChildCount; j++) {
            View tabViewChild = tabView.getChildAt(j);
            if (tabViewChild instanceof TextView) {
                CalligraphyUtils.applyFontToTextView(getContext(), (TextView) tabViewChild, fontPath);
            }
        }

    }

}
