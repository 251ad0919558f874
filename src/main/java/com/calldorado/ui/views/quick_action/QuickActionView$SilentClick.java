/*
 * Forwards a tap to the listener's silence action, then records a statistics event through the
 * view's stored context; neither step runs without a listener.
 */
package com.calldorado.ui.views.quick_action;

import android.view.View;

import com.calldorado.stats.StatsReceiver;

public class QuickActionView$SilentClick
        implements View.OnClickListener {
    public QuickActionView view;

    @Override
    public void onClick(View paramView) {
        if (QuickActionView.getListener(view) != null) {
            QuickActionView.getListener(view).silence();
            StatsReceiver.q(QuickActionView.getContext(view), "wic_click_silent");
        }
    }
}
