// Stand-in for AppLovin MAX (applovin-sdk, not used from Maven Central here): an ad service, not rebuilt.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static boolean doNotSell, hasUserConsent, ageRestricted;

    public static void setDoNotSell(boolean v, Context c) { doNotSell = v; }
    public static void setHasUserConsent(boolean v, Context c) { hasUserConsent = v; }
    public static void setIsAgeRestrictedUser(boolean v, Context c) { ageRestricted = v; }
}
