/*
 * Routes ad load and show requests to per-network wrapper classes, using ordered provider lists
 * held in AppConfig. Each method takes an index `count`, reads the AdEntry at that position, logs
 * it, and switches on its providerId string to call the matching wrapper with the entry's ad id
 * and the caller's listener. Results reach the caller only through the AdListener2,
 * SessionListener or ResultListener it passes in. Shared state lives outside the engine, in
 * AppConfig's static lists and fields and in counters read through AdUtils and AdSdkConfig.
 * Caching and showing are separate calls over the same lists: appOpenAds, fullAds and
 * launchFullAds.
 */
package ads.engine;

import android.app.Activity;
import android.util.Log;

import app.ads.admob.AdMobManager;
import app.ads.admob.AdUtils;
import app.ads.admob.AdmobInterstitialAds;
import app.ads.admob.AdmobMediationBannerAds;
import app.ads.admob.AdmobMediationNativeAds;
import app.ads.admob.AdmobNativeAds;
import app.ads.admob.AdmobOpenAds;
import app.ads.admob.AppNextAds;
import app.ads.admob.ApplovinAds;
import app.ads.admob.FacebookAds;
import app.ads.admob.InhouseAds;
import app.ads.admob.InmobiAds;
import app.ads.admob.StartAppAds;
import app.ads.admob.UnityAds;
import app.ads.admob.VungleAds;
import app.adconfig.AdSdkConfig;
import app.adconfig.AppConfig;
import app.ads.model.AdEntry;
import app.callbacks.AdListener2;
import app.callbacks.ResultListener;
import app.callbacks.SessionListener;

/**
 * Has no per-instance fields, and every method reads AppConfig at call time, so a change to the
 * provider lists takes effect on the next call.
 */
public class AdsEngine {
    /**
     * Set lazily by getInstance; because it is public and non-final, other code can also assign it
     * directly.
     */
    public static AdsEngine instance;

    public static AdsEngine getInstance() {
        // The unlocked first check lets every call after creation return without synchronizing.
        // The check repeated inside the lock stops two threads that both saw null from each
        // building an instance.
        if (instance == null) {
            synchronized (AdsEngine.class) {
                if (instance == null) {
                    instance = new AdsEngine();

                }
            }

        }
        return instance;
    }

    /**
     * Caches the app-open ad for appOpenAds[count]. Only the "Admob_OpenFullAds" provider matches
     * a case; any other id falls through the switch with no call, and AdmobOpenAds reports the
     * outcome to sessionListener.
     */
    public void loadAppOpenAdsCache(Activity activity, int count, SessionListener sessionListener) {
        // The check only guards the upper bound. With two entries, count 1 loads the second entry,
        // while count 2 returns here without calling sessionListener.
        if (count >= AppConfig.appOpenAds.size()) return;

        AdEntry ad = AppConfig.appOpenAds.get(count);
        // The tag carries a trailing space, and each log line records index, provider and ad id,
        // which is the way to see which entry a given count picked.
        Log.d("AdsHelper ", "NewEngine getAppOpenAdsCache " + count + " " + ad.providerId + " " + ad.adId);

        switch (ad.providerId) {
            case "Admob_OpenFullAds":
                AdmobOpenAds.getInstance(activity).loadOpenAd(activity, ad.adId, sessionListener, true);
                break;
        }
    }

    /**
     * Loads the footer banner for bannerFooterAds[count]. Most providers receive the entry's adId,
     * but Applovin receives none and the inhouse case uses a fixed placement key.
     */
    public void loadBannerFooter(Activity activity, int count, AdListener2 adListener2) {
        // Returns without touching adListener2 when count is past the end, so no callback fires in
        // that case.
        if (count >= AppConfig.bannerFooterAds.size()) return;

        AdEntry ad = AppConfig.bannerFooterAds.get(count);
        Log.d("AdsHelper ", "NewEngine getNewBannerFooter " + count + " " + ad.providerId + " " + ad.adId);

        switch (ad.providerId) {
            case "Admob_Banner":
                // Standard AdMob banners go through AdMobManager, whereas large and rectangle
                // AdMob banners go through AdmobInterstitialAds.
                AdMobManager.getInstance(activity).loadBanner(activity, ad.adId, adListener2);
                break;
            case "Facebook_Banner":
                FacebookAds.getInstance().loadBanner(activity, ad.adId, adListener2);
                break;
            case "Unity_Banner":
                UnityAds.getInstance(activity).loadBanner(activity, ad.adId, adListener2);
                break;
            case "Inmobi_Banner":
                InmobiAds.getInstance(activity).loadBanner(activity, ad.adId, adListener2);
                break;
            case "Admob_Mediation_Banner":
                AdmobMediationBannerAds.getInstance(activity).loadBanner(activity, ad.adId, adListener2);
                break;
            case "Inhouse_Banner":
                // A fresh InhouseAds is built on each call, and the "bottom_banner" key is passed
                // in place of ad.adId.
                InhouseAds inhouseAds = new InhouseAds();
                inhouseAds.loadBottomBanner(activity, "bottom_banner", adListener2);
                break;
            case "Startapp_Banner":
                // StartAppAds receives the ad id in getInstance rather than in loadBanner.
                StartAppAds.getInstance(activity, ad.adId).loadBanner(activity, adListener2);
                break;
            case "Applovin_Banner":
                ApplovinAds.getInstance(activity).loadBanner(activity, adListener2);
                break;
            case "AppNext_Banner":
                AppNextAds.getInstance(activity).loadBanner(activity, ad.adId, adListener2);
                break;
            // Any providerId not listed, including a misspelled one, falls back to AdMob with
            // AppConfig.defaultBannerId rather than to no load at all.
            default:
                AdMobManager.getInstance(activity).loadBanner(activity, AppConfig.defaultBannerId, adListener2);
                break;
        }

    }

    /**
     * Routes bannerHeaderAds[count] exactly as loadBannerFooter routes its list, except that the
     * inhouse case loads the top banner under the "top_banner" key.
     */
    public void loadBannerHeader(Activity activity, int count, AdListener2 adListener2) {
        if (count >= AppConfig.bannerHeaderAds.size()) return;
        AdEntry ad = AppConfig.bannerHeaderAds.get(count);
        Log.d("AdsHelper ", "NewEngine getNewBannerHeader " + count + " " + ad.providerId + " " + ad.adId);
        switch (ad.providerId) {
            case "Admob_Banner":
                AdMobManager.getInstance(activity).loadBanner(activity, ad.adId, adListener2);
                break;
            case "Facebook_Banner":
                FacebookAds.getInstance().loadBanner(activity, ad.adId, adListener2);
                break;
            case "Unity_Banner":
                UnityAds.getInstance(activity).loadBanner(activity, ad.adId, adListener2);
                break;
            case "Inmobi_Banner":
                InmobiAds.getInstance(activity).loadBanner(activity, ad.adId, adListener2);
                break;
            case "Admob_Mediation_Banner":
                AdmobMediationBannerAds.getInstance(activity).loadBanner(activity, ad.adId, adListener2);
                break;
            case "Inhouse_Banner":
                InhouseAds inhouseAds = new InhouseAds();
                inhouseAds.loadTopBanner(activity, "top_banner", adListener2);
                break;
            case "Startapp_Banner":
                StartAppAds.getInstance(activity, ad.adId)
                        .loadBanner(activity, adListener2);
                break;
            case "Applovin_Banner":
                ApplovinAds.getInstance(activity).loadBanner(activity, adListener2);
                break;
            case "AppNext_Banner":
                AppNextAds.getInstance(activity).loadBanner(activity, ad.adId, adListener2);
                break;
            default:
                AdMobManager.getInstance(activity).loadBanner(activity, AppConfig.defaultBannerId, adListener2);
                break;
        }

    }

    /**
     * Loads the large banner for bannerLargeAds[count]. The AdMob case and the default both go
     * through AdmobInterstitialAds.loadLargeBanner.
     */
    public void loadBannerLarge(Activity activity, int count, AdListener2 adListener2) {
        if (count >= AppConfig.bannerLargeAds.size()) return;
        // Provider ids in this list carry a "_Large" suffix. A plain "Admob_Banner" entry placed
        // here matches no case and is loaded through the default with AppConfig.defaultLargeId.
        AdEntry ad = AppConfig.bannerLargeAds.get(count);
        Log.d("AdsHelper ", "NewEngine getNewBannerLarge " + count + " " + ad.providerId + " " + ad.adId);
        switch (ad.providerId) {
            case "Admob_Banner_Large":
                AdmobInterstitialAds.getInstance(activity).loadLargeBanner(activity, ad.adId, adListener2);
                break;
            case "Facebook_Banner_Large":
                FacebookAds.getInstance().loadLargeBanner(activity, ad.adId, adListener2);
                break;
            case "Applovin_Banner_Large":
                ApplovinAds.getInstance(activity).loadLargeBanner(activity, adListener2);
                break;
            case "AppNext_Banner_Large":
                AppNextAds.getInstance(activity).loadLargeBanner(activity, ad.adId, adListener2);
                break;
            case "Inhouse_Banner_Large":
                InhouseAds inhouseAds = new InhouseAds();
                inhouseAds.loadLargeBanner(activity, "banner_large", adListener2);
                break;
            default:
                AdmobInterstitialAds.getInstance(activity).loadLargeBanner(activity, AppConfig.defaultLargeId, adListener2);
                break;
        }

    }

    /**
     * Loads the rectangle banner for bannerRectangleAds[count]. Vungle appears only in this banner
     * size and is called through its plain loadBanner.
     */
    public void loadBannerRectangle(Activity activity, int count, AdListener2 adListener2) {
        if (count >= AppConfig.bannerRectangleAds.size()) return;
        AdEntry ad = AppConfig.bannerRectangleAds.get(count);
        Log.d("AdsHelper ", "NewEngine getNewBannerRectangle " + count + " " + ad.providerId + " " + ad.adId);
        switch (ad.providerId) {
            case "Admob_Banner_Rectangle":
                AdmobInterstitialAds.getInstance(activity).loadRectangleBanner(activity, ad.adId, adListener2);
                break;
            case "Facebook_Banner_Rectangle":
                FacebookAds.getInstance().loadRectangleBanner(activity, ad.adId, adListener2);
                break;
            case "Inmobi_Banner_Rectangle":
                InmobiAds.getInstance(activity).loadRectangleBanner(activity, ad.adId, adListener2);
                break;
            case "Applovin_Banner_Rectangle":
                ApplovinAds.getInstance(activity).loadRectangleBanner(activity, adListener2);
                break;
            case "Vungle_Banner_Rectangle":
                VungleAds.getInstance().loadBanner(activity, ad.adId, adListener2);
                break;
            case "AppNext_Banner_Rectangle":
                AppNextAds.getInstance(activity).loadRectangleBanner(activity, ad.adId, adListener2);
                break;
            case "Inhouse_Banner_Rectangle":
                InhouseAds inhouseAds = new InhouseAds();
                inhouseAds.loadRectangleBanner(activity, "banner_rectangle", adListener2);
                break;
            // The mediation id here is spelled "Admob_Mediation_Banner_Rect", not "_Rectangle", so
            // the config must use that exact string or the entry drops to the default.
            case "Admob_Mediation_Banner_Rect":
                AdmobMediationBannerAds.getInstance(activity).loadRectangleBanner(activity, ad.adId, adListener2);
                break;
            default:
                AdmobInterstitialAds.getInstance(activity).loadRectangleBanner(activity, AppConfig.defaultRectangleId, adListener2);
                break;
        }

    }

    /**
     * Caches the launch interstitial for launchFullAds[count]. This is the only method here that
     * reports an exhausted list, which it does through resultListener.onFailure().
     */
    public void loadLaunchCacheFullPageAd(Activity activity, int count, SessionListener sessionListener, ResultListener resultListener) {
        // resultListener is used only on this branch, so it must be non-null whenever count can
        // reach the list size.
        if (count >= AppConfig.launchFullAds.size()) {
            resultListener.onFailure();
            return;
        }

        AdEntry ad = AppConfig.launchFullAds.get(count);
        Log.d("AdsHelper ", "NewEngine getNewLaunchCacheFullPageAd " + count + " " + ad.providerId + " " + ad.adId);

        // Every provider that takes a trailing boolean gets true here, and AppNext gets two.
        switch (ad.providerId) {
            case "Admob_FullAds":
                AdmobInterstitialAds.getInstance(activity).loadFullAd(activity, ad.adId, sessionListener, true);
                break;
            case "Facebook_Full_Page_Ads":
                FacebookAds.getInstance().loadFullAd(ad.adId, activity, sessionListener, true);
                break;
            case "Vungle_Full_Ads":
                VungleAds.getInstance().loadFullAd(activity, ad.adId, sessionListener, true);
                break;
            case "Unity_Full_Ads":
                UnityAds.getInstance(activity).loadFullAd(activity, ad.adId, sessionListener, true);
                break;
            case "Admob_Mediation_Full_Ads":
                // Mediation full ads are loaded through AdmobMediationBannerAds, the same class
                // that serves mediation banners.
                AdmobMediationBannerAds.getInstance(activity).loadFullAd(activity, ad.adId, sessionListener, true);
                break;
            case "Inmobi_Full_Ads":
                InmobiAds.getInstance(activity).loadFullAd(activity, ad.adId, sessionListener, true);
                break;
            case "Inhouse_FullAds":
                // Inhouse full ads are not preloaded. With internet, sessionListener.onClose() is
                // called at once; without it, onLoadError receives AdError2.FULL_ADS_INHOUSE and
                // "Internet issue".
                if (AdUtils.hasInternet(activity)) {
                    sessionListener.onClose();

                } else {
                    sessionListener.onLoadError(AdError2.FULL_ADS_INHOUSE, "Internet issue");
                }
                break;
            case "Startapp_FullAds":
                StartAppAds.getInstance(activity, ad.adId).loadFullAd(sessionListener, true);
                break;
            case "Applovin_Full_Ads":
                ApplovinAds.getInstance(activity).loadFullAd(activity, sessionListener, true);
                break;
            case "AppNext_Full_Ads":
                // AppNext gets true, true here, whereas loadNavCacheFullPageAd passes false, false
                // for the same provider.
                AppNextAds.getInstance(activity).loadFullAd(activity, ad.adId, sessionListener, true, true);
                break;
            default:
                AdmobInterstitialAds.getInstance(activity).loadFullAd(activity, AppConfig.defaultFullAdsId, sessionListener, true);
                break;
        }

    }

    /**
     * Loads the large native ad for nativeLargeAds[count]. The AdMob, Facebook and mediation
     * loaders receive true for the same boolean that loadNativeMedium sets to false.
     */
    public void loadNativeLarge(Activity activity, int count, AdListener2 adListener2) {
        if (count >= AppConfig.nativeLargeAds.size()) return;
        AdEntry ad = AppConfig.nativeLargeAds.get(count);
        Log.d("AdsHelper ", "NewEngine getNewNativeLarge " + count + " " + ad.providerId + " " + ad.adId);
        switch (ad.providerId) {
            case "Admob_Native_Large":
                AdmobNativeAds.getInstance(activity).loadNativeAd(activity, ad.adId, true, adListener2);
                break;
            case "Facebook_Native_Large":
                FacebookAds.getInstance().loadNativeAd(activity, true, ad.adId, adListener2);
                break;
            case "Inhouse_Large":
                // Inhouse native ads use the fixed "native_large" key rather than ad.adId.
                InhouseAds inhouseAds = new InhouseAds();
                inhouseAds.loadNativeLarge(activity, "native_large", adListener2);
                break;
            case "Applovin_Native_Large":
                ApplovinAds.getInstance(activity).loadNativeLarge(activity, adListener2);
                break;
            case "AppNext_Native_Large":
                AppNextAds.getInstance(activity).loadNativeLarge(activity, ad.adId, adListener2);
                break;
            case "Admob_Mediation_Native_Large":
                AdmobMediationNativeAds.getInstance(activity).loadNativeAd(activity, ad.adId, true, adListener2);
                break;
            case "Startapp_Native_Large":
                StartAppAds.getInstance(activity, ad.adId).loadNativeLarge(activity, ad.adId, adListener2);
                break;
            default:
                // The fallback reuses AppConfig.defaultLargeId, the same id the large banner
                // default uses.
                AdmobNativeAds.getInstance(activity).loadNativeAd(activity, AppConfig.defaultLargeId, true, adListener2);
                break;
        }
    }

    /**
     * Loads the medium native ad for nativeMediumAds[count]. It mirrors loadNativeLarge, with the
     * size flag false and AppConfig.defaultNativeMediumId as the fallback id.
     */
    public void loadNativeMedium(Activity activity, int count, AdListener2 adListener2) {
        if (count >= AppConfig.nativeMediumAds.size()) return;
        AdEntry ad = AppConfig.nativeMediumAds.get(count);
        Log.d("AdsHelper ", "NewEngine getNewNativeMedium " + count + " " + ad.providerId + " " + ad.adId);
        switch (ad.providerId) {
            case "Admob_Native_Medium":
                AdmobNativeAds.getInstance(activity).loadNativeAd(activity, ad.adId, false, adListener2);
                break;
            case "Facebook_Native_Medium":
                FacebookAds.getInstance().loadNativeAd(activity, false, ad.adId, adListener2);
                break;
            case "Inhouse_Medium":
                InhouseAds inhouseAds = new InhouseAds();
                inhouseAds.loadNativeMedium(activity, "native_medium", adListener2);
                break;
            case "Applovin_Native_Medium":
                ApplovinAds.getInstance(activity).loadNativeMedium(activity, adListener2);
                break;
            case "AppNext_Native_Medium":
                AppNextAds.getInstance(activity).loadNativeMedium(activity, ad.adId, adListener2);
                break;
            case "Admob_Mediation_Native_Mid":
                AdmobMediationNativeAds.getInstance(activity).loadNativeAd(activity, ad.adId, false, adListener2);
                break;
            case "Startapp_Native_Medium":
                StartAppAds.getInstance(activity, ad.adId)
                        .loadNativeMedium(activity, ad.adId, adListener2);
                break;
            default:
                AdmobNativeAds.getInstance(activity).loadNativeAd(activity, AppConfig.defaultNativeMediumId, false, adListener2);
                break;
        }
    }

    // Uses the native medium provider list, but AdMob entries render the rectangle layout
    public void loadNativeRectangle(Activity activity, int count, AdListener2 adListener2) {
        // Shares nativeMediumAds and its provider ids with loadNativeMedium, so the same count
        // picks the same entry in both. Only the AdMob, mediation and default branches switch to
        // loadNativeRectangle.
        if (count >= AppConfig.nativeMediumAds.size()) return;
        AdEntry ad = AppConfig.nativeMediumAds.get(count);
        Log.d("AdsHelper ", "NewEngine getNewNativeRectangle " + count + " " + ad.providerId + " " + ad.adId);
        switch (ad.providerId) {
            case "Admob_Native_Medium":
                AdmobNativeAds.getInstance(activity).loadNativeRectangle(activity, ad.adId, adListener2);
                break;
            case "Facebook_Native_Medium":
                // Facebook, inhouse, Applovin, AppNext and StartApp entries load exactly what
                // loadNativeMedium would load.
                FacebookAds.getInstance().loadNativeAd(activity, false, ad.adId, adListener2);
                break;
            case "Inhouse_Medium":
                InhouseAds inhouseAds = new InhouseAds();
                inhouseAds.loadNativeMedium(activity, "native_medium", adListener2);
                break;
            case "Applovin_Native_Medium":
                ApplovinAds.getInstance(activity).loadNativeMedium(activity, adListener2);
                break;
            case "AppNext_Native_Medium":
                AppNextAds.getInstance(activity).loadNativeMedium(activity, ad.adId, adListener2);
                break;
            case "Admob_Mediation_Native_Mid":
                AdmobMediationNativeAds.getInstance(activity).loadNativeRectangle(activity, ad.adId, adListener2);
                break;
            case "Startapp_Native_Medium":
                StartAppAds.getInstance(activity, ad.adId)
                        .loadNativeMedium(activity, ad.adId, adListener2);
                break;
            default:
                AdmobNativeAds.getInstance(activity).loadNativeRectangle(activity, AppConfig.defaultNativeMediumId, adListener2);
                break;
        }
    }

    /**
     * Caches a navigation interstitial for fullAds[count], the list that showFullAds and
     * showForcedFullAds display from. An exhausted list returns with no callback, unlike
     * loadLaunchCacheFullPageAd.
     */
    public void loadNavCacheFullPageAd(Activity activity, int count, SessionListener sessionListener) {
        if (count >= AppConfig.fullAds.size()) return;
        AdEntry ad = AppConfig.fullAds.get(count);
        Log.d("AdsHelper ", "NewEngine getNewNavCacheFullPageAd " + count + " " + ad.providerId + " " + ad.adId+" ");
        switch (ad.providerId) {
            case "Admob_FullAds":
                AdmobInterstitialAds.getInstance(activity).loadFullAd(activity, ad.adId, sessionListener, true);
                break;
            case "Facebook_Full_Page_Ads":
                FacebookAds.getInstance().loadFullAd(ad.adId, activity, sessionListener, true);
                break;
            case "Vungle_Full_Ads":
                VungleAds.getInstance().loadFullAd(activity, ad.adId, sessionListener, true);
                break;
            case "Unity_Full_Ads":
                UnityAds.getInstance(activity).loadFullAd(activity, ad.adId, sessionListener, true);
                break;
            case "Admob_Mediation_Full_Ads":
                AdmobMediationBannerAds.getInstance(activity).loadFullAd(activity, ad.adId, sessionListener, true);
                break;
            case "Inmobi_Full_Ads":
                InmobiAds.getInstance(activity).loadFullAd(activity, ad.adId, sessionListener, true);
                break;
            case "Inhouse_FullAds":
                // Same immediate onClose or onLoadError behaviour as the launch cache, with no
                // preload.
                if (AdUtils.hasInternet(activity)) {
                    sessionListener.onClose();
                } else {
                    sessionListener.onLoadError(AdError2.FULL_ADS_INHOUSE, "Internet issue");
                }
                break;
            case "Startapp_FullAds":
                StartAppAds.getInstance(activity, ad.adId).loadFullAd(sessionListener, true);
                break;
            case "Applovin_Full_Ads":
                ApplovinAds.getInstance(activity).loadFullAd(activity, sessionListener, true);
                break;
            case "AppNext_Full_Ads":
                AppNextAds.getInstance(activity).loadFullAd(activity, ad.adId, sessionListener, false, false);
                break;
            default:
                AdmobInterstitialAds.getInstance(activity).loadFullAd(activity, AppConfig.defaultFullAdsId, sessionListener, true);
                break;
        }

    }

    /**
     * Delegates to FacebookAds.release(); the engine holds no Facebook state of its own.
     */
    public void releaseFacebookAds(){
        FacebookAds.getInstance().release();
    }


    /**
     * Shows the app-open ad for the same appOpenAds[count] entry that loadAppOpenAdsCache uses.
     * Only "Admob_OpenFullAds" is handled, and this call passes no cache flag.
     */
    public void showAppOpenAds(Activity activity, int count, SessionListener sessionListener) {
        if (count >= AppConfig.appOpenAds.size()) return;
        AdEntry ad = AppConfig.appOpenAds.get(count);
        // Logs at verbose level, while the other methods log at debug.
        Log.v("AdsHelper ", "NewEngine showAppOpenAds navigation " + count + " " + ad.providerId + " " + ad.adId);
        switch (ad.providerId) {
            case "Admob_OpenFullAds":
                AdmobOpenAds.getInstance(activity).showOpenAd(activity, ad.adId, sessionListener);
                break;
        }
    }

    /**
     * Shows a navigation interstitial for fullAds[count]. It differs from showFullAds in three
     * cases: Vungle and InMobi issue a load call immediately before the show, and the default
     * branch is gated by the stored full-ads counter.
     */
    public void showForcedFullAds(Activity activity, int count, SessionListener sessionListener) {
        if (count >= AppConfig.fullAds.size()) return;
        AdEntry ad = AppConfig.fullAds.get(count);
        // Each show call below passes false as its trailing boolean, except the Vungle and InMobi
        // load calls, which pass true and false.
        Log.d("AdsHelper ", "NewEngine showForcedFullAds " + count + " " + ad.providerId + " " + ad.adId);
        switch (ad.providerId) {
            case "Admob_FullAds":
                AdmobInterstitialAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener, false);
                break;
            case "Facebook_Full_Page_Ads":
                FacebookAds.getInstance().showFullAd(ad.adId, activity, sessionListener, false);
                break;
            case "Vungle_Full_Ads":
                VungleAds.getInstance().loadFullAd(activity, ad.adId, sessionListener, true);
                VungleAds.getInstance().showFullAd(activity, ad.adId, sessionListener, false);
                break;
            case "Unity_Full_Ads":
                UnityAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener);
                break;
            case "Admob_Mediation_Full_Ads":
                AdmobMediationBannerAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener, false);
                break;
            case "Inmobi_Full_Ads":
                InmobiAds.getInstance(activity).loadFullAd(activity, ad.adId, sessionListener, false);
                InmobiAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener, false);
                break;
            case "Inhouse_FullAds":
                if (AdUtils.hasInternet(activity)) {
                    // ad.source and ad.clickLink are copied into static AppConfig fields before
                    // the show, so those fields keep the values of the last inhouse entry shown.
                    // Without internet, nothing is shown.
                    AppConfig.fullAdsSource = ad.source;
                    AppConfig.fullAdsClickLink = ad.clickLink;
                    InhouseAds inhouseAds = new InhouseAds();
                    inhouseAds.showFullAd(activity, "full_ads", AppConfig.fullAdsSource, AppConfig.fullAdsClickLink, sessionListener);
                }
                break;
            case "Startapp_FullAds":
                StartAppAds.getInstance(activity, ad.adId)
                        .showFullAd(activity, AdUtils.toInt(ad.adId), sessionListener, false);
                break;
            case "Applovin_Full_Ads":
                ApplovinAds.getInstance(activity).showFullAd(activity, sessionListener, false);
                break;
            case "AppNext_Full_Ads":
                AppNextAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener, false);
                break;
            default:
                // Fallback AdMob ad is shown only once the counter reaches the configured interval
                if (AdUtils.getFullAdsCount(activity) >= AdUtils.toInt(AppConfig.fullAdsInterval)) {
                    // The reset happens before the show call, so the counter restarts from zero
                    // whatever the show does.
                    AdUtils.setCount(activity, 0);
                    AdmobInterstitialAds.getInstance(activity).showFullAd(activity, AppConfig.defaultFullAdsId, sessionListener, false);
                }
                break;
        }
    }

    /**
     * Shows fullAds[count] without a counter gate, so unknown providers go straight to AdMob with
     * defaultFullAdsId. Every provider that takes a trailing boolean gets false.
     */
    public void showFullAds(Activity activity, int count, SessionListener sessionListener) {
        if (count >= AppConfig.fullAds.size()) return;

        // Reads the same list and index as showForcedFullAds, so both methods show the same entry
        // for a given count.
        AdEntry ad = AppConfig.fullAds.get(count);
        Log.d("AdsHelper ", "NewEngine showFullAds  navigation " + count + " " + ad.providerId + " " + ad.adId);

        switch (ad.providerId) {
            case "Admob_FullAds":
                AdmobInterstitialAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener, false);
                break;
            case "Facebook_Full_Page_Ads":
                FacebookAds.getInstance().showFullAd(ad.adId, activity, sessionListener, false);
                break;
            case "Vungle_Full_Ads":
                VungleAds.getInstance().showFullAd(activity, ad.adId, sessionListener, false);
                break;
            case "Unity_Full_Ads":
                UnityAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener);
                break;
            case "Admob_Mediation_Full_Ads":
                AdmobMediationBannerAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener, false);
                break;
            case "Inmobi_Full_Ads":
                InmobiAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener, false);
                break;
            case "Inhouse_FullAds":
                // Inhouse handling matches showForcedFullAds and writes the same navigation fields
                // in AppConfig.
                if (AdUtils.hasInternet(activity)) {
                    AppConfig.fullAdsSource = ad.source;
                    AppConfig.fullAdsClickLink = ad.clickLink;
                    InhouseAds inhouseAds = new InhouseAds();
                    inhouseAds.showFullAd(activity, "full_ads", AppConfig.fullAdsSource, AppConfig.fullAdsClickLink, sessionListener);
                }
                break;
            case "Startapp_FullAds":
                StartAppAds.getInstance(activity, ad.adId)
                        .showFullAd(activity, AdUtils.toInt(ad.adId), sessionListener, false);
                break;
            case "Applovin_Full_Ads":
                ApplovinAds.getInstance(activity).showFullAd(activity, sessionListener, false);
                break;
            case "AppNext_Full_Ads":
                AppNextAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener, false);
                break;
            default:
                AdmobInterstitialAds.getInstance(activity).showFullAd(activity, AppConfig.defaultFullAdsId, sessionListener, false);
                break;
        }
    }

    /**
     * Shows the launch interstitial for launchFullAds[count], but only after the launch and
     * session thresholds pass. Every provider that takes a trailing boolean gets true, the reverse
     * of showFullAds.
     */
    public void showFullAdsOnLaunch(Activity activity, int count, SessionListener sessionListener) {
        if (count >= AppConfig.launchFullAds.size()) return;

        AdEntry ad = AppConfig.launchFullAds.get(count);
        Log.d("AdsHelper ", "NewEngine showFullAdsOnLaunch " + count + " " + ad.providerId + " " + ad.adId);

        // Launch ads need both enough launches and enough sessions, otherwise the session just continues
        if (AdUtils.getLaunchCount(activity) >= AdUtils.toInt(AppConfig.launchAdsStartCount) && AdSdkConfig.sessionCount > AdUtils.toInt(AppConfig.launchAdsSessionLimit)) {
            switch (ad.providerId) {
                case "Admob_FullAds":
                    AdmobInterstitialAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener, true);
                    break;
                case "Facebook_Full_Page_Ads":
                    FacebookAds.getInstance().showFullAd(ad.adId, activity, sessionListener, true);
                    break;
                case "Vungle_Full_Ads":
                    VungleAds.getInstance().showFullAd(activity, ad.adId, sessionListener, true);
                    break;
                case "Unity_Full_Ads":
                    UnityAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener);
                    break;
                case "Admob_Mediation_Full_Ads":
                    AdmobMediationBannerAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener, true);
                    break;
                case "Inmobi_Full_Ads":
                    InmobiAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener, true);
                    break;
                case "Inhouse_FullAds":
                    if (AdUtils.hasInternet(activity)) {
                        // Launch inhouse ads write the separate launchFullAdsSource and
                        // launchFullAdsClickLink fields and use the "launch_full_ads" key. Unlike
                        // the navigation shows, the offline case reports onLoadError.
                        AppConfig.launchFullAdsSource = ad.source;
                        AppConfig.launchFullAdsClickLink = ad.clickLink;
                        InhouseAds inhouseAds = new InhouseAds();
                        inhouseAds.showFullAd(activity, "launch_full_ads", AppConfig.launchFullAdsSource, AppConfig.launchFullAdsClickLink, sessionListener);
                    } else {
                        sessionListener.onLoadError(AdError2.FULL_ADS_INHOUSE, "Internet issue");
                    }
                    break;
                case "Startapp_FullAds":
                    StartAppAds.getInstance(activity, ad.adId)
                            .showFullAd(activity, AdUtils.toInt(ad.adId), sessionListener, true);
                    break;
                case "Applovin_Full_Ads":
                    ApplovinAds.getInstance(activity).showFullAd(activity, sessionListener, true);
                    break;
                case "AppNext_Full_Ads":
                    AppNextAds.getInstance(activity).showFullAd(activity, ad.adId, sessionListener, true);
                    break;
                default:
                    AdmobInterstitialAds.getInstance(activity).showFullAd(activity, AppConfig.defaultFullAdsId, sessionListener, true);
                    break;
            }
        } else {
            // Reached only when count is in range but a threshold fails; a count past the list
            // returns earlier without this call.
            sessionListener.onSessionStart();
        }
    }
}
