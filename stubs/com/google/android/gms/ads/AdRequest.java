// Stand-in for Google Mobile Ads (play-services-ads), which Maven Central does not serve. Only the members called;
// an ad request with its keywords and network extras.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public final List<String> keywords;

    protected AdRequest(List<String> keywords) {
        this.keywords = keywords;
    }

    public static class Builder {
        protected final List<String> keywords = new ArrayList<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(keywords);
        }
    }
}
