/*
 * A linear layout holding the listener, the context and two icon views, which the separate click
 * handler classes read through static accessors. Each handler looks up the listener at click time,
 * so a listener set after the handlers are wired still takes effect.
 */
package com.calldorado.ui.views.quick_action;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.calldorado.ui.views.SvgFontView;

public class QuickActionView extends LinearLayout {

    public Context context;
    public QuickActionListener listener;
    public SvgFontView iconView;
    public SvgFontView statusView;

    /**
     * These static accessors are how the click handlers read the fields; each one dereferences
     * view, so a handler whose view field is unset throws a NullPointerException.
     */
    public static QuickActionListener getListener(QuickActionView view) {
        return view.listener;
    }

    public static SvgFontView getIconView(QuickActionView view) {
        return view.iconView;
    }

    public static Context getContext(QuickActionView view) {
        return view.context;
    }

    public static SvgFontView getStatusView(QuickActionView view) {
        return view.statusView;
    }

    public SvgFontView getSvgFontView() {
        return iconView;
    }

    /**
     * These are the callbacks the click handlers invoke; only report and showDetails receive a
     * view, the icon view.
     */
    public interface QuickActionListener {
        void markDone();

        void dismiss();

        void report(View v);

        void call();

        void silence();

        void showDetails(View v);

        void openDetails();

        void sendSms();

        void block();

    }

    /**
     * The context is kept in its own field so the silent and SMS-stats handlers can record
     * statistics with it.
     */
    protected QuickActionView(Context context) {
        super(context);
        this.context = context;
    }

    public void setIsSpam(boolean isSpam) {

    }

}
