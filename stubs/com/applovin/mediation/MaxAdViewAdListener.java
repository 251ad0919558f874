// Stand-in for the AppLovin MAX SDK, which Maven Central does not serve. Only the members called;
// a banner's events.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
