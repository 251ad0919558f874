// Stand-in for Facebook Audience Network (audience-network-sdk, not served on Maven Central): an ad service, not rebuilt.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
}
