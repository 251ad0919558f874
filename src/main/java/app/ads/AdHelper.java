/*
 * Runs every ad slot of the app through AdsEngine by walking the slot's provider list in
 * AppConfig: a slot starts at position 0, and an onLoadError or onAdError moves it to count + 1
 * until the list runs out. Interstitials follow a show-then-recache cycle: when a navigation or
 * forced interstitial closes, cacheNavFullAds loads the next one, and its success stores that
 * provider's position in cachedFullAds so the next navigation show starts there. cacheFullAds
 * fetches the configuration before it counts the launch and caches the launch, navigation and app
 * open ads. Each engine callback is a OnceSession, so each attempt acts on its first event only.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.filemanager.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

import ads.engine.AdError2;
import ads.engine.AdsEngine;
import app.Logger;
import app.adconfig.AdSdkConfig;
import app.adconfig.AdsResponse;
import app.adconfig.ApiClient;
import app.adconfig.AppConfig;
import app.adconfig.AppInfoRequest;
import app.ads.admob.AdUtils;
import app.ads.model.AdEntry;
import app.callbacks.AdListener2;
import app.callbacks.FinishListener;
import app.callbacks.OpenCloseListener;
import app.callbacks.ResultListener;
import app.callbacks.SessionListener;
import app.payload.DataResult;
import app.promo.network.RequestTask;
import app.promo.network.ResponseListener;
import app.utils.AppUtils;
import engine.app.inapp.BillingListActivity;

/**
 * The one ad helper that the screens call: banners, native ads, interstitials, the launch ad, the exit
 * prompt's ads and the remove-ads screen. It drives ads.engine.AdsEngine: each slot starts with the first
 * provider of its AppConfig list and moves on to the next one (count + 1) when a provider fails. A user who
 * holds a plan (AppConfig.hasIssues) gets no ads.
 */
public class AdHelper {
    /**
     * Created by the first getInstance call; every slot shares this one object and so shares
     * cachedFullAds.
     */
    private static AdHelper instance;
    /**
     * Request code given to RequestTask for the config fetch; the listeners get it back as reqCode
     * but do not read it.
     */
    private static final int CONFIG_REQUEST = 1;
    /** Position in AppConfig.fullAds of the navigation interstitial that is cached, or -1. */
    private int cachedFullAds = -1;

    public static AdHelper getInstance() {
        if (instance == null) instance = new AdHelper();
        return instance;
    }

    /** Readies the helper and the engine before a screen asks for its ads. */
    public static void prepare() {
        // Touches both singletons so they exist before a screen loads its first slot.
        getInstance();
        AdsEngine.getInstance();
    }

    public static void prepareBanner() {
        // Does exactly what prepare does.
        prepare();
    }

    /** Forgets the cached interstitial; the next one due is loaded again from the first provider. */
    public static void refresh() {
        // With -1, the next due showFullAds starts at Math.max(-1, 0) = 0. A cache load still
        // running can set a position again when it succeeds.
        getInstance().cachedFullAds = -1;
    }

    /**
     * Has the same shape as the engine's slot loaders (activity, provider position, listener), so
     * slotView can take method references such as loadBannerFooter.
     */
    private interface SlotLoader {
        void load(Activity activity, int count, AdListener2 listener);
    }

    /** Base for the engine's session callbacks that run once at most. */
    private abstract static class OnceSession implements SessionListener {
        /**
         * Set by the first event. Later events from the same attempt are ignored, so an attempt
         * that reports both an error and a close starts at most one retry and never calls a
         * listener twice.
         */
        private boolean done;

        boolean first() {
            if (done) return false;
            done = true;
            return true;
        }

        /**
         * Empty defaults, so a slot overrides only the events it reacts to.
         */
        @Override
        public void onSessionStart() {
        }

        @Override
        public void onClose() {
        }
    }

    /** Interstitial on navigation, every AppConfig.fullAdsInterval calls unless forced. */
    public void showFullAds(Activity activity, boolean forced) {
        if (AppConfig.hasIssues(activity)) return;
        // The count is kept in preferences, so the interval runs across app restarts. With
        // fullAdsInterval "3", calls 1 and 2 return at the interval check and call 3 resets the
        // count and shows. A forced call also adds to the count but does not reset it.
        int calls = AdUtils.getFullAdsCount(activity) + 1;
        AdUtils.setCount(activity, calls);
        if (forced) {
            showForcedFullAds(activity, 0);
            return;
        }
        // toInt turns a missing or non-numeric interval into 0, and then every call gets this far,
        // because calls is at least 1.
        if (calls < AdUtils.toInt(AppConfig.fullAdsInterval)) return;
        AdUtils.setCount(activity, 0);
        // Starts at the provider whose interstitial was cached, or at 0 when none was. The field
        // is cleared before showing so that a later call does not reuse a position whose ad has
        // been used up.
        int first = Math.max(cachedFullAds, 0);
        cachedFullAds = -1;
        showNavFullAds(activity, first);
    }

    private void showNavFullAds(Activity activity, int count) {
        // If every provider fails to show, the helper does not retry the show. It caches a new
        // interstitial from the first provider for the next due call.
        if (count >= AppConfig.fullAds.size()) {
            cacheNavFullAds(activity, 0);
            return;
        }
        AdsEngine.getInstance().showFullAds(activity, count, new OnceSession() {
            @Override
            public void onLoadError(AdError2 adError, String message) {
                if (first()) showNavFullAds(activity, count + 1);
            }

            @Override
            public void onClose() {
                // Once the ad is closed, the next interstitial is cached, starting again from the
                // first provider.
                if (first()) cacheNavFullAds(activity, 0);
            }
        });
    }

    private void showForcedFullAds(Activity activity, int count) {
        // A forced show gives up when the list runs out and caches nothing.
        if (count >= AppConfig.fullAds.size()) return;
        AdsEngine.getInstance().showForcedFullAds(activity, count, new OnceSession() {
            @Override
            public void onLoadError(AdError2 adError, String message) {
                if (first()) showForcedFullAds(activity, count + 1);
            }

            @Override
            public void onClose() {
                if (first()) cacheNavFullAds(activity, 0);
            }
        });
    }

    private void cacheNavFullAds(Activity activity, int count) {
        // If every provider fails, cachedFullAds stays at -1 and the next show starts at 0.
        if (count >= AppConfig.fullAds.size()) return;
        AdsEngine.getInstance().loadNavCacheFullPageAd(activity, count, new OnceSession() {
            @Override
            public void onLoadError(AdError2 adError, String message) {
                if (first()) cacheNavFullAds(activity, count + 1);
            }

            @Override
            public void onClose() {
                // For a cache load, onClose reports that the ad arrived, as the providers'
                // loadFullAd methods do when report is set. The position of the provider that
                // supplied the ad is kept for showNavFullAds.
                if (first()) cachedFullAds = count;
            }
        });
    }

    /** The launch ad; the listener runs once it is closed or could not show. */
    public void showFullAds(Activity activity, FinishListener listener) {
        // A user with a plan gets no launch ad, and the caller goes on at once.
        if (AppConfig.hasIssues(activity)) listener.onFinish();
        else showLaunchFullAds(activity, 0, listener);
    }

    private void showLaunchFullAds(Activity activity, int count, FinishListener listener) {
        // The caller hears onFinish even when every launch provider fails.
        if (count >= AppConfig.launchFullAds.size()) {
            listener.onFinish();
            return;
        }
        AdsEngine.getInstance().showFullAdsOnLaunch(activity, count, new OnceSession() {
            @Override
            public void onSessionStart() {
                // The caller goes on as soon as the ad session starts. first() keeps the later
                // onClose from calling onFinish a second time.
                if (first()) listener.onFinish();
            }

            @Override
            public void onLoadError(AdError2 adError, String message) {
                if (first()) showLaunchFullAds(activity, count + 1, listener);
            }

            @Override
            public void onClose() {
                if (first()) listener.onFinish();
            }
        });
    }

    /**
     * Fetches and applies the ad configuration, counts the launch and caches the launch ad; the listener
     * hears whether one is ready. Without a configuration the ads run with the one that AppConfig holds.
     */
    public void cacheFullAds(Activity activity, ResultListener listener) {
        // The configuration is fetched first, so that prepareAppLaunch and hasIssues see the
        // applied config. The callback runs on a network error too.
        fetchConfig(activity, () -> {
            prepareAppLaunch(activity);
            // For a user with a plan, onFailure means that no launch ad will be ready.
            if (AppConfig.hasIssues(activity)) listener.onFailure();
            else cacheLaunchFullAds(activity, 0, listener);
        });
    }

    /** Posts the app's AppInfoRequest to the configuration server, applies its AdsResponse, then goes on. */
    private void fetchConfig(Activity activity, Runnable then) {
        RequestTask task = new RequestTask(activity, new ResponseListener() {
            @Override
            public void onError(String message, int reqCode) {
                // On a failed request the helper goes on with the configuration AppConfig already
                // holds.
                Logger.log("AdHelper.fetchConfig " + message);
                then.run();
            }

            @Override
            public void onSuccess(Object result, int reqCode, boolean encryptionCheck) {
                // ApiClient calls back before it returns, so the new config is in place before
                // then.run below. When the data is null or not an object, no AdsResponse is built
                // and AppConfig stays as it was.
                new ApiClient().handleResponse(String.valueOf(result), data -> {
                    try {
                        AdsResponse response = new Gson().fromJson(data, AdsResponse.class);
                        if (response != null) AppConfig.apply(response);
                    } catch (JsonParseException e) {
                        Logger.log("AdHelper.fetchConfig " + e);
                    }
                });
                // Runs whether or not the reply could be applied.
                then.run();
            }
        }, CONFIG_REQUEST);
        // A config.server.url system property takes precedence over the string resource.
        task.setUrl(System.getProperty("config.server.url", activity.getString(R.string.config_server_url)));
        // The request body is the JSON form of an AppInfoRequest of type "config".
        task.setRequestData(new Gson().toJson(new AppInfoRequest(activity, "config")));
        task.startRequest(new DataResult());
    }

    private void cacheLaunchFullAds(Activity activity, int count, ResultListener listener) {
        // Unlike the other walkers, this one checks no list bound here. The ResultListener is also
        // passed to the engine.
        AdsEngine.getInstance().loadLaunchCacheFullPageAd(activity, count, new OnceSession() {
            @Override
            public void onSessionStart() {
                if (first()) listener.onSuccess();
            }

            @Override
            public void onLoadError(AdError2 adError, String message) {
                if (first()) cacheLaunchFullAds(activity, count + 1, listener);
            }

            @Override
            public void onClose() {
                if (first()) listener.onSuccess();
            }
        }, listener);
    }

    /** A launch of the app: counts it and a session, and caches the navigation and app open ads. */
    public void prepareAppLaunch(Activity activity) {
        // The launch and the session are counted before the plan check, so users with a plan are
        // counted too.
        AdUtils.addLaunch(activity);
        AdSdkConfig.sessionCount++;
        if (AppConfig.hasIssues(activity)) return;
        cacheNavFullAds(activity, 0);
        cacheAppOpenAds(activity, 0);
    }

    private void cacheAppOpenAds(Activity activity, int count) {
        if (count >= AppConfig.appOpenAds.size()) return;
        AdsEngine.getInstance().loadAppOpenAdsCache(activity, count, new OnceSession() {
            @Override
            public void onLoadError(AdError2 adError, String message) {
                if (first()) cacheAppOpenAds(activity, count + 1);
            }
        });
    }

    public View getBannerView(Activity activity) {
        return getBannerView(activity, null);
    }

    /** The footer banner; the listener hears onOpened when one is shown, onClosed when none is. */
    public View getBannerView(Activity activity, OpenCloseListener listener) {
        // AdsEngine.getInstance() is evaluated once, when the method reference is made.
        return slotView(activity, AdsEngine.getInstance()::loadBannerFooter, AppConfig.bannerFooterAds, listener);
    }

    public View getNativeAdView(Activity activity) {
        return slotView(activity, AdsEngine.getInstance()::loadNativeMedium, AppConfig.nativeMediumAds, null);
    }

    public View exitType2AdView(Activity activity) {
        return slotView(activity, AdsEngine.getInstance()::loadNativeLarge, AppConfig.nativeLargeAds, null);
    }

    public View exitType3AdView(Activity activity) {
        return slotView(activity, AdsEngine.getInstance()::loadBannerRectangle, AppConfig.bannerRectangleAds, null);
    }

    /**
     * Returns the empty holder at once, and the ad is added to it when it arrives. With a plan,
     * the holder is GONE and the listener hears onClosed right away.
     */
    private View slotView(Activity activity, SlotLoader loader, List<AdEntry> providers, OpenCloseListener listener) {
        LinearLayout holder = new LinearLayout(activity);
        holder.setOrientation(LinearLayout.VERTICAL);
        holder.setGravity(Gravity.CENTER);
        if (AppConfig.hasIssues(activity)) {
            holder.setVisibility(View.GONE);
            if (listener != null) listener.onClosed();
        } else {
            fill(activity, loader, providers, 0, holder, listener);
        }
        return holder;
    }

    private void fill(Activity activity, SlotLoader loader, List<AdEntry> providers, int count, ViewGroup holder,
                      OpenCloseListener listener) {
        // When every provider fails, the holder stays empty and the listener hears onClosed.
        if (count >= providers.size()) {
            if (listener != null) listener.onClosed();
            return;
        }
        loader.load(activity, count, new AdListener2() {
            @Override
            public void onAdLoaded(View adView) {
                // A provider view may still sit in an earlier parent. Android's addView throws
                // IllegalStateException for a view that already has a parent.
                if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
                // Ensures the holder carries only this one ad.
                holder.removeAllViews();
                holder.addView(adView);
                if (listener != null) listener.onOpened();
            }

            @Override
            public void onAdError(AdError2 adError, String message) {
                // The next provider fills the same holder that was already returned.
                fill(activity, loader, providers, count + 1, holder, listener);
            }
        });
    }

    public void openRemoveAds(Activity activity) {
        activity.startActivity(new Intent(activity, BillingListActivity.class));
    }

    public void showAboutUs(Activity activity) {
        String version = AppUtils.getVersion(activity);
        // Shows the app's label and "Version " plus the version text. The OK button has no
        // listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage("Version " + version)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void destroy() {
        // The engine releases its Facebook ads. Only that cleanup happens here.
        AdsEngine.getInstance().releaseFacebookAds();
    }
}
