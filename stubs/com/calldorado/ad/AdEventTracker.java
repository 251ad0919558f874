// Stand-in for the Calldorado SDK core's ad event tracker (host program, not rebuilt; the core's
// obfuscated com.calldorado.ad.F1g is the same class): the log tag and the kinds of load error.
package com.calldorado.ad;

public class AdEventTracker {
    public static final String TAG = "AdEventTracker";

    public enum AdErrorType { ERROR_NO_FILL, ERROR_GENERIC }
}
