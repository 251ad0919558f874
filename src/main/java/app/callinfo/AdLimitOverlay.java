/*
 * After a 30 ms delay, adds a view sized to the given RelativeLayout on top of its children.
 * Clicks on that view go to AdLimitClickListener, and an ad_limit_overlay_show event is logged.
 */
package app.callinfo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.stats.StatsReceiver;

import kotlin.jvm.internal.Intrinsics;

public final class AdLimitOverlay {

    public static final void showAdLimitOverlay(Context context, RelativeLayout relativeLayout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(relativeLayout, "relativeLayout");
        // The size is read only when the runnable runs, 30 ms after posting; if the layout has not
        // been measured by then, getWidth and getHeight return 0 and the overlay has zero size.
        relativeLayout.postDelayed(new Runnable() {
            @Override
            public final void run() {
                boolean u = CalldoradoApplication.d(context).q().k().u();
                // When the flag is false the colour is 0, which is fully transparent, so the
                // overlay still takes clicks without being seen; when it is true the overlay shows
                // a translucent tint.
                int rgb = !u ? 0 : Color.parseColor("#60FF8166");
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(relativeLayout.getWidth(), relativeLayout.getHeight());
                View view = new View(context);
                view.setBackgroundColor(rgb);
                view.setOnClickListener(new AdLimitClickListener(context));
                // In a RelativeLayout without rules, a child added last draws above the earlier
                // ones and receives touches first.
                relativeLayout.addView(view, layoutParams);
                StatsReceiver.j(context, "ad_limit_overlay_show");
            }
        }, 30L);
    }
}
