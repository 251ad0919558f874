// Stand-in for Google Mobile Ads (play-services-ads, not served on Maven Central): an ad service, not rebuilt. Native loads answer with no fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener listener;

    AdLoader(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        if (listener != null) listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", null));
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) { }
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { return this; }
        public Builder withAdListener(AdListener l) { listener = l; return this; }
        public Builder withNativeAdOptions(com.google.android.gms.ads.nativead.NativeAdOptions o) { return this; }
        public Builder withNativeAdOptions(com.google.android.gms.ads.formats.NativeAdOptions o) { return this; }
        public AdLoader build() { return new AdLoader(listener); }
    }
}
