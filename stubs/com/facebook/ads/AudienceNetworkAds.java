// Stand-in for Facebook Audience Network (audience-network-sdk, not served on Maven Central): an ad service, not rebuilt.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public interface InitListener { void onInitialized(InitResult result); }

    public interface InitResult { boolean isSuccess(); }

    public static boolean isInitialized(Context context) { return initialized; }

    public static InitSettingsBuilder buildInitSettings(Context context) { return new InitSettingsBuilder(); }

    public static class InitSettingsBuilder {
        private InitListener listener;
        public InitSettingsBuilder withInitListener(InitListener l) { listener = l; return this; }
        public void initialize() {
            initialized = true;
            if (listener != null) listener.onInitialized(() -> true);
        }
    }
}
