/*
 * Forwards Google Mobile Ads banner callbacks for one AdLoader2 into logging, event tracking, the
 * loader's initializer and optional event reporting, all tagged "dfp_open_bidding". Load outcomes
 * go to loader.initializer: onLoaded on success, and onFailed with the SDK message on any failure.
 * The closed flag is shared across callbacks and suppresses click, open and close logging between
 * a close and the next impression. The reportEvent calls do not check that flag and run whenever
 * the ad config enables event reporting. Opening an ad also counts as a click, since onAdOpened
 * calls onAdClicked.
 */
package app.callinfo

import android.content.Context
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdEventTracker
import com.calldorado.ad.AdLoader2
import com.calldorado.util.IntentUtil
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdLoaderListener(private val context: Context, val loader: AdLoader2) :
    AdListener() {
    private val tag = AdLoaderListener::class.simpleName
    // Set once the ad was closed; click and close reports are skipped until the next impression
    private var closed: Boolean = false

    override fun onAdClicked() {

        // Skipped after a close until onAdImpression clears the flag, so a click on a closed ad is
        // neither logged nor tracked.
        if (!closed) {
            Logger.log(
                loader.javaClass.simpleName, "onAdClicked  " + Thread.currentThread()
            )
            // With no ad profile the ad unit ID becomes an empty string, while the placement stays
            // null.
            loader.logAdClick(context, loader.adProfileModel, "dfp_open_bidding", if (loader.adProfileModel == null) "" else loader.adProfileModel.adunitID, loader.adProfileModel?.placement)
            loader.trackAdEvent(context, "dfp_open_bidding")
            AdRequestHelper.sendAdEvent(context, "onAdClicked")
        }
        // Runs even when closed is set, so the reporting stream still records every click the SDK
        // delivers.
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            loader.reportEvent(AdEvent("dfp_open_bidding","ad_click", null, null, loader.unitId(), loader.hashCode()))
        }
    }

    override fun onAdClosed() {
        if (!closed) {
            Logger.log(loader.javaClass.simpleName, "onAdClosed  " + Thread.currentThread())
            loader.logAdEvent(context, loader.adProfileModel, "ad_closed", "dfp_open_bidding", if (loader.adProfileModel == null) "" else loader.adProfileModel.adunitID, loader.adProfileModel?.placement)
            AdRequestHelper.sendAdEvent(context, "onAdClosed")
        }
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            loader.reportEvent(AdEvent("dfp_open_bidding","ad_closed", null, null, loader.unitId(), loader.hashCode()))
        }
        // Set after the logging above, so the first close is logged and later closes and clicks
        // are not logged until the next impression.
        closed = true
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Logger.log(loader.javaClass.simpleName, "onAdFailedToLoad: ${adError.message}")
        // Each mediation adapter that answered is logged with its own error, so the log shows
        // which network's adapter failed.
        adError.responseInfo?.adapterResponses?.forEach {
            Logger.log(loader.javaClass.simpleName, "onAdFailedToLoad: Adapter = ${it.adapterClassName}, error = ${it.adError?.message}")
        }


        // Compares against the Google no-fill code; any other code counts as a generic error and
        // also triggers the waterfall broadcast.
        if (AdRequest.ERROR_CODE_NO_FILL == adError.code) {
            loader.setErrorType(AdEventTracker.AdErrorType.ERROR_NO_FILL)
        }
        else {
            loader.setErrorType(AdEventTracker.AdErrorType.ERROR_GENERIC)
            loader.logEvent(context, loader.adProfileModel, "waterfall_nofill_error", loader.adProfileModel?.placement)

            // The broadcast carries the ad unit ID, or an empty string when there is no ad
            // profile.
            IntentUtil.sendExternalBroadcast(
                context,
                "waterfall_nofill_error",
                IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                if (loader.adProfileModel == null) "" else loader.adProfileModel.adunitID
            )

        }
        loader.logAdEvent(context, loader.adProfileModel, "ad_failed", "dfp_open_bidding", if (loader.adProfileModel == null) "" else loader.adProfileModel.adunitID, loader.adProfileModel?.placement)
        // Code and response info are joined with # into one event string.
        AdRequestHelper.sendAdEvent(context, "onAdFailedToLoad#" + adError.code + "#" + adError.responseInfo)
        // Reached for both no-fill and generic errors, so the initializer learns of every failed
        // load.
        loader.initializer.onFailed(adError.message)

        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            loader.reportEvent(AdEvent("dfp_open_bidding","ad_failed", adError.code, adError.message, loader.unitId(), loader.hashCode()))
        }
    }

    override fun onAdImpression() {
        Logger.log(loader.javaClass.simpleName, "onAdImpression  " + Thread.currentThread() + "${loader.adProfileModel?.debugInfo}")
        AdRequestHelper.sendAdEvent(context, "onAdImpression")
        // A new impression re-enables click, open and close logging.
        closed = false
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            loader.reportEvent(AdEvent("dfp_open_bidding","ad_impression", null, null, loader.unitId(), loader.hashCode()))
        }
    }

    override fun onAdLoaded() {
        // Only a bidding banner loader's view is cast to AdView, to log which mediation adapter
        // served the ad.
        if (loader is BiddingBannerAdLoader) {
            Logger.log(loader.javaClass.simpleName, "onAdLoded: ${(loader.getAdView() as AdView).responseInfo?.mediationAdapterClassName}")
        }
        Logger.log(loader.javaClass.simpleName, "onAdLoaded: ")
        loader.logAdEvent(context, loader.adProfileModel, "ad_loaded", "dfp_open_bidding", if (loader.adProfileModel == null) "" else loader.adProfileModel.adunitID, loader.adProfileModel?.placement)
        AdRequestHelper.sendAdEvent(context, "onAdLoaded")
        // Success reaches the initializer before the optional reporting call.
        loader.initializer.onLoaded()
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            loader.reportEvent(AdEvent("dfp_open_bidding","ad_success", null, null, loader.unitId(), loader.hashCode()))
        }
    }

    override fun onAdOpened() {
        if (!closed) {
            Logger.log(loader.javaClass.simpleName, "onAdOpened  " + Thread.currentThread())
            AdRequestHelper.sendAdEvent(context, "onAdOpened")
            // Also runs onAdClicked's logging, tracking and, if enabled, its ad_click report; when
            // closed is set none of this happens, yet ad_opened below is still reported.
            onAdClicked()
        }
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            loader.reportEvent(AdEvent("dfp_open_bidding","ad_opened", null, null, loader.unitId(), loader.hashCode()))
        }
    }

}
