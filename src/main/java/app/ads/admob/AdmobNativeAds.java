/*
 * Loads one AdMob native ad for each call and wraps it in a NativeAdView sized in pixels from dp
 * values with the screen density, then hands the view to the listener. A load failure reaches the
 * listener as an ADS_ADMOB error.
 */
package app.ads.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.engine.AdError2;
import app.callbacks.AdListener2;

/** AdMob native ads in a view of the slot's size: large, medium or rectangle. */
public class AdmobNativeAds {
    private static AdmobNativeAds instance;

    public static AdmobNativeAds getInstance(Activity activity) {
        if (instance == null) instance = new AdmobNativeAds();
        return instance;
    }

    public void loadNativeAd(Activity activity, String adId, boolean large, AdListener2 listener) {
        // A full-width view, 300 dp high when large and 150 dp otherwise.
        load(activity, adId, ViewGroup.LayoutParams.MATCH_PARENT, large ? 300 : 150, listener);
    }

    public void loadNativeRectangle(Activity activity, String adId, AdListener2 listener) {
        load(activity, adId, 300, 250, listener);
    }

    private void load(Activity activity, String adId, int widthDp, int heightDp, AdListener2 listener) {
        float d = activity.getResources().getDisplayMetrics().density;
        new AdLoader.Builder(activity, adId)
                .forNativeAd(nativeAd -> {
                    NativeAdView view = new NativeAdView(activity);
                    view.setNativeAd(nativeAd);
                    // A negative width is a LayoutParams constant such as MATCH_PARENT and passes
                    // through unchanged. Other sizes scale by density: at 2.0, the rectangle's 300
                    // × 250 dp becomes 600 × 500 px.
                    view.setLayoutParams(new ViewGroup.LayoutParams(widthDp < 0 ? widthDp : (int) (widthDp * d), (int) (heightDp * d)));
                    listener.onAdLoaded(view);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onAdError(AdError2.ADS_ADMOB, error.getMessage());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
