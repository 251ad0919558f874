// Stand-in for the AppLovin MAX SDK, which Maven Central does not serve. Only the members called;
// a banner. A load with an ad unit id fills the view with a plain placeholder of the format's size; a load with
// an empty id answers with the no-fill error.
package com.applovin.mediation.ads;

import adstandin.PlaceholderAd;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        PlaceholderAd.post(() -> {
            if (listener == null) return;
            if (PlaceholderAd.noId(adUnitId)) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
                return;
            }
            removeAllViews();
            float d = getResources().getDisplayMetrics().density;
            addView(new PlaceholderAd(Color.rgb(0, 121, 107)).view(getContext()),
                    new LayoutParams((int) (format.width * d), (int) (format.height * d), Gravity.CENTER));
            MaxAd maxAd = new MaxAd(adUnitId, format, null);
            listener.onAdLoaded(maxAd);
            // Also reports the ad as displayed, which the MAX SDK does only for full-screen ads,
            // not banners.
            listener.onAdDisplayed(maxAd);
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
