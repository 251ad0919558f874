// Stand-in for the Calldorado SDK core's upgrade call (host program, not rebuilt): the core syncs its
// settings with the Calldorado server; here the request is only counted.
package com.calldorado.util;

import android.content.Context;

import com.calldorado.stats.StatsReceiver;

public class UpgradeUtil {
    public static void startUpgrade(Context context, String source) {
        StatsReceiver.q(context, "upgrade_" + source);
    }
}
