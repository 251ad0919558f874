// Stand-in for Google Mobile Ads (play-services-ads, not served on Maven Central): an ad service, not rebuilt.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    public String getAdapterClassName() { return ""; }
    public AdError getAdError() { return null; }
}
