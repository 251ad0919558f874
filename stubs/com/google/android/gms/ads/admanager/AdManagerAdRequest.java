// Stand-in for Google Mobile Ads (play-services-ads, not served on Maven Central): an ad service, not rebuilt.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
    AdManagerAdRequest(Builder builder) { super(builder); }

    public static class Builder extends AdRequest.Builder {
        @Override public Builder addKeyword(String keyword) { super.addKeyword(keyword); return this; }
        @Override public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) { super.addNetworkExtrasBundle(adapter, bundle); return this; }
        @Override public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}
