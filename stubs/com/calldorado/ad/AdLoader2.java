// Stand-in for the Calldorado SDK core's ad loader base (host program, not rebuilt). The core's
// obfuscated base com.calldorado.ad.hSr and app.callinfo.AdLoaderBase extend it, so one loader type
// serves AdLoaderFactory, the waterfall and the listener. Its reports go to the core's stats and, for
// ad events, to the reporting store.
package com.calldorado.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;


import app.callinfo.AdEvent;
import app.callinfo.CustomReport;
import app.callinfo.ReportingSender;
import app.callinfo.Logger;

public abstract class AdLoader2 {
    public Context context;
    public AdProfileModel adProfileModel;
    public EventListener adEventListener;
    public EventListener initializer;
    public AdEventTracker.AdErrorType errorType;

    /** Told when a load ends; the core's older names call the same two methods. */
    public interface EventListener {
        void onLoaded();
        void onFailed(String error);
        default void onAdLoaded() { onLoaded(); }
        default void onAdFailed(String error) { onFailed(error); }
        default void hSr() { onLoaded(); }
        default void hSr(String error) { onFailed(error); }
    }

    public AdLoader2(Context context, AdProfileModel adProfileModel) {
        this.context = context;
        this.adProfileModel = adProfileModel;
    }

    public void setEventListener(EventListener listener) {
        adEventListener = listener;
        initializer = listener;
    }

    public ViewGroup getAdView() { return getAdContainer(); }
    public ViewGroup getAdContainer() { return null; }
    public boolean isAdLoaded() { return hasAd(); }
    public boolean hasAd() { return false; }
    public boolean isValid() { return isAdLoaded(); }
    public abstract void requestAd(Context context);
    public void prepare() { }
    public void destroy() { }
    public AdLoader2 createAdLoader() { return this; }

    public String unitId() { return adProfileModel == null ? "" : adProfileModel.getAdUnitId(); }
    public String getAdMetaData() { return unitId(); }
    public void setErrorType(AdEventTracker.AdErrorType type) { errorType = type; }

    public void reportAdClick() { Logger.debug(getClass().getSimpleName(), "ad click"); }
    public void trackAdEvent(Context context, String network) { registerClick(context, network); }
    public void registerClick(Context context, String network) { StatsReceiver.q(context, "ad_network_click_" + network); }

    public void logAdClick(Context context, AdProfileModel profile, String network, String unit, String label) {
        StatsReceiver.b(context, profile, "ad_clicked", network, unit, label);
    }
    public void reportAdClick(Context context, AdProfileModel profile, String network, String unit, String label) {
        logAdClick(context, profile, network, unit, label);
    }
    public void logAdEvent(Context context, AdProfileModel profile, String event, String network, String unit, String label) {
        StatsReceiver.b(context, profile, event, network, unit, label);
    }
    public void reportAdStatus(Context context, AdProfileModel profile, String event, String network, String unit, String label) {
        logAdEvent(context, profile, event, network, unit, label);
    }
    public void logEvent(Context context, AdProfileModel profile, String event, String label) {
        StatsReceiver.p(context, profile, event, label);
    }

    /** An ad event for the reporting server. */
    public void reportEvent(AdEvent event) {
        ReportingSender.enqueue(context, new CustomReport(null, null, null, event, 0,
                context.getPackageName()));
    }
    public void logAdEvent(AdEvent event) { reportEvent(event); }
}
