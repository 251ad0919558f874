/*
 * Merges settings sent in an Intent into the Calldorado configuration. applyDevSettings builds a
 * new Setting from ten boolean extras, each defaulting to its current value, and
 * hasSettingsChanged compares the old and new Setting field by field. Only when they differ is the
 * new Setting saved, a counter in config.c() raised by one and SettingsBroadcaster.syncIfChanged
 * called. An intent whose package is not this app's own is logged and otherwise ignored.
 */
package app.callinfo;

import android.content.Context;
import android.content.Intent;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.ui.settings.data_models.Setting;
import com.calldorado.ui.settings.data_models.SettingFlag;

/**
 * Applies settings broadcast from the developer settings to the Calldorado configuration.
 */
public class DevSettingsApplier {
    /**
     * Short tag passed to Logger and to SettingsBroadcaster.syncIfChanged.
     */
    private static final String TAG = "i5J";

    /**
     * Applies settings from given intent to CDO after developer saves settings
     */
    public static void applyDevSettings(Context context, Intent intent) {
        // getPackage returns null for an intent with no explicit package, and such an intent is
        // never applied.
        String receivedPkg = intent.getPackage();
        Configs config = CalldoradoApplication.d(context).q();

        // Only settings addressed to this app's own package are applied
        if (receivedPkg != null && config != null && receivedPkg.equals(context.getPackageName())) {
            // The current values are the defaults for every extra below, so a missing extra keeps
            // its value; an intent carrying only redial=true yields a copy of the current settings
            // with just redial changed.
            Setting currentSettings = config.j().q();
            // The arguments are positional, so the order of extras here must match the Setting
            // constructor, and each accessor used as a default must belong to the same field as
            // its extra.
            Setting newSettings = new Setting(
                    intent.getBooleanExtra("redial", currentSettings.l()),
                    intent.getBooleanExtra("redial_in_contacts", currentSettings.m()),
                    intent.getBooleanExtra("missed_call", currentSettings.j()),
                    intent.getBooleanExtra("missed_call_in_contacts", currentSettings.k()),
                    intent.getBooleanExtra("completed_call", currentSettings.d()),
                    intent.getBooleanExtra("completed_call_in_contacts", currentSettings.e()),
                    intent.getBooleanExtra("unknown_caller", currentSettings.p()),
                    intent.getBooleanExtra("location_enabled", currentSettings.h()),
                    intent.getBooleanExtra("tutorials_enabled", currentSettings.o()),
                    intent.getBooleanExtra("notifications_enabled", currentSettings.n())
            );

            // Changes are only applied when the broadcast settings differ from the current ones
            if (hasSettingsChanged(currentSettings, newSettings)) {
                // Saved only after a change is detected, so resending identical settings writes
                // nothing and leaves the counter below untouched.
                config.j().x(
                        newSettings,
                        new SettingFlag(3)
                );
                // Reads the counter, adds one and writes it back, so it counts applied changes;
                // for example, 4 becomes 5 after one successful apply.
                config.c().n(config.c().k2() + 1);
                new SettingsBroadcaster().syncIfChanged(context, TAG);
            }

            // Logged whether or not anything changed.
            Logger.hSr(TAG, "New settings from dev: "+ newSettings.toString());
            Logger.hSr(TAG, "Current settings: "+ currentSettings.toString());
        }

        // Logged on every call, including when the package check fails, so the log shows why an
        // intent was ignored.
        Logger.hSr(TAG, "Packagename from intent: "+ receivedPkg +
                ", current context packagename: "+ context.getPackageName());
    }

    /**
     * @param currentSettings Setting containing the current settings
     * @param newSettings Setting containing settings from developer folder
     * @return true when new settings from developer changed in comparison to existing,
     * otherwise false
     */
    public static boolean hasSettingsChanged(Setting currentSettings, Setting newSettings) {
        // The values are booleans (they serve as getBooleanExtra defaults), and String.valueOf
        // turns them into true or false, so comparing the text acts as a value comparison.
        boolean changesExist = !String.valueOf(currentSettings.d())
                .equals(String.valueOf(newSettings.d()));

        // All ten checks run without stopping early, and each can only set the flag to true, so
        // the result is true if any one field differs; a change only to h() still returns true.
        if (!String.valueOf(currentSettings.e())
                .equals(String.valueOf(newSettings.e()))) {
            changesExist = true;
        }
        if (!String.valueOf(currentSettings.h())
                .equals(String.valueOf(newSettings.h()))) {
            changesExist = true;
        }
        if (!String.valueOf(currentSettings.j())
                .equals(String.valueOf(newSettings.j()))) {
            changesExist = true;
        }
        if (!String.valueOf(currentSettings.k())
                .equals(String.valueOf(newSettings.k()))) {
            changesExist = true;
        }
        if (!String.valueOf(currentSettings.l())
                .equals(String.valueOf(newSettings.l()))) {
            changesExist = true;
        }
        if (!String.valueOf(currentSettings.m())
                .equals(String.valueOf(newSettings.m()))) {
            changesExist = true;
        }
        if (!String.valueOf(currentSettings.p())
                .equals(String.valueOf(newSettings.p()))) {
            changesExist = true;
        }
        if (!String.valueOf(currentSettings.o())
                .equals(String.valueOf(newSettings.o()))) {
            changesExist = true;
        }
        if (!String.valueOf(currentSettings.n())
                .equals(String.valueOf(newSettings.n()))) {
            changesExist = true;
        }
        // Logged once, with the final result.
        Logger.hSr(TAG, "Changes detected = " + changesExist);
        return changesExist;
    }
}
