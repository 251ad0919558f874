// Stand-in for the Calldorado SDK core's ad targeting (host program, not rebuilt): key, value pairs
// for the ad request, and the end of a waterfall.
package app.callinfo;

import java.util.List;

public interface TargetingManager {
    List<String> buildRequestParams();
    void onLoadingFinished();
}
