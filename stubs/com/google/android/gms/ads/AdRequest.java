// Stand-in for Google Mobile Ads (play-services-ads, not served on Maven Central): an ad service, not rebuilt. No ad is served.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    protected final List<String> keywords;
    protected final Bundle extras;

    protected AdRequest(Builder builder) {
        keywords = builder.keywords;
        extras = builder.extras;
    }

    /**
     * Always false in this stub; Google Mobile Ads answers true on devices set up as test devices.
     */
    public boolean isTestDevice(android.content.Context context) { return false; }

    public static class Builder {
        final List<String> keywords = new ArrayList<>();
        final Bundle extras = new Bundle();

        public Builder addKeyword(String keyword) { keywords.add(keyword); return this; }
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) { extras.putBundle(adapter.getName(), bundle); return this; }
        public AdRequest build() { return new AdRequest(this); }
    }
}
