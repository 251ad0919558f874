/*
 * Loads and shows a Facebook Audience Network interstitial for one ad profile. The constructor
 * stores the context, profile and controller callback. initialize builds the InterstitialAd,
 * attaches a listener and starts the load. The listener later sets adLoaded, passes success or
 * failure to callback and viewListener, updates the shared interstitial-loaded flag in configs,
 * and sends a stats event for each lifecycle step. isReady shows the ad once adLoaded is true, and
 * refresh destroys the ad so a later initialize starts over.
 */
package app.callinfo;

import android.content.Context;
import android.text.TextUtils;

import com.calldorado.ad.AdLoader2;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Random;

public class FacebookLoader extends CallScreenBase {
    /**
     * Created by initialize and cleared by refresh; null means no load has started or the ad was
     * destroyed.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set true only by the listener's onAdLoaded; initialize resets it to false before each load,
     * so isReady waits for the new load to finish.
     */
    private boolean adLoaded;
    private static final String TAG = "beR";

    /**
     * Creative-type prefixes used only in test mode; one is picked at random and joined to the
     * placement id.
     */
    private final String[] creativeTypes = new String[]{
            "IMG_16_9_APP_INSTALL",
            "IMG_16_9_LINK",
            "VID_HD_16_9_46S_APP_INSTALL",
            "VID_HD_16_9_46S_LINK",
            "VID_HD_16_9_15S_APP_INSTALL",
            "VID_HD_16_9_15S_LINK",
            "VID_HD_9_16_39S_APP_INSTALL",
            "VID_HD_9_16_39S_LINK",
            "CAROUSEL_IMG_SQUARE_APP_INSTALL",
            "CAROUSEL_IMG_SQUARE_LINK"
    };

    public FacebookLoader(Context context, AdProfileModel adProfileModel, AdListener2 adControllerCallback) {
        adLoaded = false;
        this.context = context;
        this.adProfile = adProfileModel;
        this.callback = adControllerCallback;
    }

    /**
     * Destroys the interstitial ad if one has been created.
     */
    @Override
    public void refresh() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    /**
     * Returns true when no interstitial exists, otherwise whatever isAdInvalidated reports for the
     * current one.
     */
    @Override
    public boolean isAdLoaded() {
        if (interstitialAd != null) {
            return interstitialAd.isAdInvalidated();
        } else {
            return true;
        }
    }

    /**
     * Creates the Facebook interstitial for the ad profile given in the constructor
     * and starts loading it.
     *
     * @param context the context used to create the ad and report stats
     */

    @Override
    public void initialize(final Context context) {
        String adUnitId = adProfile.getAdUnitId();
        // Only null stops the load; an empty id goes on, and in test mode it is replaced by the
        // placeholder below.
        if (adUnitId == null) {
            Logger.error(TAG, "Adunit ID is null for facebook interstitial. Not starting interstitial load.");
            return;
        }
        if (adProfile.isTestMode(context)) {
            if (TextUtils.isEmpty(adUnitId)) {
                adUnitId = "YOUR_PLACEMENT_ID";
            }
            final Random random = new Random();
            final int randomIndex = random.nextInt(creativeTypes.length);
            // Example: with placement id "123" and random index 1, the request id becomes
            // "IMG_16_9_LINK#123"; nextInt(10) yields 0 to 9, so every entry can be chosen.
            adUnitId = creativeTypes[randomIndex] + "#" + adUnitId;
        }
        Logger.debug(TAG, "Facebook AdUnitId = " + adUnitId);

       // Any earlier instance is overwritten here without destroy; refresh is the method that
       // destroys it.
       interstitialAd = new InterstitialAd(context, adUnitId);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Logger.debug(TAG, "onInterstitialDisplayed");

                trackAdEvent(context, "ad_interstitial_displayed", "facebook", (adProfile == null) ? "" : adProfile.getAdUnitId(), adProfile.getStatsLabel());
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Logger.debug(TAG, "onInterstitialDismissed");

                // viewListener is optional. Closing is reported only when one is attached.
                if (viewListener != null) {
                    Logger.debug(TAG, "onInterstitialDismissed()   viewListener not null");
                    viewListener.onClosed();
                }

                trackAdEvent(context, "ad_interstitial_closed", "facebook", (adProfile == null) ? "" : adProfile.getAdUnitId(), adProfile.getStatsLabel());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.error(TAG, "onAdFailed errorCode = " + adError.getErrorCode() + ", message: " + adError.getErrorMessage());
                // Each listener is told of the failure only when attached, and the shared
                // interstitial flag is then set back to false.
                if (callback != null) callback.onFailed(adError.getErrorMessage());
                if (viewListener != null) viewListener.onFailed(adError.getErrorCode());

                trackAdEvent(context, "ad_interstitial_failed", "facebook", (adProfile == null) ? "" : adProfile.getAdUnitId(), adProfile.getStatsLabel());
                configs.getAdConfig().setInterstitialLoaded(false);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.debug(TAG, "onAdLoaded");

                adLoaded = true;
                if (callback != null) {
                    // The controller receives a null loader, and the loaded stats event is sent
                    // only when a controller callback exists.
                    callback.onSuccess((AdLoader2)null);

                    trackAdEvent(context, "ad_interstitial_loaded", "facebook", (adProfile == null) ? "" : adProfile.getAdUnitId(), adProfile.getStatsLabel());
                    Logger.debug(TAG, "adControllerCallback is something");
                } else {
                    Logger.debug(TAG, "adControllerCallback is null");
                }

                if (viewListener != null) {
                    (viewListener).onSuccess();
                    Logger.debug(TAG, "viewListener is something");
                } else {
                    Logger.debug(TAG, "viewListener is null");
                }
                // The shared config flag is marked only after both listeners have been told.
                configs.getAdConfig().setInterstitialLoaded(true);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.debug(TAG, "onAdClicked");
                trackAdEvent(context, "ad_interstitial_click", "facebook", (adProfile == null) ? "" : adProfile.getAdUnitId(), adProfile.getStatsLabel());

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Logger.debug(TAG, "onAdImpression");

                trackAdEvent(context, "ad_interstitial_impression", "facebook", (adProfile == null) ? "" : adProfile.getAdUnitId(), adProfile.getStatsLabel());
            }
        };

        // load the interstitial into memory
        InterstitialAd.InterstitialLoadAdConfig interstitialAdConfig = interstitialAd
                .buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();

        // adLoaded is cleared and the shared flag set before loadAd, so listener callbacks from
        // this load overwrite these values instead of being overwritten by them.
        adLoaded = false;
        configs.getAdConfig().setInterstitialLoaded(true);
        interstitialAd.loadAd(interstitialAdConfig);
        Logger.debug(TAG, "Requesting facebook interstitial");

        StatsReceiver.sendAdStats(context, adProfile,
                "ad_interstitial_requested", "facebook",
                (adProfile == null) ? "" : adProfile.getAdUnitId(), adProfile.getStatsLabel());
    }

    /**
     * Shows the interstitial as a side effect if it has finished loading; returns true on every
     * branch, whether or not anything was shown.
     */
    @Override
    public boolean isReady() {
        if (interstitialAd != null) {
            if (adLoaded) {
                interstitialAd.show();
                Logger.debug(TAG, "Showing Facebook interstitial");
            } else {
                Logger.warn(TAG, "Facebook interstitial not ready");
            }
        } else {
            Logger.error(TAG, "Facebook interstitial ad is null");
        }
        return true;
    }

}
