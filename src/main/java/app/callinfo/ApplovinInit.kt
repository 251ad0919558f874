/*
 * Initializes the AppLovin SDK once, applying privacy settings from the app configs, then runs an
 * optional callback. The client and ad configs are refreshed on every call. Privacy flags and the
 * Facebook data processing options are set only while the SDK is not yet initialized. That set-up
 * runs on an IO coroutine, and onInitialized is posted to the main thread after init. If the SDK
 * is already initialized, the callback runs at once on the caller's thread.
 */
package app.callinfo

import android.content.Context
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.calldorado.CalldoradoApplication
import com.facebook.ads.AdSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun initializeApplovin(
    mContext: Context, onInitialized: (() -> Unit)?
) {
    val adSdkManager = CalldoradoApplication.getInstance(mContext).configs
    adSdkManager.clientConfig.refresh()
    adSdkManager.adConfig.refresh()

    if (!AppLovinSdk.getInstance(mContext).isInitialized) {
        CoroutineScope(Dispatchers.IO).launch {
            AppLovinSdk.getInstance(mContext).setMediationProvider("max")

            // Do-not-sell is the inverse of the stored data-sale permission, so a disallowed sale
            // gives do-not-sell true.
            AppLovinPrivacySettings.setDoNotSell(
                !CalldoradoApplication.getInstance(mContext).configs.privacyConfig.isDataSaleAllowed, mContext
            )
            // Consent follows the stored personalised-ads consent. The user is reported as not
            // age restricted, since no setting stores an age.
            AppLovinPrivacySettings.setHasUserConsent(
                CalldoradoApplication.getInstance(mContext).configs.a().f0(), mContext
            )
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, mContext)

            AdSettings.setDataProcessingOptions(arrayOf())
            // After init, automatic retry is switched off for the MREC format before control
            // returns to the caller's callback.
            AppLovinSdk.initializeSdk(mContext) { config ->
                AppLovinSdk.getInstance(mContext).settings.setExtraParameter(
                    "disable_auto_retry_ad_formats", MaxAdFormat.MREC.label
                )

                // The callback runs on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    onInitialized?.invoke()
                }
            }
        }
    } else {
        onInitialized?.invoke()
    }
}
