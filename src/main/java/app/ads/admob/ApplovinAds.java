/*
 * Loads AppLovin MAX banners, native ads and one interstitial. No ad id comes in from the caller,
 * so adId looks up the id by provider name in AppConfig's slot lists. The single interstitialAd is
 * replaced by each loadFullAd. Its listener reports load results to that call's listener, and
 * reports hiding and show failures to showListener, which showFullAd sets just before showing.
 */
package app.ads.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.List;

import ads.engine.AdError2;
import app.adconfig.AppConfig;
import app.ads.model.AdEntry;
import app.callbacks.AdListener2;
import app.callbacks.SessionListener;

/**
 * AppLovin MAX ads. The engine hands no ad id to these loads, so each takes the id of the AppLovin entry in
 * the slot's provider list.
 */
public class ApplovinAds {
    private static ApplovinAds instance;
    /**
     * Only the latest loaded interstitial is kept, whether it was loaded for navigation or for
     * launch.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * The listener of the latest show, read by the interstitial's hide and display-failure
     * callbacks.
     */
    private SessionListener showListener;

    public static ApplovinAds getInstance(Activity activity) {
        if (instance == null) instance = new ApplovinAds();
        return instance;
    }

    /**
     * Returns the adId of the first entry in list with this providerId, then searches other, and
     * returns "" when neither list has one. For example, an Applovin_Banner entry found only in
     * bannerHeaderAds still supplies the footer banner's id.
     */
    private static String adId(String providerId, List<AdEntry> list, List<AdEntry> other) {
        for (AdEntry entry : list) if (providerId.equals(entry.providerId)) return entry.adId;
        for (AdEntry entry : other) if (providerId.equals(entry.providerId)) return entry.adId;
        return "";
    }

    public void loadBanner(Activity activity, AdListener2 listener) {
        loadBanner(activity, adId("Applovin_Banner", AppConfig.bannerFooterAds, AppConfig.bannerHeaderAds), MaxAdFormat.BANNER, listener);
    }

    public void loadLargeBanner(Activity activity, AdListener2 listener) {
        // The same list is passed twice, so only bannerLargeAds is searched.
        loadBanner(activity, adId("Applovin_Banner_Large", AppConfig.bannerLargeAds, AppConfig.bannerLargeAds), MaxAdFormat.BANNER, listener);
    }

    public void loadRectangleBanner(Activity activity, AdListener2 listener) {
        loadBanner(activity, adId("Applovin_Banner_Rectangle", AppConfig.bannerRectangleAds, AppConfig.bannerRectangleAds), MaxAdFormat.MREC, listener);
    }

    private void loadBanner(Activity activity, String adId, MaxAdFormat format, AdListener2 listener) {
        MaxAdView adView = new MaxAdView(adId, format, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // The MaxAdView itself is the ad handed to the slot.
                listener.onAdLoaded(adView);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                listener.onAdError(AdError2.ADS_APPLOVIN, error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        adView.loadAd();
    }

    public void loadNativeLarge(Activity activity, AdListener2 listener) {
        loadNative(activity, adId("Applovin_Native_Large", AppConfig.nativeLargeAds, AppConfig.nativeLargeAds), 300, listener);
    }

    public void loadNativeMedium(Activity activity, AdListener2 listener) {
        loadNative(activity, adId("Applovin_Native_Medium", AppConfig.nativeMediumAds, AppConfig.nativeMediumAds), 150, listener);
    }

    private void loadNative(Activity activity, String adId, int heightDp, AdListener2 listener) {
        MaxNativeAdLoader loader = new MaxNativeAdLoader(adId, activity);
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                // A full-width view whose height is the dp value times the density: 150 dp at
                // density 3.0 becomes 450 px.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (heightDp * activity.getResources().getDisplayMetrics().density)));
                listener.onAdLoaded(view);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                listener.onAdError(AdError2.ADS_APPLOVIN, error.getMessage());
            }
        });
        loader.loadAd();
    }

    /** Caches an interstitial; when report is set, its arrival is told through onClose. */
    public void loadFullAd(Activity activity, SessionListener listener, boolean report) {
        // The id comes from fullAds first and then from launchFullAds, so navigation and launch
        // loads share one id whenever fullAds has an Applovin_Full_Ads entry.
        interstitialAd = new MaxInterstitialAd(adId("Applovin_Full_Ads", AppConfig.fullAds, AppConfig.launchFullAds), activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // With report set, onClose means the ad arrived.
                if (report) listener.onClose();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // showListener is null until the first show.
                if (showListener != null) showListener.onClose();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // A load failure goes to the listener of this load, not to showListener.
                listener.onLoadError(AdError2.ADS_APPLOVIN, error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (showListener != null) showListener.onLoadError(AdError2.ADS_APPLOVIN, error.getMessage());
            }
        });
        interstitialAd.loadAd();
    }

    public void showFullAd(Activity activity, SessionListener listener, boolean launch) {
        // With nothing ready, the caller gets an error and can move on to its next provider.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            listener.onLoadError(AdError2.ADS_APPLOVIN, "Interstitial not loaded");
            return;
        }
        // Stored before showAd, so the hide and display-failure callbacks reach this caller.
        showListener = listener;
        interstitialAd.showAd();
    }
}
