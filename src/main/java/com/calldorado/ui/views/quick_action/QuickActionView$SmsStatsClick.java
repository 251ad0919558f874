/*
 * Does the same send-SMS forwarding as the plain SMS handler, plus a statistics event recorded
 * after the listener call; neither runs while no listener is set.
 */
package com.calldorado.ui.views.quick_action;

import android.view.View;

import com.calldorado.stats.StatsReceiver;

public class QuickActionView$SmsStatsClick
        implements View.OnClickListener {
    public QuickActionView view;

    @Override
    public void onClick(View paramView) {
        if (QuickActionView.getListener(view) != null) {
            QuickActionView.getListener(view).sendSms();
            StatsReceiver.q(QuickActionView.getContext(view), "wic_click_sms");
        }
    }
}
