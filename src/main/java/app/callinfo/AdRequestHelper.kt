/*
 * Builds Google Mobile Ads requests for an ad profile and broadcasts ad events within the app's
 * own package. buildAdRequest creates a fresh builder and hands it to applyAdRequestSettings,
 * which changes it in place before the request is built. That method may record a stat, may add a
 * non-personalized-ads extra and adds comma-separated keywords. AdKeywords.prepare is called
 * before AdKeywords.getKeywords on each request.
 */
package app.callinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.StatsReceiver
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

object AdRequestHelper {
    fun buildAdRequest(context: Context, adProfileModel: AdProfileModel): AdRequest {
        val builder = AdRequest.Builder()
        applyAdRequestSettings(context, builder, adProfileModel)
        return builder.build()
    }

    fun applyAdRequestSettings(
        context: Context,
        adRequestBuilder: AdRequest.Builder,
        adProfileModel: AdProfileModel
    ) {
        // Any exception is swallowed, so the builder keeps whatever settings were applied before
        // the failure.
        try {
            val legacyPrefsBundle = CalldoradoApplication.d(context).q()
            if(!legacyPrefsBundle.h().p()) {
                StatsReceiver.p(context, adProfileModel, "ad_dfp_npa_requested", adProfileModel.R())
            }

            // The stat above and this npa extra depend on separate checks, so either can happen
            // without the other.
            if (CalldoradoApplication.d(context).R() &&
                !legacyPrefsBundle.a().f0()
            ) {
                val bundle = Bundle()
                bundle.putString("npa", "1")
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
            }
            AdKeywords.prepare(context)
            val keywords = AdKeywords.getKeywords(context)
            if (!keywords.isNullOrEmpty()) {
                // The split does not trim, so "a, b" yields the keywords "a" and " b".
                val keywordList = keywords.split(",".toRegex()).toTypedArray()
                val count = keywordList.size
                for (index in 0 until count) {
                    val keyword = keywordList[index]
                    adRequestBuilder.addKeyword(keyword)
                }
            }
        } catch (e: Exception) {
        }
    }



    fun sendAdEvent(context: Context, adEvent: String) {
        val intent = Intent()
        // Setting the package limits delivery to receivers inside this same app.
        intent.setPackage(context.packageName)
        intent.action = "com.sdk.event.ad"
        intent.putExtra("adEvent", adEvent)
        context.sendBroadcast(intent)
    }
}
