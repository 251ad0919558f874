/*
 * Forwards a tap to the linked view's listener as a call request; taps are ignored while no
 * listener is set.
 */
package com.calldorado.ui.views.quick_action;

import android.view.View;

public class QuickActionView$CallClick
        implements View.OnClickListener {
    public QuickActionView view;

    @Override
    public void onClick(View paramView) {
        if (QuickActionView.getListener(view) != null) {
            QuickActionView.getListener(view).call();
        }
    }
}
