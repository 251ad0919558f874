package common.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The screens' analytics events, handed on to Firebase Analytics. */
public class Analytics {
    /**
     * Sends one event with a single string parameter: label is the parameter's name, and value is
     * its value.
     */
    public static void logEvent(Context context, String event, String label, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(label, value);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
