/*
 * Forwards each call with the ad id unchanged: footer banners go to AdMobManager, and rectangle
 * banners and interstitials go to AdmobInterstitialAds. Mediation interstitials therefore share
 * its per-id cache, and a show finds only ads loaded under the same id.
 */
package app.ads.admob;

import android.app.Activity;

import app.callbacks.AdListener2;
import app.callbacks.SessionListener;

/** AdMob mediation: the same Google Mobile Ads calls, with the mediation ad unit ids. */
public class AdmobMediationBannerAds {
    private static AdmobMediationBannerAds instance;

    public static AdmobMediationBannerAds getInstance(Activity activity) {
        if (instance == null) instance = new AdmobMediationBannerAds();
        return instance;
    }

    public void loadBanner(Activity activity, String adId, AdListener2 listener) {
        // AdMobManager builds and reports the banner.
        AdMobManager.getInstance(activity).loadBanner(activity, adId, listener);
    }

    public void loadRectangleBanner(Activity activity, String adId, AdListener2 listener) {
        AdmobInterstitialAds.getInstance(activity).loadRectangleBanner(activity, adId, listener);
    }

    public void loadFullAd(Activity activity, String adId, SessionListener listener, boolean report) {
        AdmobInterstitialAds.getInstance(activity).loadFullAd(activity, adId, listener, report);
    }

    public void showFullAd(Activity activity, String adId, SessionListener listener, boolean launch) {
        AdmobInterstitialAds.getInstance(activity).showFullAd(activity, adId, listener, launch);
    }
}
