// Stand-in for the Facebook Audience Network SDK, which Maven Central does not serve. Only the members called;
// an interstitial's events.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
