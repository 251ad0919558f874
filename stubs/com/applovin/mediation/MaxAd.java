// Stand-in for the AppLovin MAX SDK, which Maven Central does not serve. Only the members called;
// a loaded ad.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final MaxNativeAd nativeAd;

    public MaxAd(String adUnitId, MaxAdFormat format, MaxNativeAd nativeAd) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.nativeAd = nativeAd;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    /**
     * Always AppLovin here; the MAX SDK names the network that served the ad.
     */
    public String getNetworkName() {
        return "AppLovin";
    }

    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }
}
