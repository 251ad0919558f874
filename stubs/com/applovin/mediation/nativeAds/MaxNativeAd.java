// Stand-in for the AppLovin MAX SDK, which Maven Central does not serve. Only the members called;
// a native ad's assets.
package com.applovin.mediation.nativeAds;

import android.widget.ImageView;

public class MaxNativeAd {
    private final ImageView mainImage;

    public MaxNativeAd(ImageView mainImage) {
        this.mainImage = mainImage;
    }

    /** Height over width of the media; unknown (0) for the placeholder. */
    public float getMediaContentAspectRatio() {
        return 0f;
    }

    public ImageView getMainImage() {
        return mainImage;
    }
}
