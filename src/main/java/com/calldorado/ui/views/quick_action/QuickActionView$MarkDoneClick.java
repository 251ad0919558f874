/*
 * Marks the linked view's status label as done when tapped, then tells its listener.
 */
package com.calldorado.ui.views.quick_action;

import android.graphics.Color;
import android.view.View;

public class QuickActionView$MarkDoneClick
        implements View.OnClickListener {
    public QuickActionView view;

    @Override
    public void onClick(View paramView) {
        // The label turns green and becomes unclickable before the listener check, so this happens
        // even when no listener is set.
        QuickActionView.getStatusView(view).setTextColor(Color.parseColor("#6CF70E"));
        QuickActionView.getStatusView(view).setClickable(false);
        if (QuickActionView.getListener(view) != null) {
            QuickActionView.getListener(view).markDone();
        }
    }
}
