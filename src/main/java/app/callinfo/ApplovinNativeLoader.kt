/*
 * Loads one AppLovin MAX native ad for the ad profile and shows it inside a FrameLayout that
 * callers get from getAdContainer. requestAd moves to a main-thread coroutine and runs
 * initializeApplovin, whose callback calls loadAd; loadAd checks the unit ID and fill permission,
 * then creates a MaxNativeAdLoader bound to adListener. The listener's callbacks report clicks,
 * failures and loads to adEventListener and to the reporting helpers. On a load, it picks a layout
 * from the media aspect ratio through inflateAdView, renders the ad into it and swaps it into the
 * container. nativeAdLoader and maxAd persist between loads, and the previous ad is destroyed
 * through the loader before the new one is kept.
 */
package app.callinfo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdEventTracker
import com.calldorado.ad.AdInitializer
import com.calldorado.ad.AdLoader2
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.android.R
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplovinNativeLoader(
    context: Context,
    adProfileModel: AdProfileModel
) : AdLoader2(context, adProfileModel) {

    /**
     * Assigned only in loadAd, and adListener is registered on it there right after, so the
     * callbacks that use it run only after assignment.
     */
    private lateinit var nativeAdLoader: MaxNativeAdLoader
    /**
     * The ad now in the container; the next onNativeAdLoaded destroys it before replacing it.
     */
    private var maxAd: MaxAd? = null
    private var container = FrameLayout(context)

    /**
     * Becomes true only once onNativeAdLoaded adds a view; a failed load leaves the container
     * untouched.
     */
    override fun hasAd(): Boolean = container.childCount > 0

    override fun getAdContainer(): ViewGroup = container

    /**
     * Either guard reports the failure through adEventListener and returns without creating a
     * loader. Each call that passes both guards builds a new loader that replaces the previous
     * one.
     */
    private fun loadAd(context: Context) {
        if (adProfileModel.adunitID.isEmpty()) {
            adEventListener.onAdFailed("No ad unit ID for ApplovinNativeLoader")
            return
        }
        if (!adProfileModel.isFillAllowed()) {
            adEventListener.onAdFailed("Force no fill")
            return
        }
        nativeAdLoader = MaxNativeAdLoader(adProfileModel.adunitID, context)
        nativeAdLoader.setNativeAdListener(adListener)
        nativeAdLoader.loadAd()
    }

    /**
     * loadAd runs only if initializeApplovin invokes the block it is given.
     */
    override fun requestAd(context: Context) {
        CoroutineScope(Dispatchers.Main).launch {
            initializeApplovin(context) {
                Logger.debug(AdEventTracker.TAG, "requestAd: requesting ad")
                loadAd(context)
            }
        }
    }

    private val adListener = object : MaxNativeAdListener() {
        // Click bookkeeping through AdInitializer and createAdLoader runs first, then the click
        // report and registration. The event log is gated on the ad config flag, as in the other
        // two callbacks.
        override fun onNativeAdClicked(ad: MaxAd?) {
            super.onNativeAdClicked(ad)
            AdInitializer.onAdClicked(CalldoradoApplication.getInstance(context))
            createAdLoader()

            reportAdClick(context, adProfileModel, "applovin_open_bidding", adProfileModel.adunitID ?: "", adProfileModel.getAdTag())
            registerClick(context, "applovin_open_bidding")

            if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventLoggingEnabled()) {
                logAdEvent(
                    AdEvent(
                        "applovin_open_bidding",
                        "ad_click",
                        null,
                        null,
                        getAdMetaData(),
                        hashCode()
                    )
                )
            }
        }

        // With a null error, the listener gets "Unknown" and the sent event reads
        // "onAdFailedToLoad#null#null".
        override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
            super.onNativeAdLoadFailed(adUnitId, error)
            reportAdStatus(context, adProfileModel, "ad_failed", "applovin_open_bidding", adProfileModel.adunitID ?: "", adProfileModel.getAdTag())
            adEventListener.onAdFailed(error?.message ?: "Unknown")
            AdRequestHelper.sendAdEvent(context, "onAdFailedToLoad#${error?.code}#${error?.message}")

            if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventLoggingEnabled()) {
                logAdEvent(
                    AdEvent(
                        "applovin_open_bidding",
                        "ad_failed",
                        error?.code,
                        error?.message,
                        getAdMetaData(),
                        hashCode()
                    )
                )
            }
        }

        override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd?) {
            // Frees the ad shown so far before its view is replaced at the end of this callback.
            maxAd?.let { nativeAdLoader.destroy(it) }

            // When ad has no native ad, the view passed in by the SDK is kept as is and no
            // template is inflated or rendered.
            var adView = view
            val nativeAd = ad?.nativeAd
            if (nativeAd != null) {
                var mediaContentAspectRatio = nativeAd.mediaContentAspectRatio
                Logger.debug(AdEventTracker.TAG, "onNativeAdLoaded: media content aspect ratio = $mediaContentAspectRatio")

                // Fall back to the main image's proportions when the media ratio is unknown
                if (mediaContentAspectRatio.isNaN() || mediaContentAspectRatio == 0f) {
                    try {
                        // Width over height, the same orientation the ratio templates use: a 600
                        // by 1200 image gives 0.5. A missing image or drawable throws here and
                        // leaves the ratio unchanged.
                        mediaContentAspectRatio = nativeAd.mainImage.drawable.intrinsicWidth.
                        toFloat() / nativeAd.mainImage.drawable.intrinsicHeight
                        Logger.debug(AdEventTracker.TAG, "onNativeAdLoaded: aspect ratio is nan or 0f, intrinsic height = ${nativeAd.mainImage.drawable.intrinsicHeight}")
                        Logger.debug(AdEventTracker.TAG, "onNativeAdLoaded: aspect ratio is nan or 0f, intrinsic width = ${nativeAd.mainImage.drawable.intrinsicWidth}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A zero height above yields NaN or infinity; NaN and zero fall to
                // inflateAdView(0f), which picks the default template, while infinity reaches the
                // rounding step.
                adView = if (mediaContentAspectRatio.isNaN() || mediaContentAspectRatio == 0f) {
                    inflateAdView(0f)
                } else {
                    inflateAdView(mediaContentAspectRatio)
                }

                nativeAdLoader.render(adView, ad)
            }

            // Only applies if the chosen layout has a view with id a2.
            adView?.findViewById<TextView?>(R.id.a2)?.setOnClickListener { openAdLink(context, it) }

            reportAdStatus(context, adProfileModel, "ad_loaded", "applovin_open_bidding", adProfileModel.adunitID, adProfileModel.getAdTag() ?: "")
            AdRequestHelper.sendAdEvent(context, "onAdLoaded")

            // Stored after rendering, so the next load destroys this ad.
            maxAd = ad
            CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().also {
                it.setAdNetworkName(maxAd?.networkName)
            }

            // Clearing first leaves the container holding just the new ad view.
            container.removeAllViews()
            container.setBackgroundColor(Color.WHITE)
            container.addView(adView)
            adEventListener.onAdLoaded()

            if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventLoggingEnabled()) {
                logAdEvent(
                    AdEvent(
                        "applovin_open_bidding",
                        "ad_success",
                        null,
                        null,
                        getAdMetaData(),
                        hashCode()
                    )
                )
            }
        }

        // FLAG_ACTIVITY_NEW_TASK is required because context may not be an Activity. Any failure
        // to start, such as no handler, is only printed.
        private fun openAdLink(context: Context, view: View?) {
            try {
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.applovin.com")
                    )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rounds the ratio to three decimals, so 1.7778 becomes 1.778, and picks one of four layouts
     * by the rounded value. Every rounded value is a multiple of 0.001, so the three ranges join
     * with no gaps from 0.001 to 1.4: 0.5 takes the third branch, 1.0 the second and 1.3 the
     * first. Zero, negatives and anything above 1.4, such as 1.91, fall to the default.
     */
    private fun inflateAdView(ratio: Float): MaxNativeAdView {
        var roundedRatio = 0.0
        try {
            // roundToInt throws only for NaN, which leaves roundedRatio at 0.0. Infinity becomes
            // Int.MAX_VALUE, so roundedRatio is 2147483.647 and goes to the default layout.
            roundedRatio = ((ratio.toDouble()) * 1000).roundToInt() / 1000.0
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Logger.debug(AdEventTracker.TAG, "getDynamicAdViewFromRation: rounded ratio = $roundedRatio")

        val layoutId = when (roundedRatio) {
            in 1.201..1.4 -> {
                Logger.debug(AdEventTracker.TAG, "getDynamicAdViewFromRation: template 1.3")
                R.layout.p
            }

            in 0.7..1.2 -> {
                Logger.debug(AdEventTracker.TAG, "getDynamicAdViewFromRation: template 1")
                R.layout.o
            }

            in 0.001..0.699 -> {
                Logger.debug(AdEventTracker.TAG, "getDynamicAdViewFromRation: template 0.5")
                R.layout.n
            }

            else -> {
                Logger.debug(AdEventTracker.TAG, "getDynamicAdViewFromRation: template default, 1.91")
                R.layout.m
            }
        }

        // The binder maps ids in the chosen layout to the slots MAX fills during render: options,
        // title, body, advertiser, icon, media and call to action.
        val adView = MaxNativeAdView(
            MaxNativeAdViewBinder.Builder(layoutId)
                .setOptionsContentViewGroupId(R.id.m)
                .setTitleTextViewId(R.id.m3)
                .setBodyTextViewId(R.id.A)
                .setAdvertiserTextViewId(R.id.n)
                .setIconImageViewId(R.id.u1)
                .setMediaContentViewGroupId(R.id.X1)
                .setCallToActionButtonId(R.id.X0)
                .build(),
            context
        )

        // Size the media container to the ad's aspect ratio
        adView.findViewById<LinearLayout>(R.id.X1).apply {
            // ConstraintLayout reads a single number as width over height, so "1.778" makes the
            // media area 1.778 times as wide as it is tall.
            val params = layoutParams as? ConstraintLayout.LayoutParams
            params?.dimensionRatio = roundedRatio.toString()
            layoutParams = params
        }

        return adView
    }

    companion object Holder {

    }
}
