// Stand-in for the AppLovin MAX SDK, which Maven Central does not serve. Only the members called;
// the view a native ad is shown in: the binder's layout, or a plain placeholder, with the title "Ad".
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private TextView title;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        if (binder != null && binder.layoutId != 0) {
            View layout = LayoutInflater.from(context).inflate(binder.layoutId, this, true);
            title = layout.findViewById(binder.titleTextViewId);
        } else {
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.WHITE);
            setBackgroundColor(Color.rgb(0, 121, 107));
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    void showAd() {
        if (title != null) title.setText("Ad");
    }
}
