/*
 * Loads AdMob app open ads into a map keyed by ad unit id, and shows them from it later. A show
 * takes the ad out of the map, so each ad is shown at most once. Load failures, a show with
 * nothing cached and failed shows all reach the listener as onLoadError.
 */
package app.ads.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;
import java.util.Map;

import ads.engine.AdError2;
import app.callbacks.SessionListener;

/** AdMob app open ads, cached per ad unit id. */
public class AdmobOpenAds {
    private static AdmobOpenAds instance;
    /**
     * A later load for the same id replaces the earlier ad.
     */
    private final Map<String, AppOpenAd> loaded = new HashMap<>();

    public static AdmobOpenAds getInstance(Activity activity) {
        if (instance == null) instance = new AdmobOpenAds();
        return instance;
    }

    public void loadOpenAd(Activity activity, String adId, SessionListener listener, boolean report) {
        AppOpenAd.load(activity, adId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                loaded.put(adId, ad);
                // When report is set, onClose means the ad has arrived. Without report, success is
                // silent.
                if (report) listener.onClose();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onLoadError(AdError2.ADS_ADMOB, error.getMessage());
            }
        });
    }

    public void showOpenAd(Activity activity, String adId, SessionListener listener) {
        // Removed before showing, so the same ad is never shown twice.
        AppOpenAd ad = loaded.remove(adId);
        if (ad == null) {
            listener.onLoadError(AdError2.ADS_ADMOB, "App open ad not loaded");
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onClose();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                listener.onLoadError(AdError2.ADS_ADMOB, error.getMessage());
            }
        });
        ad.show(activity);
    }
}
