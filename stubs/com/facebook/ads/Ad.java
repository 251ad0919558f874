// Stand-in for Facebook Audience Network (audience-network-sdk, not served on Maven Central): an ad service, not rebuilt.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
    boolean isAdInvalidated();
    void destroy();
}
