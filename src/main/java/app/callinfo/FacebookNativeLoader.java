/*
 * Wraps the Facebook native ad SDK as a loader in a subclass of com.calldorado.ad.hSr. Qum builds
 * the NativeAd and its load config and must run before hSr(Context), which starts the request. The
 * SDK then calls back onAdLoaded or onError on this object, since it registers itself as listener.
 * On success the ad is wrapped in a FacebookCdoNativeAd view that F1g returns, and F1g_2 is told.
 * The inherited szP flag and errorHandled keep a failure from being reported more than once, and
 * adClicked limits click tracking to one per impression.
 */
package app.callinfo;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdResultSet;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.ad.providers.facebook.FacebookCdoNativeAd;
import com.calldorado.util.IntentUtil;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class FacebookNativeLoader extends com.calldorado.ad.hSr implements NativeAdListener {

    /**
     * Replaced on each Qum call; onAdLoaded builds no view for a callback whose ad is not this
     * instance.
     */
    private NativeAd nativeAd;
    private final String logTag = FacebookNativeLoader.class.getSimpleName();


    /**
     * Carries media cache flag ALL and this object as listener, so loadAd routes its result to
     * onAdLoaded or onError.
     */
    private NativeAdBase.NativeLoadAdConfig loadConfig;

    private RelativeLayout adContainer;

    /**
     * Guards creation of nativeAd and loadConfig in Qum, the request in hSr(Context) and the read
     * in F1g.
     */
    private final Object lock = new Object();
    /**
     * Reset by Qum and set once a failure has been passed to F1g_2, so later errors from the same
     * load report nothing.
     */
    private boolean errorHandled = false;
    /**
     * Cleared by each impression, so only the first click after an impression sends click
     * tracking.
     */
    private boolean adClicked = false;
    /**
     * Start of the current request, subtracted in onAdLoaded and onError to give the durations
     * they record.
     */
    private long loadStartTime;

    public FacebookNativeLoader(Context context, AdProfileModel profile) {
        super(context, profile);
        this.HU2 = "facebook";
    }

    private void reportNetwork() {
        super.DAG(vIY, "Facebook");
    }

    @Override
    public ViewGroup F1g() {
        synchronized (lock) {
            return adContainer;
        }

    }


    /**
     * Picks one of the ten template names uniformly. The bound passed to nextInt matches the array
     * length, so changing the array needs that bound changed too.
     */
    private String randomPlacementId() {
        String[] templates = new String[]{"IMG_16_9_APP_INSTALL", "IMG_16_9_LINK", "VID_HD_16_9_46S_APP_INSTALL", "VID_HD_16_9_46S_LINK", "VID_HD_16_9_15S_APP_INSTALL", "VID_HD_16_9_15S_LINK", "VID_HD_9_16_39S_APP_INSTALL", "VID_HD_9_16_39S_LINK", "CAROUSEL_IMG_SQUARE_APP_INSTALL", "CAROUSEL_IMG_SQUARE_LINK",};

        Random random = new Random();
        int randomIndex = random.nextInt(10);

        String randomPId = templates[randomIndex];

        return randomPId;
    }

    /**
     * Resets errorHandled so each prepared load starts a fresh error cycle. When RI9.Q(vIY) holds,
     * the id becomes a random template plus "#YOUR_PLACEMENT_ID", for example
     * "IMG_16_9_LINK#YOUR_PLACEMENT_ID". Without this call nativeAd stays null and hSr(Context)
     * makes no request.
     */
    @Override
    public void Qum() {
        Logger.debug(logTag, "size = " + RI9.J());

        errorHandled = false;

        String placementId = RI9.d();

        // Use a random ad template with the placeholder placement id
        if (RI9.Q(vIY)) {
            placementId = randomPlacementId();
            placementId = placementId.concat("#YOUR_PLACEMENT_ID");
        }

        synchronized (lock) {


            nativeAd = new NativeAd(vIY, placementId);
            loadConfig = nativeAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(this).build();

        }
    }

    /**
     * Request a native ad to be shown inside the custom ad view
     *
     * @param context The context of the application
     */
    @Override
    public void hSr(Context context) {
        synchronized (lock) {


            // When RI9.S() is false, no request is made and onError runs directly with code 9001
            // and a null ad, so the usual failure path and tracking still run.
            if (RI9.S()) {
                loadStartTime = System.currentTimeMillis();
                com.calldorado.ad.qHQ.p(context, com.calldorado.ad.qHQ.DAG.FACEBOOK);
                if (nativeAd != null) {
                    AdDebugLog.log(context, "FacebookLoader", "requestAd()", "start request");
                    try {
                        if (CalldoradoApplication.d(context).q().h().Q()) {
                            hSr(new AdEvent(HU2, "ad_requested", null, null, RI9.d(), super.hashCode()));
                        }
                        // The outcome arrives later through the listener set in loadConfig, not as
                        // a return value.
                        nativeAd.loadAd(loadConfig);
                    } catch (SecurityException ex) {
                        ex.printStackTrace();
                        Logger.debug(logTag, "onAdFailed " + ex.getMessage());
                        if (!szP) {
                            szP = true;

                            hSr(context, RI9, "ad_failed", "facebook", (RI9 == null ? "" : RI9.d()), RI9.R());

                            F1g_2.hSr(ex.getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Logger.debug(logTag, "onAdFailed " + ex.getMessage());
                        if (F1g_2 != null) {
                            if (!errorHandled) {

                                hSr(context, RI9, "ad_failed", "facebook", (RI9 == null ? "" : RI9.d()), RI9.R());
                                F1g_2.hSr(ex.getMessage());
                                errorHandled = true;
                            }
                        }
                    }
                }
            } else {
                onError(null, new LoaderAdError(9001, "Forced no fill"));
            }

        }
    }

    @Override
    public boolean nmA() {
        return nativeAd != null && !nativeAd.isAdInvalidated();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Load time and the "ad_loaded" event are recorded before the ad is matched against
        // nativeAd, so a stale callback is still counted but builds no view.
        long loadTime = System.currentTimeMillis() - loadStartTime;

        com.calldorado.ad.qHQ.n(vIY, com.calldorado.ad.qHQ.DAG.FACEBOOK, loadTime);
        AdDebugLog.log(vIY, "FacebookLoader", "onAdLoaded()", "ad succes");

        Logger.info(logTag, "onAdLoaded  " + Thread.currentThread());

        hSr(vIY, RI9, "ad_loaded", "facebook", (RI9 == null ? "" : RI9.d()), RI9.R());
        if (ad != nativeAd) {
            Logger.error(logTag, "Ad not macthing request");
            return;
        }
        if (ad != null) {
            Logger.info(logTag, "ad=" + ad.toString() + ", native ad=" + nativeAd.toString());
        }


        try {
            FacebookCdoNativeAd facebookCdoNativeAd;
            // An "IMAGE" value from RI9.J() passes 0 to FacebookCdoNativeAd. Any other value
            // passes 1 and sets RI9 to "VIDEO".
            if ("IMAGE".equals(RI9.J())) {
                Logger.debug(logTag, "IMAGE");
                facebookCdoNativeAd = new FacebookCdoNativeAd(vIY, 0);
            } else {
                Logger.debug(logTag, "VIDEO");
                facebookCdoNativeAd = new FacebookCdoNativeAd(vIY, 1);
            }
            facebookCdoNativeAd.setClickZone(CalldoradoApplication.d(vIY).q().h().m0());
            facebookCdoNativeAd.a(CalldoradoApplication.d(vIY).q().h().C());
            facebookCdoNativeAd.b(nativeAd);
            adContainer = facebookCdoNativeAd;
            Logger.info(logTag, "adHeight from face  " + adContainer.getHeight());
            RI9.v(facebookCdoNativeAd.getMyWidth());
            RI9.L(250);
            if (!"IMAGE".equals(RI9.J())) {
                RI9.O("VIDEO");
            }
            // Setting szP before F1g_2.hSr() makes any later onError skip its failure report.
            szP = true;
            F1g_2.hSr();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info(logTag, "onAdFailed " + e.getMessage());

            if (!szP && !errorHandled) {
                szP = true;
                errorHandled = true;
                hSr(vIY, RI9, "ad_failed", "facebook", (RI9 == null ? "" : RI9.d()), RI9.R());
                try {
                    F1g_2.hSr("Exception " + e.getMessage());
                } catch (Exception exception) {
                }
            }
            if (CalldoradoApplication.d(vIY).q().h().Q()) {
                hSr(new AdEvent(HU2, "ad_failed", null, null, RI9.d(), super.hashCode()));
            }
        }

        if (CalldoradoApplication.d(vIY).q().h().Q()) {
            hSr(new AdEvent(HU2, "ad_success", null, null, RI9.d(), super.hashCode()));
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A NO_FILL code is tracked as a no-fill error. Any other code is tracked as generic and
        // sends "waterfall_nofill_error"; unless RI9.T() is CARD_LIST, that event is also
        // broadcast through IntentUtil with the crashlytics type.
        long loadTime = System.currentTimeMillis() - loadStartTime;
        com.calldorado.ad.qHQ.d(vIY, com.calldorado.ad.qHQ.DAG.FACEBOOK, loadTime);

        String errorMessage = adError.getErrorMessage();
        AdDebugLog.log(vIY, "FacebookLoader", "onError()", "ad error=" + adError.getErrorMessage());

        if (AdError.NO_FILL.getErrorCode() == adError.getErrorCode()) {
            hSr(com.calldorado.ad.AdEventTracker.AdErrorType.ERROR_NO_FILL);
        } else {
            hSr(com.calldorado.ad.AdEventTracker.AdErrorType.ERROR_GENERIC);
            hSr(vIY, RI9, "waterfall_nofill_error", RI9.R());

            List<AdResultSet.LoadedFrom> fromIntegerList = Arrays.asList(AdResultSet.LoadedFrom.CARD_LIST);

            if (!fromIntegerList.contains(RI9.T())) {
                IntentUtil.i(vIY, "waterfall_nofill_error", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, RI9 == null ? "" : RI9.d());
            }
        }

        if (CalldoradoApplication.d(vIY).q().h().Q()) {
            hSr(new AdEvent(HU2, "ad_failed", adError.getErrorCode(), adError.getErrorMessage(), RI9.d(), super.hashCode()));
        }

        // Ad failed to load
        Logger.error(logTag, "onAdFailed errorMessage = " + errorMessage + ", errorCode = " + adError.getErrorCode());

        // The ad is null when onError is called from the forced no-fill branch of hSr(Context).
        if (ad != null) {
            Logger.error(logTag, "onFailedToReceiveAd ad getPlacementId = " + ad.getPlacementId());
        }

        // A null message is passed on as an empty string.
        if (!szP && !errorHandled) {
            szP = true;
            errorHandled = true;

            hSr(vIY, RI9, "ad_failed", "facebook", (RI9 == null ? "" : RI9.d()), RI9.R());
            if (errorMessage != null) {
                try {
                    F1g_2.hSr(errorMessage);
                } catch (Exception exception) {
                }
            } else {
                F1g_2.hSr("");
            }
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        com.calldorado.ad.qHQ.o(CalldoradoApplication.d(vIY));
        DAG();

        if (!adClicked) {
            Logger.info(logTag, "onAdClicked");
            AdDebugLog.log(vIY, "FacebookLoader", "onAdClickedEvent()", "clicked on ad");
            hSr(vIY, RI9, "facebook", (RI9 == null ? "" : RI9.d()), RI9.R());
            reportNetwork();

        }
        adClicked = true;
        if (CalldoradoApplication.d(vIY).q().h().Q()) {
            hSr(new AdEvent(HU2, "ad_click", null, null, RI9.d(), super.hashCode()));
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Logger.info(logTag, "onAdImpression");
        hSr(vIY, RI9, "ad_impression", "facebook", (RI9 == null ? "" : RI9.d()), RI9.R());
        adClicked = false;
        if (CalldoradoApplication.d(vIY).q().h().Q()) {
            hSr(new AdEvent(HU2, "ad_impression", null, null, RI9.d(), super.hashCode()));
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        if (CalldoradoApplication.d(vIY).q().h().Q()) {
            hSr(new AdEvent(HU2, "ad_on_media_downloaded", null, null, RI9.d(), super.hashCode()));
        }
    }
}
