package common.analytics;

import android.content.Context;

/** The screens' analytics events. */
public class Analytics {
    public static void logEvent(Context context, String event, String label, String value) {
    }
}
