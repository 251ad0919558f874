// Stand-in for Google Mobile Ads (play-services-ads), which Maven Central does not serve. Only the members called;
// the SDK-wide request settings.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
