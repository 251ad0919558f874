// Stand-in for the Facebook Audience Network SDK, which Maven Central does not serve. Only the members called;
// what all native ads share: the load and its settings.
package com.facebook.ads;

import adstandin.PlaceholderAd;

public abstract class NativeAdBase extends PlacementAd {
    protected NativeAdBase(String placementId) {
        super(placementId);
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        PlaceholderAd.post(() -> {
            if (config.listener == null) return;
            if (PlaceholderAd.noId(placementId)) {
                config.listener.onError(this, AdError.NO_FILL);
                return;
            }
            loaded = true;
            config.listener.onAdLoaded(this);
            config.listener.onMediaDownloaded(this);
        });
    }

    public enum MediaCacheFlag {
        NONE, ALL
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        /**
         * The flag is ignored in this stub; in the Audience Network SDK it chooses which media are
         * cached before the load is reported.
         */
        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
