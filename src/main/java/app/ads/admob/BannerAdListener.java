package app.ads.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ads.engine.AdError2;
import app.callbacks.AdListener2;

/** Hands an AdMob banner's load outcome on to an AdListener2: the banner view, or the error. */
public class BannerAdListener extends AdListener {
    /**
     * The view this listener was set on. The view, not an ad object, goes to the caller.
     */
    private final AdView adView;
    private final AdListener2 listener;

    public BannerAdListener(AdView adView, AdListener2 listener) {
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded(adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Only the message is passed on; the error code is dropped.
        listener.onAdError(AdError2.ADS_ADMOB, error.getMessage());
    }
}
