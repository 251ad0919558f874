// Stand-in for the Facebook Audience Network SDK, which Maven Central does not serve. Only the members called;
// an interstitial. A load with a placement id answers with an ad that shows a plain full screen with a Close
// button; a load with an empty id answers with the no-fill error.
package com.facebook.ads;

import adstandin.PlaceholderAd;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

public class InterstitialAd extends PlacementAd {
    private final Context context;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
        this.context = context;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.noId(placementId)) {
                if (listener != null) listener.onError(this, AdError.NO_FILL);
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    /** Shows the ad over the activity it was made with; false when none is loaded. */
    public boolean show() {
        if (!loaded || !(context instanceof Activity) || ((Activity) context).isFinishing()) return false;
        loaded = false;
        Activity activity = (Activity) context;
        new PlaceholderAd(Color.rgb(40, 60, 110)).showScreen(activity, () -> {
            if (listener != null) listener.onInterstitialDismissed(this);
        });
        if (listener != null) listener.onInterstitialDisplayed(this);
        return true;
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
