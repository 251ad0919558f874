/*
 * Bridges Unity Ads banners and interstitials to the app's listeners by calling the SDK's UnityAds
 * class. The SDK class is written fully qualified because this class has the same simple name.
 * Banners are 320×50 and go to an AdListener2. Interstitials are loaded and then shown by
 * placement id, with their events going to a SessionListener.
 */
package app.ads.admob;

import android.app.Activity;
import android.view.View;

import ads.engine.AdError2;
import app.callbacks.AdListener2;
import app.callbacks.SessionListener;

/** Unity Ads banners and interstitials. */
public class UnityAds {
    private static UnityAds instance;

    public static UnityAds getInstance(Activity activity) {
        if (instance == null) instance = new UnityAds();
        return instance;
    }

    public void loadBanner(Activity activity, String adId, AdListener2 listener) {
        // Load success hands the view on; a failure becomes an ADS_UNITY error through onAdError.
        com.unity3d.ads.UnityAds.loadBanner(activity, adId, 320, 50, new com.unity3d.ads.UnityAds.LoadListener() {
            @Override
            public void onLoaded(View ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void onFailed(String error) {
                listener.onAdError(AdError2.ADS_UNITY, error);
            }
        });
    }

    /** Caches an interstitial; when report is set, its arrival is told through onClose. */
    public void loadFullAd(Activity activity, String adId, SessionListener listener, boolean report) {
        com.unity3d.ads.UnityAds.loadInterstitial(adId, new com.unity3d.ads.UnityAds.LoadListener() {
            @Override
            public void onLoaded(View ad) {
                // With report set, onClose signals that the interstitial is ready, the same
                // callback the show path uses when the ad is closed.
                if (report) listener.onClose();
            }

            @Override
            public void onFailed(String error) {
                // A load failure goes to onLoadError, while banner failures use onAdError on the
                // other listener type.
                listener.onLoadError(AdError2.ADS_UNITY, error);
            }
        });
    }

    public void showFullAd(Activity activity, String adId, SessionListener listener) {
        // Closing the shown ad calls onClose; a show failure is reported through onLoadError, the
        // same callback as a load failure.
        com.unity3d.ads.UnityAds.showInterstitial(activity, adId, new com.unity3d.ads.UnityAds.ShowListener() {
            @Override
            public void onClosed() {
                listener.onClose();
            }

            @Override
            public void onFailed(String error) {
                listener.onLoadError(AdError2.ADS_UNITY, error);
            }
        });
    }
}
