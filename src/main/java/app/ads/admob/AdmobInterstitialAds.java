/*
 * Wraps Google Mobile Ads: banners are AdViews that report through BannerAdListener, and
 * interstitials are held in a map by ad unit id between loadFullAd and showFullAd. A show takes
 * the ad out of the map, so each loaded interstitial is shown at most once, and showing it again
 * needs a new load. All callers share one instance, and getInstance does not use its activity.
 */
package app.ads.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import ads.engine.AdError2;
import app.callbacks.AdListener2;
import app.callbacks.SessionListener;

/** AdMob interstitials (cached per ad unit id) and AdMob's large and rectangle banners. */
public class AdmobInterstitialAds {
    private static AdmobInterstitialAds instance;
    /**
     * A second load for the same id replaces the earlier ad.
     */
    private final Map<String, InterstitialAd> loaded = new HashMap<>();

    public static AdmobInterstitialAds getInstance(Activity activity) {
        if (instance == null) instance = new AdmobInterstitialAds();
        return instance;
    }

    public void loadLargeBanner(Activity activity, String adId, AdListener2 listener) {
        loadBanner(activity, adId, AdSize.LARGE_BANNER, listener);
    }

    public void loadRectangleBanner(Activity activity, String adId, AdListener2 listener) {
        loadBanner(activity, adId, AdSize.MEDIUM_RECTANGLE, listener);
    }

    /**
     * The load starts at once. Its result reaches the listener through BannerAdListener, which
     * also receives the view.
     */
    static void loadBanner(Activity activity, String adId, AdSize size, AdListener2 listener) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adId);
        adView.setAdSize(size);
        adView.setAdListener(new BannerAdListener(adView, listener));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Caches an interstitial; when report is set, its arrival is told through onClose. */
    public void loadFullAd(Activity activity, String adId, SessionListener listener, boolean report) {
        InterstitialAd.load(activity, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                loaded.put(adId, interstitialAd);
                // Without report, a successful cache load is silent and only failures reach the
                // listener.
                if (report) listener.onClose();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onLoadError(AdError2.ADS_ADMOB, error.getMessage());
            }
        });
    }

    /** Shows the cached interstitial; onClose once it is closed, onLoadError when none is cached. */
    public void showFullAd(Activity activity, String adId, SessionListener listener, boolean launch) {
        // The ad is removed before it is shown, so a repeated show of the same id reports an error
        // instead of showing the ad twice.
        InterstitialAd ad = loaded.remove(adId);
        if (ad == null) {
            listener.onLoadError(AdError2.ADS_ADMOB, "Interstitial not loaded");
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onClose();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show is reported as a load error, so the caller moves on to its next
                // provider.
                listener.onLoadError(AdError2.ADS_ADMOB, adError.getMessage());
            }
        });
        ad.show(activity);
    }
}
