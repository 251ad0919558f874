// Stand-in for AppLovin MAX (applovin-sdk, not used from Maven Central here): an ad service, not rebuilt.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    String getAdUnitId();
    String getNetworkName();
    MaxNativeAd getNativeAd();
}
