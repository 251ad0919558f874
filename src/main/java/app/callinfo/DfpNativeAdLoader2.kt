/*
 * Loads one native ad through the Google Mobile Ads AdLoader and renders it into a LinearLayout,
 * which the host gets from F1g. hSr(context) starts loadAd unless RI9.S() is false. The
 * forNativeAd callback routes the ad to onNativeAdLoaded, which either stores and displays it or
 * destroys it if hSr() has already run. The destroyed flag and the nativeAd field are the state
 * shared between that callback and teardown. displayNativeAd binds the ad's assets to an inflated
 * layout and colours the button and attribution badge from the app's main colour.
 */
package app.callinfo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.android.R
import com.calldorado.android.databinding.CdoNativeAdLayout2Binding
import com.calldorado.util.CustomizationUtil
import com.calldorado.util.ViewUtil
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class DfpNativeAdLoader2(context: Context, adProfileModel: AdProfileModel) :
    com.calldorado.ad.hSr(context, adProfileModel) {

    /**
     * Created once per loader and returned by F1g; displayNativeAd swaps its children, so the same
     * container stays attached wherever the host placed it.
     */
    private val parentLayout: LinearLayout = LinearLayout(context)

    private var nativeAd: NativeAd? = null
    /**
     * Set by hSr() and read when an ad arrives, so an ad that finishes loading after teardown is
     * destroyed instead of shown.
     */
    private var destroyed = false

    override fun F1g(): ViewGroup {
        return parentLayout
    }

    override fun hSr(context: Context) {
        // When this check fails, no request is made and no ad_requested info is reported.
        if(!RI9.S()) {
            AdLog.log("Force no fill")
            return
        }

        loadAd()
        // The report is sent right after the asynchronous request starts, before the outcome is
        // known, and only when this setting check holds.
        if (CalldoradoApplication.d(context).q().h().Q()) {
            hSr(
                AdInfo(
                    "dfp_open_bidding",
                    "ad_requested",
                    null,
                    null,
                    RI9.d(),
                    RI9.hashCode()
                )
            )
        }
    }

    override fun hSr() {
        destroyed = true
        // Only releases an ad that is already stored; an ad still in flight is caught by the
        // destroyed check in onNativeAdLoaded.
        nativeAd?.destroy()
    }

    override fun nmA(): Boolean {
        return true
    }

    private fun displayNativeAd() {
        Logger.log("BiddingAdLoader", "displayNativeAd: parent = $parentLayout, native = $nativeAd, provider = ${nativeAd?.responseInfo?.mediationAdapterClassName}")
        val inflater = parentLayout.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val b = CdoNativeAdLayout2Binding.inflate(inflater, null, false)
        val app = CalldoradoApplication.d(vIY)
        val mainColor = app?.i()?.t(vIY) ?: Color.BLACK
        // White text is used when white contrasts with mainColor by more than 1.5. For example,
        // black gives a ratio of 21, so the text is white; white gives 1.0, so the text is black.
        val textColor = if (ColorUtils.calculateContrast(
                Color.WHITE,
                mainColor
            ) > 1.5
        ) Color.WHITE else Color.BLACK
        b.nativeTemplate1TitleTv.text = nativeAd?.headline
        b.nativeTemplateRoot.headlineView = b.nativeTemplate1TitleTv
        // The advertiser view is registered only for non-empty text; otherwise it is hidden and
        // left unregistered.
        if (nativeAd?.advertiser != null && nativeAd!!.advertiser.length > 0) {
            b.nativeTemplate1SponsoredTv.text = nativeAd?.advertiser
            b.nativeTemplateRoot.advertiserView = b.nativeTemplate1SponsoredTv
        } else {
            b.nativeTemplate1SponsoredTv.visibility = View.GONE
        }
        b.nativeTemplate1BodyTv.text = nativeAd?.body
        b.nativeTemplateRoot.bodyView = b.nativeTemplate1BodyTv
        b.nativeTemplate1CtaBtn.text = nativeAd?.callToAction
        b.nativeTemplate1CtaBtn.setTextColor(textColor)
        // The pressed state uses the colour from CustomizationUtil.j(mainColor, 0.7f); the normal
        // state uses mainColor.
        b.nativeTemplate1CtaBtn.background = createButtonBackground(mainColor,
            CustomizationUtil.j(mainColor, 0.7f)
        )
        b.nativeTemplateRoot.callToActionView = b.nativeTemplate1CtaBtn
        val mc = nativeAd?.mediaContent
        // The media view is registered only when the ad has media content.
        if (mc != null) {
            b.nativeTemplate1Media.setMediaContent(mc)
            b.nativeTemplateRoot.mediaView = b.nativeTemplate1Media
        }
        ViewUtil.e(
            b.nativeTemplateDfpAttributionTv.background, mainColor)
        b.nativeTemplateDfpAttributionTv.setTextColor(textColor)
        val provider = nativeAd?.responseInfo?.mediationAdapterClassName
        // The top spacer is hidden only when the AdMob adapter served the ad; other providers keep
        // it.
        if ("com.google.ads.mediation.admob.AdMobAdapter" == provider) {
            Logger.log("BiddingAdLoader", "buildNativeLayout: DFP layout")
            b.nativeTemplateTopSpaceView.visibility = View.GONE
        }
        // setNativeAd comes after every asset view is assigned, so the NativeAdView can register
        // them all with the ad.
        nativeAd?.let {
            b.nativeTemplateRoot.setNativeAd(it)
        }
        // Clearing first keeps exactly one ad layout in the container.
        parentLayout.removeAllViews()
        parentLayout.addView(b.root)
    }

    private fun createButtonBackground(mainColor: Int, adjust: Int): StateListDrawable {
        val states = StateListDrawable()
        // Pressed is added before the empty state set because StateListDrawable uses the first
        // match, and an empty set matches every state.
        states.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(adjust))
        states.addState(intArrayOf(), ColorDrawable(mainColor))
        return states
    }

    fun setNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
    }

    fun isDestroyed(): Boolean {
        return destroyed
    }

    fun loadAd() {
        Logger.log("BiddingAdLoader", "load: started")
        val adId: String
        // When RI9.Q(vIY) is true, the fixed unit id below is used in place of RI9.d().
        adId = if (RI9.Q(vIY)) {
            // Google's sample native ad unit
            "ca-app-pub-3940256099942544/2247696110"
        } else {
            RI9.d()
        }

        val adLoaderBuilder = AdLoader.Builder(vIY, adId)
            .forNativeAd({ nativeAd -> onNativeAdLoaded(this, nativeAd) })
        val adLoader = adLoaderBuilder.withAdListener(AdLoaderListener(vIY, this))
            .withNativeAdOptions(
                NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build()
            )
            .build()
        // Errors while building or sending the request are only logged and never reach the caller.
        try {
            Logger.log("BiddingAdLoader", "LOADE NOW")
            adLoader.loadAd(AdRequestHelper.buildAdRequest(vIY, RI9))
        } catch (e: Exception) {
            Logger.log("BiddingAdLoader", "load: Error occurred while trying to load")
        }
    }

    companion object {
        /**
         * Runs from the AdLoader's native-ad callback and checks the flag first, so a late ad is
         * released rather than drawn into a torn-down loader.
         */
        private fun onNativeAdLoaded(loader: DfpNativeAdLoader2, nativeAd: NativeAd) {
            if (loader.isDestroyed()) {
                nativeAd.destroy()
                return
            }
            loader.setNativeAd(nativeAd)
            loader.displayNativeAd()
        }
    }



}
