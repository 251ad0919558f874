// Stand-in for Google Mobile Ads (play-services-ads), which Maven Central does not serve. Only the members called;
// the status of the SDK's start.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
