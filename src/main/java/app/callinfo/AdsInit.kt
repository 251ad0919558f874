/*
 * Starts the Google Mobile Ads and Facebook Audience Network SDKs, and each only logs its init
 * result. initializeAds launches both on a main-thread coroutine, Google first, and returns
 * without waiting. Facebook set-up is skipped when that SDK already reports being initialized.
 */
package app.callinfo

import android.content.Context
import android.util.Log
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun initializeAds(context: Context) {
    CoroutineScope(Dispatchers.Main).launch {
        initGoogleAds(context)
        initFacebookAds(context)
    }
}

fun initGoogleAds(context: Context) {
    initGoogle(context)
}

fun initFacebookAds(context: Context) {
    initFacebook(context)
}

private fun initGoogle(context: Context) {
    // The completion callback only logs the adapter status it receives.
    MobileAds.initialize(context) {
        Log.d("initGoogle", "initGoogle: status = ${it}")
    }
}

private fun initFacebook(context: Context) {
    if (!AudienceNetworkAds.isInitialized(context)) {
        AudienceNetworkAds
            .buildInitSettings(context)
            .withInitListener {
                Logger.log(
                    "initFacebook", "initializeAds: Facebook initialized. result = $it"
                )
            }
            .initialize()
    }
}
