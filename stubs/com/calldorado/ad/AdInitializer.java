// Stand-in for the Calldorado SDK core's ad click hook (host program, not rebuilt): the core counts
// a click on any ad. initialize, onAdClicked and trackClick are its names at the loaders' call sites.
package com.calldorado.ad;

import com.calldorado.CalldoradoApplication;

public class AdInitializer {
    public static int clicks;

    public static void initialize(CalldoradoApplication app) { clicks++; }
    public static void onAdClicked(CalldoradoApplication app) { initialize(app); }
    public static void trackClick(CalldoradoApplication app) { initialize(app); }
}
