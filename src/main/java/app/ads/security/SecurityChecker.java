package app.ads.security;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The purchase state: one flag per plan (pro, weekly, monthly, halfYear, yearly, quarterly), kept in
 * preferences. Only a purchase that the billing client reports sets a flag.
 */
public class SecurityChecker {
    private final SharedPreferences prefs;

    public SecurityChecker(Context context) {
        // Private preferences file; each key is a billing type and holds that plan's flag.
        prefs = context.getSharedPreferences("purchase_state", Context.MODE_PRIVATE);
    }

    /** Stores whether the plan of this billing type is bought. */
    public void setPlan(String billingType, boolean bought) {
        // apply writes to disk later, but reads in this process see the new value at once.
        prefs.edit().putBoolean(billingType, bought).apply();
    }

    /**
     * Each getter reads one plan's key and returns false until setPlan stores true under it.
     */
    public boolean isFlagged() {
        return prefs.getBoolean("pro", false);
    }

    public boolean isUnsafe() {
        return prefs.getBoolean("weekly", false);
    }

    public boolean isModified() {
        return prefs.getBoolean("monthly", false);
    }

    public boolean isBlocked() {
        return prefs.getBoolean("halfYear", false);
    }

    public boolean isCompromised() {
        return prefs.getBoolean("yearly", false);
    }

    public boolean isSuspicious() {
        return prefs.getBoolean("quarterly", false);
    }
}
