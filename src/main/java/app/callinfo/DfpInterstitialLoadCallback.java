/*
 * Receives the result of an interstitial load and passes it back to the DfpSimpleLoader that
 * started it. On success it stores the ad, attaches a DfpFullScreenCallback, marks the ad loaded,
 * notifies both listeners, tracks the event and starts the impression timer. On failure it bumps a
 * counter, passes the error to the listeners and tracks the failure.
 */
package app.callinfo;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class DfpInterstitialLoadCallback extends InterstitialAdLoadCallback {

    final Context context;
    final DfpSimpleLoader loader;

    public DfpInterstitialLoadCallback(DfpSimpleLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        loader.setInterstitialAd(interstitialAd);
        // The full-screen callback is attached before loaded is set, so event reporting is in
        // place by the time isReady can show the ad.
        loader.getInterstitialAd().setFullScreenContentCallback(new DfpFullScreenCallback(this));
        loader.setLoaded(true);
        loader.configs.k().d(loader.configs.k().L() + 1);
        Logger.info(DfpSimpleLoader.getLogTag(), "Interstitial ready");
        if (loader.callback != null) {
            // The success callback receives null rather than an ad object.
            loader.callback.onSuccess((com.calldorado.ad.hSr) null);
        }
        if (loader.viewListener != null) {
            loader.viewListener.onSuccess();
        }
        loader.trackAdEvent(context, "ad_interstitial_loaded", "dfp", loader.adProfile == null ? "" : loader.adProfile.d(), loader.adProfile == null ? "" : loader.adProfile.R());
        loader.startImpressionTimer();
        super.onAdLoaded(interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        loader.configs.k().w(loader.configs.k().t() + 1);
        Logger.error(DfpSimpleLoader.getLogTag(), "An errorcode : " + loadAdError.getMessage());
        if (loader.callback != null) {
            loader.callback.onFailed(loadAdError.getMessage());
        }

        if (loader.viewListener != null) {
            // The view listener gets the numeric error code, while the other callback gets the
            // message text.
            loader.viewListener.onFailed(loadAdError.getCode());
        }
        loader.configs.h().o(false);
        loader.trackAdEvent(context, "ad_interstitial_failed", "dfp", loader.adProfile == null ? "" : loader.adProfile.d(), loader.adProfile == null ? "" : loader.adProfile.R());
        super.onAdFailedToLoad(loadAdError);
    }


}
