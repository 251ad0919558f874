// Stand-in for the Calldorado caller-ID SDK's entry class (the SDK is not served): only the
// members that the app calls. Consent to its conditions is kept in preferences for real.
package com.calldorado;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class Calldorado {

    private static final String PREFS = "calldorado_stand_in";

    public enum Condition {EULA, PRIVACY_POLICY}

    public interface OnPhoneReadyCallback {
        void a(String phoneNumber);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Starts the SDK with the app: records that it was started. */
    public static void o(Context context) {
        prefs(context).edit().putBoolean("started", true).apply();
    }

    /** Starts the caller-ID screens after the consent flow: records that they are on. */
    public static void p(Context context) {
        prefs(context).edit().putBoolean("caller_id_on", true).apply();
    }

    /** Records the user's answer for each condition given. */
    public static void a(Context context, Map<Condition, Boolean> conditions) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<Condition, Boolean> entry : conditions.entrySet()) {
            editor.putBoolean(entry.getKey().name(), Boolean.TRUE.equals(entry.getValue()));
        }
        editor.apply();
    }

    /** The answers recorded by a; a condition never answered is false. */
    public static Map<Condition, Boolean> e(Context context) {
        Map<Condition, Boolean> accepted = new HashMap<>();
        for (Condition condition : Condition.values()) {
            accepted.put(condition, prefs(context).getBoolean(condition.name(), false));
        }
        return accepted;
    }

    /** Opens the SDK's settings screen; the stand-in has none. */
    public static void c(Context context) {
    }
}
