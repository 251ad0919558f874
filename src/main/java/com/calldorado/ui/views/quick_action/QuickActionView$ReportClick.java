/*
 * Forwards a tap to the listener's report action, passing the icon view; the tap is dropped unless
 * both the listener and the icon view are set.
 */
package com.calldorado.ui.views.quick_action;

import android.view.View;

public class QuickActionView$ReportClick
        implements View.OnClickListener {
    public QuickActionView view;

    @Override
    public void onClick(View paramView) {
        if ((QuickActionView.getListener(view) != null) && (QuickActionView.getIconView(view) != null)) {
            QuickActionView.getListener(view).report(QuickActionView.getIconView(view));
        }
    }
}
