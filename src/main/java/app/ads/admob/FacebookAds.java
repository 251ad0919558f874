/*
 * Wraps the Audience Network SDK behind the app's AdListener2 and SessionListener callbacks
 * through one lazily created shared object. Banner and native loads build a view and hand it, or
 * the SDK error, straight to the AdListener2. Interstitials take two steps: loadFullAd stores the
 * ad under its placement id, and showFullAd takes it out and shows it. showFullAd also registers
 * the caller's SessionListener, so the dismissal callback set up at load time can tell it onClose.
 * release destroys the ads still waiting and forgets all pending listeners.
 */
package app.ads.admob;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import java.util.HashMap;
import java.util.Map;

import ads.engine.AdError2;
import app.callbacks.AdListener2;
import app.callbacks.SessionListener;

/** Audience Network banners, native ads and interstitials (cached per placement id). */
public class FacebookAds {
    private static FacebookAds instance;
    /**
     * Interstitials loaded or loading but not yet shown, keyed by placement id; a second load for
     * the same id replaces the entry, and a load error or showFullAd removes it.
     */
    private final Map<String, InterstitialAd> interstitials = new HashMap<>();
    /**
     * Listeners of interstitials now on screen, keyed by placement id, waiting for the dismissal
     * callback of the matching ad.
     */
    private final Map<String, SessionListener> showListeners = new HashMap<>();

    public static FacebookAds getInstance() {
        if (instance == null) instance = new FacebookAds();
        return instance;
    }

    /**
     * The three public banner loaders differ only in the SDK size passed on: 50 high, 90 high, or
     * the 250-high rectangle.
     */
    public void loadBanner(Activity activity, String adId, AdListener2 listener) {
        loadBanner(activity, adId, AdSize.BANNER_HEIGHT_50, listener);
    }

    public void loadLargeBanner(Activity activity, String adId, AdListener2 listener) {
        loadBanner(activity, adId, AdSize.BANNER_HEIGHT_90, listener);
    }

    public void loadRectangleBanner(Activity activity, String adId, AdListener2 listener) {
        loadBanner(activity, adId, AdSize.RECTANGLE_HEIGHT_250, listener);
    }

    private void loadBanner(Activity activity, String adId, AdSize size, AdListener2 listener) {
        AdView adView = new AdView(activity, adId, size);
        try {
            // The banner listener is given the view so it can pass it on when the load succeeds;
            // an exception thrown while building or starting the request becomes an ADS_FACEBOOK
            // error instead of propagating.
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new FacebookBannerListener(adView, listener)).build());
        } catch (Exception e) {
            listener.onAdError(AdError2.ADS_FACEBOOK, e.getMessage());
        }
    }

    public void loadNativeAd(Activity activity, boolean large, String adId, AdListener2 listener) {
        NativeAd nativeAd = new NativeAd(activity, adId);
        // Density turns dp into pixels for the height below: at density 2.0 a large ad is 300 × 2
        // = 600 px tall and a small one 150 × 2 = 300 px.
        float d = activity.getResources().getDisplayMetrics().density;
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onAdError(AdError2.ADS_FACEBOOK, adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The SDK's template renders the loaded ad into a view, which then spans the
                // parent's full width.
                View view = NativeAdView.render(activity, nativeAd);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((large ? 300 : 150) * d)));
                listener.onAdLoaded(view);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /** Caches an interstitial; when report is set, its arrival is told through onClose. */
    public void loadFullAd(String adId, Activity activity, SessionListener listener, boolean report) {
        InterstitialAd ad = new InterstitialAd(activity, adId);
        // Cached as soon as loading starts, so the entry exists before onAdLoaded fires.
        interstitials.put(adId, ad);
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Removing the listener registered by showFullAd means each dismissal reaches
                // onClose at most once; the result is null when no show registered one.
                SessionListener shown = showListeners.remove(adId);
                if (shown != null) shown.onClose();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed ad is dropped from the cache, so a later showFullAd for this id reports
                // it as not loaded.
                interstitials.remove(adId);
                listener.onLoadError(AdError2.ADS_FACEBOOK, adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Without report, a successful load tells the listener nothing; a failure always
                // reaches onLoadError.
                if (report) listener.onClose();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    public void showFullAd(String adId, Activity activity, SessionListener listener, boolean launch) {
        // The ad leaves the cache here whether or not it shows, so each loaded interstitial is
        // shown at most once and needs a new loadFullAd after.
        InterstitialAd ad = interstitials.remove(adId);
        // Registered before show() so the dismissal handler set up in loadFullAd can find this
        // listener under the same id.
        showListeners.put(adId, listener);
        // A missing ad and a show() that returns false both end in onLoadError, after the
        // registration is undone.
        if (ad == null || !ad.show()) {
            showListeners.remove(adId);
            listener.onLoadError(AdError2.ADS_FACEBOOK, "Interstitial not loaded");
        }
    }

    public void release() {
        // Destroys only ads still cached; one already taken by showFullAd is no longer in the map.
        for (InterstitialAd ad : interstitials.values()) ad.destroy();
        interstitials.clear();
        showListeners.clear();
    }
}
