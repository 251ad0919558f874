/*
 * Loads one native ad with the Google Mobile Ads AdLoader and reports each step to the base
 * class's event listener, the statistics log, optional ad-event tracking and in-app broadcasts.
 * startLoading must run first: it builds the AdLoader with a native-ad callback and an AdListener.
 * requestAd then builds the request and starts the load, and it fails at once if no AdLoader
 * exists. A loaded ad passes from onNativeAdLoaded to handleLoadedAd, which sets the view that
 * isAdLoaded checks; a failed load goes to handleErrorCode. The failureReported flag, reset by
 * each startLoading, lets the build-failure path and handleErrorCode notify the listener only once
 * per loading cycle.
 */
package app.callinfo;

import android.content.Context;
import android.content.Intent;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdInitializer;
import com.calldorado.ad.data_models.AdProfileModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * This class is responsible for handling the Google Doubleclick for publishers native content ad
 */
public class DfpNativeAdLoader extends AdLoaderBase {
    private final String logTag = DfpNativeAdLoader.class.getSimpleName();
    /**
     * Set only by handleLoadedAd; isAdLoaded reports whether it is non-null.
     */
    private NativeAdView nativeAdView;
    /**
     * Zone read from the profile at construction and passed to each NativeAdHolderImpl that
     * renders an ad.
     */
    private String zoneId;
    /**
     * Built by startLoading; it stays null if the build throws, and requestAd then reports a
     * failure instead of loading.
     */
    private AdLoader adLoader;
    /**
     * Starts false and is reset by every impression. The first close sets it, and open, click and
     * close reports are then suppressed until the next impression.
     */
    private boolean adClosed = false;

    public DfpNativeAdLoader(Context context, AdProfileModel adProfileModel) {
        super(context, adProfileModel, "dfpnative");
        Logger.debug(logTag, "dfp native constructor");
        zoneId = adProfileModel.getZone();
        // The listener callbacks put the DFP label in their AdInfo records, while the requestAd
        // and build-failure records use the dfpnative label.
        adType = "DFP";
    }

    @Override
    public void requestAd(Context context) {
        Logger.debug(logTag, "requestFromBase");

        // The shared request factory returns a generic builder; the cast to
        // AdManagerAdRequest.Builder gives an ad-manager request, on which the test-device check
        // below runs.
        AdManagerAdRequest request = ((AdManagerAdRequest.Builder) AdRequestCreator.
                createRequest(context, adProfile, 1)).build();

        // On a test device a request is made only when the profile uses the test ad unit;
        // otherwise the listener is told "Test device" and nothing is loaded.
        if (request != null && request.isTestDevice(context)
                && !adProfile.useTestAdUnit(context)) {
            if (eventListener != null) {
                eventListener.onAdFailed("Test device");
            }
        } else if (adLoader != null && request != null) {
            try {
                if (CalldoradoApplication.getInstance(context).getConfigs()
                        .getAdConfig().isAdEventTrackingEnabled()) {
                    sendInfo(new AdInfo("dfpnative", "ad_requested", null, null, adProfile.getAdUnitId(), hashCode()));
                }
                // Results arrive later through the callbacks registered in startLoading.
                adLoader.loadAd(request);
            } catch (Exception e) {
                e.printStackTrace();
                if (eventListener != null) {
                    eventListener.onAdFailed(null);
                }
            }
        } else {
            if (eventListener != null) {
                eventListener.onAdFailed(null);
            }
        }
    }

    @Override
    public void startLoading() {
        String adUnitToUse;
        // When the profile asks for the test ad unit, a fixed unit path replaces the profile's own
        // id. Tracking records still carry the profile's id.
        if (adProfile.useTestAdUnit(context)) {
            adUnitToUse = "/6499/example/native";
        } else {
            adUnitToUse = adProfile.getAdUnitId();
        }

        // Reset before the build so that this cycle can report one failure, through either the
        // catch below or handleErrorCode.
        failureReported = false;

        Logger.debug(logTag, "AdUnitToUse= " + adUnitToUse);

        // Captured so the lambda given to forNativeAd can call the private onNativeAdLoaded on
        // this loader.
        DfpNativeAdLoader dfpAdLoader = this;
        try {
            adLoader = new AdLoader.Builder(context, adUnitToUse)
                    .forNativeAd(ad -> {
                        dfpAdLoader.onNativeAdLoaded(ad);
                    })
                    .withAdListener(new AdListener() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError errorCode) {
                            Logger.debug(logTag, "onAdFailedToLoad()" + "    errorCode = " + errorCode.getMessage());

                            // handleErrorCode turns the numeric code into a reason, notifies the
                            // listener once and broadcasts the failure. Tracking then records the
                            // code and the message separately.
                            handleErrorCode(errorCode.getCode());

                            if (CalldoradoApplication.getInstance(context)
                                    .getConfigs().getAdConfig().isAdEventTrackingEnabled()) {
                                // Inside this anonymous AdListener, super.hashCode() is the
                                // listener object's hash, not the loader's. These records
                                // therefore carry a different id from the ad_requested record sent
                                // by requestAd.
                                AdInfo fail = new AdInfo(adType, "ad_failed",
                                        errorCode.getCode(), errorCode.getMessage(), adProfile.getAdUnitId(), super.hashCode());
                                sendInfo(fail);
                            }
                        }

                        @Override
                        public void onAdOpened() {
                            // Suppressed after a close until the next impression resets adClosed.
                            if (!adClosed) {
                                AdTrace.log(context, "DFPLoader", "onAdOpened()", "clicked on ad");

                                Logger.debug(logTag, "onAdOpened  " + Thread.currentThread());

                                sendAdBroadcast("onAdOpened");

                                if (CalldoradoApplication.getInstance(context).getConfigs()
                                        .getAdConfig().isAdEventTrackingEnabled()) {
                                    AdInfo adOpen = new AdInfo(adType, "ad_opened", null,
                                            null, adProfile.getAdUnitId(), super.hashCode());
                                    sendInfo(adOpen);
                                }
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            if (!adClosed) {
                                Logger.debug(logTag, "onAdClosed  " + Thread.currentThread());

                                logEvent(context, adProfile,
                                        "ad_closed", "dfpnative", adProfile == null ? "" : adProfile.getAdUnitId(), adProfile.getStatsInfo());
                                sendAdBroadcast("onAdClosed");

                                if (CalldoradoApplication.getInstance(context).getConfigs()
                                        .getAdConfig().isAdEventTrackingEnabled()) {
                                    AdInfo adClosedInfo = new AdInfo(adType, "ad_closed", null, null,
                                            adProfile.getAdUnitId(), super.hashCode());
                                    sendInfo(adClosedInfo);
                                }
                            }
                            // Set even when the block above was skipped, so only the first close
                            // after an impression is logged and broadcast.
                            adClosed = true;
                        }

                        @Override
                        public void onAdClicked() {
                            // Click tracking and handleAdClick run on every click, even after a
                            // close. Only the logging, type notification, broadcast and tracking
                            // below depend on adClosed.
                            AdInitializer.trackClick(CalldoradoApplication.getInstance(context));
                            handleAdClick();

                            if (!adClosed) {
                                Logger.debug(logTag, "onAdClicked  " + Thread.currentThread());

                                logClickEvent(context, adProfile,
                                        "dfpnative", adProfile == null ? "" : adProfile.getAdUnitId(), adProfile.getStatsInfo());

                                notifyAdType(context, "DFP");

                                sendAdBroadcast("onAdClicked");

                                if (CalldoradoApplication.getInstance(context).getConfigs()
                                        .getAdConfig().isAdEventTrackingEnabled()) {
                                    AdInfo adClicked = new AdInfo(adType, "ad_click", null, null,
                                            adProfile.getAdUnitId(), super.hashCode());
                                    sendInfo(adClicked);
                                }
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            // Logs an ad impression.
                            Logger.debug(logTag, "onAdImpression  " + Thread.currentThread());

                            sendAdBroadcast("onAdImpression");
                            logEvent(context, adProfile,
                                    "ad_impression", "dfpnative", adProfile == null ? "" : adProfile.getAdUnitId(), adProfile.getStatsInfo());
                            // An impression reopens reporting, so later open, click and close
                            // callbacks are logged again.
                            adClosed = false;

                            if (CalldoradoApplication.getInstance(context).getConfigs()
                                    .getAdConfig().isAdEventTrackingEnabled()) {
                                AdInfo adImpression = new AdInfo(adType, "ad_impression", null, null,
                                        adProfile.getAdUnitId(), super.hashCode());
                                sendInfo(adImpression);
                            }
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(logTag, "adFailed " + e.getMessage());

            // A failure while building the AdLoader reaches the listener at most once per cycle,
            // with the exception message as the reason. adLoader keeps its previous value, which
            // is null on a first call.
            if (eventListener != null && !failureReported) {
                logEvent(context, adProfile, "ad_failed", "dfpnative", adProfile == null ?
                        "" : adProfile.getAdUnitId(), adProfile.getStatsInfo());
                eventListener.onAdFailed(e.getMessage());
                failureReported = true;
            }

            // Tracking is sent whether or not the listener was notified.
            if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventTrackingEnabled()) {
                sendInfo(new AdInfo("dfpnative", "ad_failed", null, null, adProfile.getAdUnitId(), hashCode()));
            }
        }
    }

    @Override
    public boolean isAdLoaded() {
        // Success is judged by the rendered view, not by the adLoaded flag, so this stays false
        // until handleLoadedAd has obtained a view.
        return nativeAdView != null;
    }

    private void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        Logger.debug(logTag, "onUnifiedNativeAdLoaded()  " + Thread.currentThread());
        // A new holder is made for each ad, so each loaded NativeAd gets its own view tied to the
        // zone.
        NativeAdHolderImpl nativeAdHolder = new NativeAdHolderImpl(context, zoneId);
        handleLoadedAd(nativeAdHolder, unifiedNativeAd);
    }

    private void handleLoadedAd(NativeAdHolder nativeAdHolder, NativeAd unifiedNativeAd) {
        // The order is fixed: the holder binds its view, then receives the ad, and only then is
        // its view read and passed to the base class with setAdView.
        nativeAdHolder.bindAdView();
        nativeAdHolder.onNativeAdLoaded(unifiedNativeAd);

        nativeAdView = nativeAdHolder.getNativeAdView();

        setAdView(nativeAdView);

        AdTrace.log(context, "DFPNativeLoader", "onAdLoaded()", "ad succes");
        logEvent(context, adProfile, "ad_loaded", "dfpnative", adProfile == null ?
                "" : adProfile.getAdUnitId(), adProfile.getStatsInfo());
        sendAdBroadcast("onAdLoaded");

        // adLoaded is set before the listener is called, so a listener that checks it sees the ad
        // as loaded.
        adLoaded = true;
        eventListener.onAdLoaded();
    }

    private void handleErrorCode(int errorCode) {

        // Maps the numeric code to a reason. For example, 2 gives ERROR_CODE_NETWORK_ERROR, and an
        // unlisted code such as 7 keeps DFP Error. Case 99 falls into the empty default, so its
        // reason stands.
        String errorReason = "DFP Error";
        switch (errorCode) {
            case 0:
                errorReason = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case 1:
                errorReason = "ERROR_CODE_INVALID_REQUEST";
                break;
            case 2:
                errorReason = "ERROR_CODE_NETWORK_ERROR";
                break;
            case 3:
                errorReason = "ERROR_CODE_NO_FILL";
                break;
            case 99:
                errorReason = "ERROR_CODE_FORCED_NO_FILL";
            default:
                break;
        }

        //Open the debug network tab instead of the aftercall when network debugging is enabled
        if ("ERROR_CODE_NETWORK_ERROR".equals(errorReason) || adProfile.isDebugTabForced()) {
            // Either trigger opens the tab only when network debugging is on. The failure below is
            // reported in every case.
            if (CalldoradoApplication.getInstance(context).getConfigs().getDebugConfig().isNetworkDebugEnabled()) {
                Logger.warning(logTag, "Showing debug activity network tab, skipping aftercall!!!");
                openDebugTab(context, "DFP");
            }
        }

        AdTrace.log(context, "DFPLoader", "onAdFailedToLoad()", "Ad errorcode=" + errorReason);

        Logger.error(logTag, "onAdFailed errorCode = " + errorReason);

        // Shares failureReported with the catch in startLoading, so one cycle notifies the
        // listener and logs ad_failed once even if the SDK reports repeated failures.
        if (!failureReported) {
            logEvent(context, adProfile, "ad_failed", "dfpnative", adProfile == null ?
                    "" : adProfile.getAdUnitId(), adProfile.getStatsInfo());
            eventListener.onAdFailed(errorReason);
            failureReported = true;
        }
        // Broadcast on every failure; for example, code 3 gives
        // onAdFailedToLoad#3#ERROR_CODE_NO_FILL, so receivers can split the extra on #.
        sendAdBroadcast("onAdFailedToLoad#" + errorCode + "#" + errorReason);
    }

    private void sendAdBroadcast(String e) {
        // Setting the package limits delivery to this app's own package. Receivers match on the
        // action and read the event name from the adEvent extra.
        Intent adBroadcast = new Intent();
        adBroadcast.setPackage(context.getPackageName());
        adBroadcast.setAction("com.sdk.event.ad");
        adBroadcast.putExtra("adEvent", e);

        context.sendBroadcast(adBroadcast);
    }
}
