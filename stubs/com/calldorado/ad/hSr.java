// Stand-in for the Calldorado SDK core's loader base under its obfuscated name (host program, not
// rebuilt). It is the same thing as AdLoader2: its fields and methods are AdLoader2's under the
// obfuscated names (RI9 profile, vIY context, HU2 network, szP result reported, F1g_2 listener; F1g
// view, nmA loaded, hSr(Context) request, hSr() destroy, Qum prepare).
package com.calldorado.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;

import app.callinfo.AdEvent;

public abstract class hSr extends AdLoader2 {
    protected final AdProfileModel RI9;
    protected final Context vIY;
    protected String HU2;
    protected boolean szP;
    protected EventListener F1g_2;

    public hSr(Context context, AdProfileModel profile) {
        super(context, profile);
        RI9 = profile;
        vIY = context;
    }

    @Override
    public void setEventListener(EventListener listener) {
        super.setEventListener(listener);
        F1g_2 = listener;
    }

    public abstract ViewGroup F1g();
    public abstract boolean nmA();
    public abstract void hSr(Context context);
    public void hSr() { }
    public void Qum() { }

    @Override public ViewGroup getAdView() { return F1g(); }
    @Override public boolean isAdLoaded() { return nmA(); }
    @Override public void requestAd(Context context) { hSr(context); }
    @Override public void destroy() { hSr(); }
    @Override public void prepare() { Qum(); }

    public void hSr(AdEvent event) { reportEvent(event); }
    public void hSr(Context c, AdProfileModel p, String event, String network, String unit, String label) { logAdEvent(c, p, event, network, unit, label); }
    public void hSr(Context c, AdProfileModel p, String network, String unit, String label) { logAdClick(c, p, network, unit, label); }
    public void hSr(Context c, AdProfileModel p, String event, String label) { logEvent(c, p, event, label); }
    public void hSr(AdEventTracker.AdErrorType type) { setErrorType(type); }
    public void DAG() { reportAdClick(); }
    public void DAG(Context c, String network) { registerClick(c, network); }
}
