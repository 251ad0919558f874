/*
 * Wraps the StartApp SDK around an ad id that getInstance stores on a shared object, so the latest
 * getInstance call decides which id loadBanner, loadFullAd and showFullAd use. The native loaders
 * take their own id instead and reuse the SDK's banner call with width 0 and heights of 300 or
 * 150. Loaded views and errors pass through forward to an AdListener2. Interstitial load and show
 * events go to a SessionListener.
 */
package app.ads.admob;

import android.app.Activity;
import android.view.View;

import com.startapp.sdk.adsbase.StartAppAd;

import ads.engine.AdError2;
import app.callbacks.AdListener2;
import app.callbacks.SessionListener;

/** Start.io (StartApp) banners, native ads and interstitials; the ad id comes with getInstance. */
public class StartAppAds {
    private static StartAppAds instance;
    /**
     * Overwritten by every getInstance call, even when the instance already exists, so earlier
     * holders of the instance also see the new id.
     */
    private String adId;

    public static StartAppAds getInstance(Activity activity, String adId) {
        if (instance == null) instance = new StartAppAds();
        instance.adId = adId;
        return instance;
    }

    public void loadBanner(Activity activity, AdListener2 listener) {
        // The standard 320 by 50 banner, requested with the stored id.
        StartAppAd.loadBanner(activity, adId, 320, 50, forward(listener));
    }

    public void loadNativeLarge(Activity activity, String adId, AdListener2 listener) {
        // Width 0 is passed here, as in the medium loader, while the banner passes 320.
        StartAppAd.loadBanner(activity, adId, 0, 300, forward(listener));
    }

    public void loadNativeMedium(Activity activity, String adId, AdListener2 listener) {
        StartAppAd.loadBanner(activity, adId, 0, 150, forward(listener));
    }

    /** Caches an interstitial; when report is set, its arrival is told through onClose. */
    public void loadFullAd(SessionListener listener, boolean report) {
        // Uses the stored adId, so getInstance must have been called with the right id before
        // loading.
        StartAppAd.loadInterstitial(adId, new StartAppAd.LoadListener() {
            @Override
            public void onLoaded(View ad) {
                // Without report, a successful load is silent; a failure still reaches
                // onLoadError.
                if (report) listener.onClose();
            }

            @Override
            public void onFailed(String error) {
                listener.onLoadError(AdError2.ADS_STARTAPP, error);
            }
        });
    }

    public void showFullAd(Activity activity, int adNumber, SessionListener listener, boolean launch) {
        // Shows the interstitial for the stored adId; closing it reaches onClose and a show
        // failure reaches onLoadError with ADS_STARTAPP.
        StartAppAd.showInterstitial(activity, adId, new StartAppAd.ShowListener() {
            @Override
            public void onClosed() {
                listener.onClose();
            }

            @Override
            public void onFailed(String error) {
                listener.onLoadError(AdError2.ADS_STARTAPP, error);
            }
        });
    }

    /** Hands a loaded banner or native ad, or the load error, on to the listener. */
    private static StartAppAd.LoadListener forward(AdListener2 listener) {
        // Failures from banner and native loads become ADS_STARTAPP errors through onAdError.
        return new StartAppAd.LoadListener() {
            @Override
            public void onLoaded(View ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void onFailed(String error) {
                listener.onAdError(AdError2.ADS_STARTAPP, error);
            }
        };
    }
}
