// Stand-in for Google Mobile Ads (play-services-ads), which Maven Central does not serve. Only the members called;
// a native ad's display options (older package).
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
