// Stand-in for Google Mobile Ads (play-services-ads), which Maven Central does not serve. Only the members called;
// an app open ad. A load with an ad unit id answers with an ad that shows a plain full screen with a Close button;
// a load with an empty id answers with the no-fill error.
package com.google.android.gms.ads.appopen;

import adstandin.PlaceholderAd;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        PlaceholderAd.post(() -> {
            // Any id that noId accepts gets an ad at once here; the real SDK requests one and can
            // fail otherwise.
            if (PlaceholderAd.noId(adUnitId))
                loadCallback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
            else loadCallback.onAdLoaded(new AppOpenAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new PlaceholderAd(Color.rgb(69, 90, 100)).showScreen(activity, () -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        if (callback != null) callback.onAdShowedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
