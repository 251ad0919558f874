/*
 * Routes InMobi banner and interstitial requests through static InMobiAds calls and turns their
 * callbacks into the app's AdListener2 and SessionListener events. Banners of 320×50 or 300×250
 * share one forwarding listener built by forward. An interstitial is loaded by placement id and
 * later shown by the same id, and load and show failures are both reported through onLoadError.
 */
package app.ads.admob;

import android.app.Activity;
import android.view.View;

import com.inmobi.ads.InMobiAds;

import ads.engine.AdError2;
import app.callbacks.AdListener2;
import app.callbacks.SessionListener;

/** InMobi banners and interstitials. */
public class InmobiAds {
    private static InmobiAds instance;

    /**
     * Returns one shared object made on the first call; the activity argument is not kept.
     */
    public static InmobiAds getInstance(Activity activity) {
        if (instance == null) instance = new InmobiAds();
        return instance;
    }

    public void loadBanner(Activity activity, String adId, AdListener2 listener) {
        InMobiAds.loadBanner(activity, adId, 320, 50, forward(listener));
    }

    public void loadRectangleBanner(Activity activity, String adId, AdListener2 listener) {
        InMobiAds.loadBanner(activity, adId, 300, 250, forward(listener));
    }

    /** Caches an interstitial; when report is set, its arrival is told through onClose. */
    public void loadFullAd(Activity activity, String adId, SessionListener listener, boolean report) {
        InMobiAds.loadInterstitial(adId, new InMobiAds.LoadListener() {
            @Override
            public void onLoaded(View ad) {
                // Without report, a successful load is silent; a failure always reaches
                // onLoadError.
                if (report) listener.onClose();
            }

            @Override
            public void onFailed(String error) {
                listener.onLoadError(AdError2.ADS_INMOBI, error);
            }
        });
    }

    public void showFullAd(Activity activity, String adId, SessionListener listener, boolean launch) {
        InMobiAds.showInterstitial(activity, adId, new InMobiAds.ShowListener() {
            @Override
            public void onClosed() {
                // onClose here means the shown ad was closed, while in loadFullAd with report set
                // it means the ad loaded, so one listener used for both can get onClose twice for
                // one ad.
                listener.onClose();
            }

            @Override
            public void onFailed(String error) {
                listener.onLoadError(AdError2.ADS_INMOBI, error);
            }
        });
    }

    /** Hands a loaded banner or native ad, or the load error, on to the listener. */
    private static InMobiAds.LoadListener forward(AdListener2 listener) {
        // A new forwarding listener per request; failures become ADS_INMOBI errors through
        // onAdError, unlike the interstitial paths, which use onLoadError.
        return new InMobiAds.LoadListener() {
            @Override
            public void onLoaded(View ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void onFailed(String error) {
                listener.onAdError(AdError2.ADS_INMOBI, error);
            }
        };
    }
}
