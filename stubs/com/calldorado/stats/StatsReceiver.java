// Stand-in for the Calldorado SDK core's statistics sender (host program, not rebuilt): each stat is
// counted in preferences ("cdo_stats", one counter per event name). b and sendAdStats are the core's
// two names for an ad stat; j and q for a plain one.
package com.calldorado.stats;

import android.content.Context;
import android.content.SharedPreferences;

import com.calldorado.ad.data_models.AdProfileModel;

public class StatsReceiver {
    public static void q(Context context, String event) {
        if (context == null) return;
        SharedPreferences prefs = context.getSharedPreferences("cdo_stats", Context.MODE_PRIVATE);
        prefs.edit().putInt(event, prefs.getInt(event, 0) + 1).apply();
    }

    public static void j(Context context, String event) { q(context, event); }

    public static void p(Context context, AdProfileModel profile, String event, String label) { q(context, event); }

    public static void b(Context context, AdProfileModel profile, String event, String network, String unit, String label) {
        q(context, event);
    }

    public static void sendAdStats(Context context, AdProfileModel profile, String event, String network, String unit, String label) {
        b(context, profile, event, network, unit, label);
    }
}
