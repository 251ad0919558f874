/*
 * Forwards a tap to the listener's show-details action with the icon view; unlike the report
 * handler, it passes the icon even when it is null.
 */
package com.calldorado.ui.views.quick_action;

import android.view.View;

public class QuickActionView$ShowDetailsClick
        implements View.OnClickListener {
    public QuickActionView view;

    @Override
    public void onClick(View paramView) {
        if (QuickActionView.getListener(view) != null) {
            QuickActionView.getListener(view).showDetails(QuickActionView.getIconView(view));
        }
    }
}
