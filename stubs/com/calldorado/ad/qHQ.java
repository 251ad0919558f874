// Stand-in for the Calldorado SDK core's ad timing (host program, not rebuilt; obfuscated name): the
// click hook of AdInitializer (o) and the request, load and error times per network.
package com.calldorado.ad;

import android.content.Context;

import com.calldorado.CalldoradoApplication;

import app.callinfo.Logger;

public class qHQ extends AdInitializer {
    public enum DAG { FACEBOOK }

    public static void o(CalldoradoApplication app) { initialize(app); }
    public static void p(Context context, DAG network) { Logger.debug("qHQ", network + " requested"); }
    public static void n(Context context, DAG network, long ms) { Logger.debug("qHQ", network + " loaded in " + ms); }
    public static void d(Context context, DAG network, long ms) { Logger.debug("qHQ", network + " failed in " + ms); }
}
