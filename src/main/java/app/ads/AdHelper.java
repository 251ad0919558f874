package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.callbacks.FinishListener;
import app.callbacks.OpenCloseListener;
import app.callbacks.ResultListener;

/**
 * The one ad helper that the screens call: banners, native ads, interstitials, the launch and
 * app-open ads, the exit prompt's ads and the remove-ads screen. It drives ads.engine.AdsEngine.
 */
public class AdHelper {
    private static AdHelper instance;

    public static AdHelper getInstance() {
        if (instance == null) instance = new AdHelper();
        return instance;
    }

    public static void prepare() {
    }

    public static void prepareBanner() {
    }

    public static void refresh() {
    }

    /** Interstitial on navigation, every AppConfig.fullAdsInterval calls unless forced. */
    public void showFullAds(Activity activity, boolean forced) {
    }

    /** The launch ad; the listener runs once it is closed or could not show. */
    public void showFullAds(Activity activity, FinishListener listener) {
        listener.onFinish();
    }

    public void cacheFullAds(Activity activity, ResultListener listener) {
        listener.onFailure();
    }

    public View getBannerView(Activity activity) {
        return new View(activity);
    }

    public View getBannerView(Activity activity, OpenCloseListener listener) {
        listener.onClosed();
        return new View(activity);
    }

    public View getNativeAdView(Activity activity) {
        return new View(activity);
    }

    public View exitType2AdView(Activity activity) {
        return new View(activity);
    }

    public View exitType3AdView(Activity activity) {
        return new View(activity);
    }

    public void prepareAppLaunch(Activity activity) {
    }

    public void openRemoveAds(Activity activity) {
    }

    public void showAboutUs(Activity activity) {
    }

    public void destroy() {
    }
}
