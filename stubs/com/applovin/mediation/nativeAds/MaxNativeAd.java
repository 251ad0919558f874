// Stand-in for AppLovin MAX (applovin-sdk, not used from Maven Central here): an ad service, not rebuilt.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;

public abstract class MaxNativeAd {
    public abstract float getMediaContentAspectRatio();
    public abstract MaxNativeAdImage getMainImage();

    public static class MaxNativeAdImage {
        private final Drawable drawable;
        public MaxNativeAdImage(Drawable d) { drawable = d; }
        public Drawable getDrawable() { return drawable; }
    }
}
