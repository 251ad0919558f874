// Stand-in for the Calldorado SDK core's sizing and colour helpers (host program, not rebuilt).
package com.calldorado.util;

import android.content.Context;
import android.graphics.Color;

public class CustomizationUtil {
    /** dp to px. */
    public static int a(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** sp to px. */
    public static int c(Context context, int sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Largest contact photo size in px. */
    public static int d(Context context) { return a(96, context); }

    /** The colour with each channel scaled by the factor. */
    public static int j(int color, float factor) {
        return Color.argb(Color.alpha(color), Math.round(Color.red(color) * factor),
                Math.round(Color.green(color) * factor), Math.round(Color.blue(color) * factor));
    }
}
