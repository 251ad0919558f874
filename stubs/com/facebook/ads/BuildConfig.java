// Stand-in for Facebook Audience Network (audience-network-sdk, not served on Maven Central): an ad service, not rebuilt.
package com.facebook.ads;

public final class BuildConfig {
    public static final String VERSION_NAME = "6.11.0";
}
