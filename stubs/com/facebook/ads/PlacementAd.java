// Part of the Facebook Audience Network stand-in (the SDK is not on Maven Central): what its interstitial and
// native ads share, their placement id and whether they are loaded or destroyed.
package com.facebook.ads;

abstract class PlacementAd implements Ad {
    final String placementId;
    boolean loaded;
    private boolean destroyed;

    PlacementAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public boolean isAdInvalidated() {
        return destroyed;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
