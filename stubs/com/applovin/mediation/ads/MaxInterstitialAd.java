// Stand-in for the AppLovin MAX SDK, which Maven Central does not serve. Only the members called;
// an interstitial. A load with an ad unit id answers with an ad that shows a plain full screen with a Close
// button; a load with an empty id answers with the no-fill error.
package com.applovin.mediation.ads;

import adstandin.PlaceholderAd;
import android.app.Activity;
import android.graphics.Color;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.noId(adUnitId)) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
                return;
            }
            ready = true;
            // Both callbacks get an MREC-format ad; a real interstitial reports
            // MaxAdFormat.INTERSTITIAL.
            if (listener != null) listener.onAdLoaded(new MaxAd(adUnitId, MaxAdFormat.MREC, null));
        });
    }

    public void showAd() {
        MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.MREC, null);
        if (!ready) {
            if (listener != null) listener.onAdDisplayFailed(ad, new MaxError(MaxError.NO_FILL, "Ad not ready"));
            return;
        }
        ready = false;
        new PlaceholderAd(Color.rgb(0, 77, 64)).showScreen(activity, () -> {
            if (listener != null) listener.onAdHidden(ad);
        });
        if (listener != null) listener.onAdDisplayed(ad);
    }
}
