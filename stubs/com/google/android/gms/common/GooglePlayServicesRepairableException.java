// Stand-in for Google Play services (not served on Maven Central): a device service, not rebuilt.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(int code, String msg) { super(msg); }
}
