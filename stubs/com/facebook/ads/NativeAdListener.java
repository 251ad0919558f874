// Stand-in for the Facebook Audience Network SDK, which Maven Central does not serve. Only the members called;
// a native ad's events.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
