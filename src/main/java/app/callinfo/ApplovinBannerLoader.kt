/*
 * Loads an AppLovin MAX MREC banner for one ad profile and acts as its own MAX listener. requestAd
 * first makes sure AppLovin is initialized, then loadBanner builds a fresh MaxAdView and starts
 * the load. The load callbacks set adLoaded and notify adEventListener, and adLoaded together with
 * bannerView decides isAdLoaded. The other callbacks only log, track or, when the ad config
 * enables it, report events tagged "applovin_open_bidding".
 */
package app.callinfo

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdInitializer
import com.calldorado.ad.AdLoader2
import com.calldorado.ad.data_models.AdProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplovinBannerLoader(context: Context, adProfileModel: AdProfileModel): AdLoader2(context, adProfileModel), MaxAdViewAdListener {

    private var bannerView: MaxAdView? = null
    private var adLoaded = false

    override fun getAdView(): ViewGroup? {
        return bannerView
    }

    /**
     * Reports loaded only once the view exists and its load callback has succeeded.
     */
    override fun isAdLoaded(): Boolean {
        return bannerView != null && adLoaded
    }

    override fun onAdClicked(ad: MaxAd?) {
        AdInitializer.initialize(CalldoradoApplication.getInstance(context))
        reportAdClick()
        logAdClick(context, adProfileModel, "applovin_open_bidding", adProfileModel?.adunitID ?: "", adProfileModel?.placement)
        trackAdEvent(context, "applovin_open_bidding")
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            // Uses the ad's own unit ID when MAX supplies an ad, otherwise the loader's unitId();
            // the other callbacks follow the same rule.
            reportEvent(AdEvent("applovin_open_bidding","ad_click", null, null, ad?.adUnitId ?: unitId(), hashCode()))
        }
    }

    override fun onAdCollapsed(ad: MaxAd?) {
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            reportEvent(AdEvent("applovin_open_bidding","ad_closed", null, null, ad?.adUnitId ?: unitId(), hashCode()))
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, e: MaxError?) {
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            reportEvent(AdEvent("applovin_open_bidding","ad_impression_failed", null, null, ad?.adUnitId ?: unitId(), hashCode()))
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            reportEvent(AdEvent("applovin_open_bidding","ad_impression", null, null, ad?.adUnitId ?: unitId(), hashCode()))
        }
    }

    override fun onAdExpanded(ad: MaxAd?) {
        AdRequestHelper.sendAdEvent(context, "onAdOpened")
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            reportEvent(AdEvent("applovin_open_bidding","ad_opened", null, null, ad?.adUnitId ?: unitId(), hashCode()))
        }
    }

    override fun onAdHidden(ad: MaxAd?) {
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            reportEvent(AdEvent("applovin_open_bidding","ad_hidden", null, null, ad?.adUnitId ?: unitId(), hashCode()))
        }
    }

    override fun onAdLoadFailed(adUnitId: String?, e: MaxError?) {
        // Cleared so that isAdLoaded turns false even though bannerView stays set.
        adLoaded = false
        adEventListener.onFailed(e?.message)
        logAdEvent(context, adProfileModel, "ad_failed", "applovin_open_bidding", adProfileModel?.adunitID ?: "", adProfileModel?.placement)
        AdRequestHelper.sendAdEvent(context, "onAdFailedToLoad#${e?.code}#${e?.message}")
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            // Here the unit ID comes straight from the callback argument with no fallback, and the
            // MAX error code and message are passed through.
            reportEvent(AdEvent("applovin_open_bidding","ad_failed", e?.code, e?.message, adUnitId, hashCode()))
        }
    }

    override fun onAdLoaded(ad: MaxAd?) {
        // Set before the listener is notified, so a listener that checks isAdLoaded sees true.
        adLoaded = true
        adEventListener?.onLoaded()
        logAdEvent(context, adProfileModel, "ad_loaded", "applovin_open_bidding", adProfileModel?.adunitID, adProfileModel?.placement ?: "")
        AdRequestHelper.sendAdEvent(context, "onAdLoaded")
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventReportingEnabled){
            reportEvent(AdEvent("applovin_open_bidding","ad_success", null, null, ad?.adUnitId ?: unitId(), hashCode()))
        }
    }

    override fun requestAd(context: Context) {
        // Launched on the main thread. initializeApplovin calls back either at once here or
        // through its own main-thread coroutine, so loadBanner always builds the view on main.
        CoroutineScope(Dispatchers.Main).launch {
            initializeApplovin(context) {
                loadBanner(context)
            }
        }
    }

    private fun loadBanner(context: Context) {
        // An empty ad unit ID fails the request at once and leaves any earlier bannerView and
        // adLoaded untouched.
        if (adProfileModel.adunitID.isEmpty()) {
            adEventListener.onFailed("No ad unit ID for ApplovinBannerLoader")
            return
        }

        // Reset before the view is replaced, so an earlier success does not make the new view look
        // loaded.
        adLoaded = false
        // Each request creates a new view, and getAdView returns only the latest one.
        bannerView = MaxAdView(adProfileModel.adunitID, MaxAdFormat.MREC, context)
        bannerView?.setListener(this)

        // The 300 by 250 dp MREC size is converted to pixels; at screen density 2 this gives 600
        // by 500.
        val widthPx = AppLovinSdkUtils.dpToPx(context, 300)
        val heightPx = AppLovinSdkUtils.dpToPx(context, 250)

        bannerView?.layoutParams = FrameLayout.LayoutParams(widthPx, heightPx)

        bannerView?.loadAd() ?: adEventListener.onFailed("Error occurred.")
    }
 }
