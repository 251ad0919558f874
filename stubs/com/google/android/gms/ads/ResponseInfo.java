// Stand-in for Google Mobile Ads (play-services-ads, not served on Maven Central): an ad service, not rebuilt.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class ResponseInfo {
    public String getMediationAdapterClassName() { return null; }
    public List<AdapterResponseInfo> getAdapterResponses() { return new ArrayList<>(); }
}
