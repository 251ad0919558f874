// Stand-in for the Facebook Audience Network SDK, which Maven Central does not serve. Only the members called;
// the SDK's start, which completes at once.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        public boolean isSuccess() {
            return true;
        }
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            // Initialization finishes synchronously and always reports success here. The real SDK
            // initializes in the background and can report failure.
            initialized = true;
            if (listener != null) listener.onInitialized(new InitResult());
        }
    }
}
