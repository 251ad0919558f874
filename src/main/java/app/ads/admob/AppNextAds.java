/*
 * Passes banners and native ads to Appnext.loadBanner with a slot-specific size, and forward turns
 * the result into onAdLoaded or an ADS_APPNEXT error. Interstitials are loaded and shown by ad id
 * through Appnext's own listeners. This class keeps no ad of its own, so a show relies on what the
 * SDK has loaded for that id.
 */
package app.ads.admob;

import android.app.Activity;
import android.view.View;

import com.appnext.core.Appnext;

import ads.engine.AdError2;
import app.callbacks.AdListener2;
import app.callbacks.SessionListener;

/** Appnext banners, native ads and interstitials. */
public class AppNextAds {
    private static AppNextAds instance;

    public static AppNextAds getInstance(Activity activity) {
        if (instance == null) instance = new AppNextAds();
        return instance;
    }

    public void loadBanner(Activity activity, String adId, AdListener2 listener) {
        Appnext.loadBanner(activity, adId, 320, 50, forward(listener));
    }

    public void loadLargeBanner(Activity activity, String adId, AdListener2 listener) {
        Appnext.loadBanner(activity, adId, 320, 100, forward(listener));
    }

    public void loadRectangleBanner(Activity activity, String adId, AdListener2 listener) {
        Appnext.loadBanner(activity, adId, 300, 250, forward(listener));
    }

    public void loadNativeLarge(Activity activity, String adId, AdListener2 listener) {
        // Native slots pass width 0 with a height of 300 or 150.
        Appnext.loadBanner(activity, adId, 0, 300, forward(listener));
    }

    public void loadNativeMedium(Activity activity, String adId, AdListener2 listener) {
        Appnext.loadBanner(activity, adId, 0, 150, forward(listener));
    }

    /** Caches an interstitial; when report is set, its arrival is told through onClose. */
    public void loadFullAd(Activity activity, String adId, SessionListener listener, boolean report, boolean launch) {
        // The activity and launch are not passed on. The loaded view is not kept here.
        Appnext.loadInterstitial(adId, new Appnext.LoadListener() {
            @Override
            public void onLoaded(View ad) {
                // With report set, onClose means the interstitial arrived. Without it, only
                // failures reach the listener.
                if (report) listener.onClose();
            }

            @Override
            public void onFailed(String error) {
                listener.onLoadError(AdError2.ADS_APPNEXT, error);
            }
        });
    }

    public void showFullAd(Activity activity, String adId, SessionListener listener, boolean launch) {
        Appnext.showInterstitial(activity, adId, new Appnext.ShowListener() {
            @Override
            public void onClosed() {
                listener.onClose();
            }

            @Override
            public void onFailed(String error) {
                // A show failure is reported as a load error, so the caller moves on to its next
                // provider.
                listener.onLoadError(AdError2.ADS_APPNEXT, error);
            }
        });
    }

    /** Hands a loaded banner or native ad, or the load error, on to the listener. */
    private static Appnext.LoadListener forward(AdListener2 listener) {
        return new Appnext.LoadListener() {
            @Override
            public void onLoaded(View ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void onFailed(String error) {
                listener.onAdError(AdError2.ADS_APPNEXT, error);
            }
        };
    }
}
