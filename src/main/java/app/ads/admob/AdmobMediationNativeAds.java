package app.ads.admob;

import android.app.Activity;

import app.callbacks.AdListener2;

/** AdMob mediation native ads: the same Google Mobile Ads calls, with the mediation ad unit ids. */
public class AdmobMediationNativeAds {
    private static AdmobMediationNativeAds instance;

    public static AdmobMediationNativeAds getInstance(Activity activity) {
        if (instance == null) instance = new AdmobMediationNativeAds();
        return instance;
    }

    public void loadNativeAd(Activity activity, String adId, boolean large, AdListener2 listener) {
        // Sizes and error reporting come from AdmobNativeAds unchanged.
        AdmobNativeAds.getInstance(activity).loadNativeAd(activity, adId, large, listener);
    }

    public void loadNativeRectangle(Activity activity, String adId, AdListener2 listener) {
        AdmobNativeAds.getInstance(activity).loadNativeRectangle(activity, adId, listener);
    }
}
