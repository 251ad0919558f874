// Stand-in for Google Play services (not served on Maven Central): a device service, not rebuilt.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
    public GooglePlayServicesNotAvailableException(int code) { super("Google Play services not available: " + code); }
}
