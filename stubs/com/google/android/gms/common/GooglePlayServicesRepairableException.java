// Stand-in for Google Play services (play-services-basement), which Maven Central does not serve: thrown when
// Google Play services need an update.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
