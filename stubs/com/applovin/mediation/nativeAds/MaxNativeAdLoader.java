// Stand-in for the AppLovin MAX SDK, which Maven Central does not serve. Only the members called;
// loads native ads. A load with an ad unit id answers with a placeholder native ad; with an empty id, the
// no-fill error.
package com.applovin.mediation.nativeAds;

import adstandin.PlaceholderAd;
import android.content.Context;
import android.widget.ImageView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad; the listener gets it with a placeholder view to show it in. */
    public void loadAd() {
        PlaceholderAd.post(() -> {
            if (listener == null) return;
            if (PlaceholderAd.noId(adUnitId)) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
                return;
            }
            MaxNativeAdView view = new MaxNativeAdView(null, context);
            view.showAd();
            listener.onNativeAdLoaded(view, new MaxAd(adUnitId, MaxAdFormat.MREC, new MaxNativeAd(new ImageView(context))));
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        view.showAd();
        return true;
    }

    /**
     * Empty in this stub; the real loader releases the given native ad.
     */
    public void destroy(MaxAd ad) {
    }
}
