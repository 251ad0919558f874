// Stand-in for the Facebook Audience Network SDK, which Maven Central does not serve. Only the members called;
// renders a loaded native ad as a plain placeholder view.
package com.facebook.ads;

import adstandin.PlaceholderAd;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        // The ad is ignored here, unlike the real SDK, which renders its assets.
        return new PlaceholderAd(Color.rgb(66, 103, 178)).view(context);
    }
}
