// Stand-in for Facebook Audience Network (audience-network-sdk, not served on Maven Central): an ad service, not rebuilt.
package com.facebook.ads;

public class AdSettings {
    public static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) { dataProcessingOptions = options; }
}
