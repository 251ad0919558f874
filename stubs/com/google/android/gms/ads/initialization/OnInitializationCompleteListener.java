// Stand-in for Google Mobile Ads (play-services-ads), which Maven Central does not serve. Only the members called;
// called once the SDK has started.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
