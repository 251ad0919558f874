/*
 * Reports the shown and dismissed events of a loaded interstitial through the owning loader's
 * trackAdEvent. It reads the context, the loader and the ad profile from the load callback that
 * created it.
 */
package app.callinfo;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A {@link FullScreenContentCallback} to listen for events from a loaded interstitial ad.
 */
public class DfpFullScreenCallback extends FullScreenContentCallback {
    private final DfpInterstitialLoadCallback callback;

    public DfpFullScreenCallback(DfpInterstitialLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissal cancels the pending impression timer, so its impression event cannot fire
        // afterwards. A missing ad profile sends empty strings for both profile values.
        if (callback.loader.getImpressionTimer() != null) {
            callback.loader.getImpressionTimer().cancel();
        }
        callback.loader.trackAdEvent(callback.context, "ad_interstitial_closed", "dfp", callback.loader.adProfile == null ? "" : callback.loader.adProfile.d(), callback.loader.adProfile == null ? "" : callback.loader.adProfile.R());
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        callback.loader.trackAdEvent(callback.context, "ad_interstitial_displayed", "dfp", callback.loader.adProfile == null ? "" : callback.loader.adProfile.d(), callback.loader.adProfile == null ? "" : callback.loader.adProfile.R());
        super.onAdShowedFullScreenContent();
    }
}
