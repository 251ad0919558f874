// Stand-in for the Facebook Audience Network SDK, which Maven Central does not serve. Only the members called;
// an ad of any format.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdInvalidated();

    void destroy();
}
