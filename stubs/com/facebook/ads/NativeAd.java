// Stand-in for the Facebook Audience Network SDK, which Maven Central does not serve. Only the members called;
// a native ad.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }
}
