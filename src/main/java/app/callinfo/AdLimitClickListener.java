/*
 * Click handler that logs the stats event ad_limit_overlay_click through StatsReceiver, using the
 * context given to its constructor.
 */
package app.callinfo;

import android.content.Context;
import android.view.View;

import com.calldorado.stats.StatsReceiver;

public final class AdLimitClickListener implements View.OnClickListener {
    public final Context context;

    @Override
    public final void onClick(View view) {
        StatsReceiver.j(context, "ad_limit_overlay_click");
    }

    public AdLimitClickListener(Context context) {
        this.context = context;
    }
}
