// Stand-in for AppLovin MAX (applovin-sdk, not used from Maven Central here): an ad service, not rebuilt.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);
    void onAdCollapsed(MaxAd ad);
}
