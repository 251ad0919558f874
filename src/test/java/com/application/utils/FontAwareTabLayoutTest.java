/*
 * Robolectric test that FontAwareTabLayout gives its tab text the font named in the layout. It
 * inflates activity_main_viewpager in a context themed with AppTheme and adds two tabs. It then
 * finds the text view in the second tab and expects the exact Typeface that calligraphy's
 * TypefaceUtils loads for the Montserrat asset.
 */
package com.application.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.app.filemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.github.inflationx.calligraphy3.TypefaceUtils;

@RunWith(RobolectricTestRunner.class)
public class FontAwareTabLayoutTest {

    @Test
    public void tabTextTakesTheFontNamedInTheLayout() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_main_viewpager, null);
        FontAwareTabLayout tabs = root.findViewById(R.id.tabs);

        tabs.addTab(tabs.newTab().setText("Images"));
        tabs.addTab(tabs.newTab().setText("Videos"));

        // The tab views sit in the layout's first child, the strip, and index 1 is the second tab.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        TextView second = findText((ViewGroup) strip.getChildAt(1));
        assertNotNull(second);
        // assertSame relies on TypefaceUtils returning the same cached Typeface for the same asset
        // path.
        assertSame(TypefaceUtils.load(context.getAssets(), "fonts/Montserrat-Regular.ttf"), second.getTypeface());
    }

    /**
     * Returns the first direct TextView child of a tab view, or null if it has none.
     */
    private static TextView findText(ViewGroup tab) {
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (tab.getChildAt(i) instanceof TextView) return (TextView) tab.getChildAt(i);
        }
        return null;
    }
}
