// Stand-in for Google Mobile Ads (play-services-ads), which Maven Central does not serve. Only the members called;
// which adapter answered a request; there is none without a network.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public class ResponseInfo {
    /**
     * Always null here; a real loaded ad names its adapter.
     */
    public String getMediationAdapterClassName() {
        return null;
    }

    public List<AdapterResponseInfo> getAdapterResponses() {
        return Collections.emptyList();
    }
}
