// Stand-in for the Facebook Audience Network SDK, which Maven Central does not serve. Only the members called;
// a banner. A load with a placement id fills the view with a plain placeholder of the banner's height; a load
// with an empty id answers with the no-fill error.
package com.facebook.ads;

import adstandin.PlaceholderAd;
import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public boolean isAdInvalidated() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        PlaceholderAd.post(() -> {
            if (config.listener == null) return;
            if (PlaceholderAd.noId(placementId)) {
                config.listener.onError(this, AdError.NO_FILL);
                return;
            }
            removeAllViews();
            float d = getResources().getDisplayMetrics().density;
            addView(new PlaceholderAd(Color.rgb(66, 103, 178)).view(getContext()),
                    new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.getHeight() * d)));
            config.listener.onAdLoaded(this);
        });
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
