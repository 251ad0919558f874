/*
 * Loads and shows an interstitial through the Google Mobile Ads Ad Manager API. initialize builds
 * a request from keywords and URL-encoded targeting pairs, then starts the load with a
 * DfpInterstitialLoadCallback, which later stores the ad and sets loaded. isReady then shows the
 * ad on the context Activity. A timer started after a load reports an impression 1100 ms later
 * unless dismissal or onCleanup cancels it first.
 */
package app.callinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class DfpSimpleLoader extends CallScreenBase {
    private static final String TAG = "juK";
    private CountDownTimer impressionTimer;
    private InterstitialAd interstitialAd;
    /**
     * Only the load callback sets this to true, and initialize resets it. isReady needs it set
     * together with a non-null ad.
     */
    private boolean loaded = false;

    public DfpSimpleLoader(Context context, AdProfileModel adProfileModel, AdListener2 listener) {
        this.context = context;
        this.adProfile = adProfileModel;
        this.callback = listener;
    }

    public static String getLogTag() {
        return TAG;
    }

    InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    CountDownTimer getImpressionTimer() {
        return impressionTimer;
    }

    /**
     * Builds the targeting map for the DFP request from the request parameters,
     * read as alternating keys and values.
     */
    private Hashtable<String, String> buildTargetingMap() {
        Hashtable<String, String> targetingMap = new Hashtable<String, String>();

        List<String> params = listener != null ? listener.buildRequestParams() : null;
        if (params != null) {
            Iterator<String> it = params.iterator();

            while (it.hasNext()) {
                try {
                    // Each pass consumes two elements, key then value. With an odd count the last
                    // next() throws, the exception is printed and the trailing key is dropped:
                    // ["a","1","b"] yields {a=1}. A null key or value makes Hashtable.put throw,
                    // which skips only that pair.
                    targetingMap.put(it.next(), it.next());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return targetingMap;
    }

    private Bundle buildAdRequestBundle() {
        CalldoradoApplication.d(context).A();
        Bundle extras = new Bundle();
        Hashtable<String, String> values = this.buildTargetingMap();
        for (String key : values.keySet()) {
            try {
                // Values are URL-encoded as UTF-8 before they are added, so "new york" is sent as
                // "new+york"; keys are left as they are.
                String val = URLEncoder.encode(values.get(key), "UTF-8");
                extras.putString(key, val);
                Logger.debug(TAG, "Tageting info: "+key+"="+val);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }


        return extras;
    }

    @Override
    public void initialize(Context context) {
        this.context = context;
        loaded = false;
        if (adProfile != null) {
            // When the profile's Q check passes, a fixed ad unit id replaces the stored one;
            // otherwise the stored id is written back unchanged.
            if (adProfile.Q(context)) {
                adProfile.h("ca-app-pub-3940256099942544/1033173712");
            } else {
                adProfile.h(adProfile.d());
            }
            Logger.debug(TAG, "adProfileModel.getAdunitID() = " + adProfile.d());
        }
        DfpInterstitialLoadCallback adLoadCallback = new DfpInterstitialLoadCallback(this, context);

        Bundle extras = this.buildAdRequestBundle();

        AdManagerAdRequest.Builder adBuilder = new AdManagerAdRequest.Builder();

        AdKeywords.refresh(context);
        String keywords = AdKeywords.getKeywords(context);
        if (!TextUtils.isEmpty(keywords)) {
            // Keywords are split on commas without trimming, so "a, b" adds "a" and " b".
            for (String str : keywords.split(",")) {
                adBuilder.addKeyword(str);
            }
        }

        adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdManagerAdRequest adManagerAdRequest = adBuilder.build();
        // No request is made when the profile or its ad unit id is null. In that case the load
        // callback never runs and loaded stays false.
        if (adProfile != null && adProfile.d() != null) {
            Logger.debug(TAG, "loading DFP interstitial");
            InterstitialAd.load(context, adProfile.d(), adManagerAdRequest,
                    adLoadCallback);
            StatsReceiver.b(context, adProfile, "ad_interstitial_requested", "dfp",
                    adProfile == null ? "" : adProfile.d(), adProfile.R());
            configs.k().g(configs.k().f0() + 1);
        }

    }

    public void startImpressionTimer() {
        // Runs for 1100 ms in 100 ms ticks. The ticks do nothing; only onFinish records the
        // impression.
        impressionTimer = new CountDownTimer(1100, 100) {
            @Override
            public void onTick(long millUntilFinished) {
            }

            @Override
            public void onFinish() {

                trackAdEvent(context, "ad_interstitial_impression", "dfp", adProfile == null ? "" : adProfile.d(), adProfile == null ? "" : adProfile.R());
            }
        }.start();
    }

    @Override
    public boolean isReady() {
        // This method shows the ad as well as reporting readiness. With an ad present and loaded
        // true, it increments a config counter, displays the ad and returns true. The context must
        // be an Activity, or the cast throws ClassCastException.
        if (interstitialAd != null) {

            Logger.debug(TAG, "Trying to display interstitial");
            if (loaded) {
                Logger.debug(TAG, "Displaying loaded interstitial");
                configs.k().n(configs.k().V() + 1);
                interstitialAd.show((Activity) context);
                return true;
            } else {
                Logger.warn(TAG, "Interstitial not loaded");
            }
        } else {
            Logger.warn(TAG, "Can't display interstitial because it is null");
        }
        return false;
    }

    @Override
    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public void refresh() {
        // Dropping the ad makes isReady return false until a later load stores a new one, even
        // though loaded is not cleared here.
        interstitialAd = null;
        System.gc();
    }

    @Override
    public void onCleanup() {
        if (impressionTimer != null) {
            impressionTimer.cancel();
        }
    }

}
