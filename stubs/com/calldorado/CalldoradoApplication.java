// Stand-in for the Calldorado SDK core's application object (host program, not rebuilt): one instance
// per process holding the configs, colours, ad container and targeting that the SDK pieces read.
package com.calldorado;

import android.content.Context;

import com.calldorado.ad.AdContainer;
import com.calldorado.configs.Configs;
import com.calldorado.ui.data_models.ColorCustomization;

import app.callinfo.TargetingManager;

public class CalldoradoApplication {
    private static CalldoradoApplication instance;
    private final Configs configs = new Configs();
    private final ColorCustomization colors = new ColorCustomization();
    private final Session session = new Session();
    private final AdContainer adContainer = new AdContainer();
    private TargetingManager targetingManager;

    public static synchronized CalldoradoApplication d(Context context) {
        if (instance == null) instance = new CalldoradoApplication();
        return instance;
    }

    public static CalldoradoApplication getInstance(Context context) {
        return d(context);
    }

    /** Starts the SDK's own handling of the given event (the core's search service). */
    public static void D(Context context, String event) {
        android.util.Log.d("CalldoradoApplication", "event " + event);
    }

    public Configs q() { return configs; }
    public Configs getConfigs() { return configs; }
    public ColorCustomization i() { return colors; }
    public ColorCustomization getColorConfig() { return colors; }
    public Session j() { return session; }
    /** Whether the user gave no consent to personalised ads. */
    public boolean R() { return configs.a().f0(); }
    public Configs A() { return configs; }
    public AdContainer getAdContainer() { return adContainer; }
    public TargetingManager getTargetingManager() { return targetingManager; }
    public void setTargetingManager(TargetingManager t) { targetingManager = t; }

    /** The running call session: caller name and whether the after-call screen may be shown (0 = yes). */
    public static class Session {
        public String callerName;
        public int blocked;
        public String Qmq() { return callerName; }
        public int A_G() { return blocked; }
    }
}
