// Stand-in for the Calldorado SDK core's interstitial load listener (host program, not rebuilt):
// how a loader tells the waterfall that it loaded or failed.
package app.callinfo;

import com.calldorado.ad.AdLoader2;

public interface AdListener2 {
    void onSuccess(AdLoader2 loader);
    void onFailed(String error);
}
