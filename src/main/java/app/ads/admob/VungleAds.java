/*
 * Connects Vungle's static load and show calls to the app's listeners through one lazily created
 * shared object. Banners come only in the 300×250 rectangle size and are handed to an AdListener2.
 * Interstitials are loaded and later shown by placement id, and their load, close and failure
 * events go to a SessionListener.
 */
package app.ads.admob;

import android.app.Activity;
import android.view.View;

import com.vungle.warren.Vungle;

import ads.engine.AdError2;
import app.callbacks.AdListener2;
import app.callbacks.SessionListener;

/** Vungle rectangle banners and interstitials. */
public class VungleAds {
    private static VungleAds instance;

    public static VungleAds getInstance() {
        if (instance == null) instance = new VungleAds();
        return instance;
    }

    public void loadBanner(Activity activity, String adId, AdListener2 listener) {
        // The 300 by 250 rectangle is the only banner size this class requests.
        Vungle.loadBanner(activity, adId, 300, 250, new Vungle.LoadListener() {
            @Override
            public void onLoaded(View ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void onFailed(String error) {
                listener.onAdError(AdError2.ADS_VUNGLE, error);
            }
        });
    }

    /** Caches an interstitial; when report is set, its arrival is told through onClose. */
    public void loadFullAd(Activity activity, String adId, SessionListener listener, boolean report) {
        Vungle.loadInterstitial(adId, new Vungle.LoadListener() {
            @Override
            public void onLoaded(View ad) {
                // Without report, a successful load is silent; a failure always reaches
                // onLoadError with ADS_VUNGLE.
                if (report) listener.onClose();
            }

            @Override
            public void onFailed(String error) {
                listener.onLoadError(AdError2.ADS_VUNGLE, error);
            }
        });
    }

    public void showFullAd(Activity activity, String adId, SessionListener listener, boolean launch) {
        // When the ad is closed the listener gets onClose; if it cannot be shown, it gets
        // onLoadError with ADS_VUNGLE.
        Vungle.showInterstitial(activity, adId, new Vungle.ShowListener() {
            @Override
            public void onClosed() {
                listener.onClose();
            }

            @Override
            public void onFailed(String error) {
                listener.onLoadError(AdError2.ADS_VUNGLE, error);
            }
        });
    }
}
