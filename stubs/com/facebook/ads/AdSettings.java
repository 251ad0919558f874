// Stand-in for the Facebook Audience Network SDK, which Maven Central does not serve. Only the members called;
// the privacy settings.
package com.facebook.ads;

public class AdSettings {
    /**
     * The options are dropped here, while the real SDK applies them to later ad requests.
     */
    public static void setDataProcessingOptions(String[] options) {
    }
}
