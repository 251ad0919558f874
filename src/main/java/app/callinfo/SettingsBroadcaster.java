package app.callinfo;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.util.UpgradeUtil;

/**
 * Triggers the upgrade and pacemaker processes.
 */
public class SettingsBroadcaster {
    private static final String TAG = "dR0";

    public void runUpgrade(final Context context, final String source) {
        UpgradeUtil.startUpgrade(context, source);
    }

    /**
     * Applies the stored settings, starts the pacemaker and then checks whether
     * the settings time id or changelist id differs from the ones stored on the client.
     * If either of the values differ, an upgrade is triggered.
     *
     * @param context The context
     */
    public void checkAndSync(Context context) {

        // Stored settings are upgraded only when present. The pacemaker starts and the sync check
        // runs either way.
        Settings settingsOld = CalldoradoApplication.getInstance(context).getConfigs().getSettingsConfig().getSettings();
        if (settingsOld != null) {
            SettingsUpgrader settingsUpgrader = new SettingsUpgrader();
            settingsUpgrader.upgrade(context, settingsOld);
        }
        new PacemakerBroadcaster(context, TAG);

        // "protection" is passed on to runUpgrade as the source when a sync is needed.
        syncIfChanged(context, "protection");
    }

    public void syncIfChanged(final Context context, final String source) {
        Configs cfg = CalldoradoApplication.getInstance(context).getConfigs();

        Logger.debug(TAG, "checkForSend cfg.getSSTID(): " + cfg.getSyncConfig().getServerSettingsTimeId() + ", cfg.getCSTID(): " +
                cfg.getSyncConfig().getClientSettingsTimeId() + ", cfg.getSCLID(): " +
                cfg.getSyncConfig().getServerChangelistId());

        // A settings time id mismatch takes precedence. The changelist is compared only when the
        // time ids match.
        if (cfg.getSyncConfig().getServerSettingsTimeId() != cfg.getSyncConfig().getClientSettingsTimeId()) {
            Logger.debug(TAG, "checkForSend server settings != client settings");
            runUpgrade(context, source);
        } else if (cfg.getSettingsConfig().getChangelist() != null && cfg.getSyncConfig().getServerChangelistId() != cfg.getSettingsConfig()
                .getChangelist().getId()) {
            Logger.debug(TAG, "checkForSend server changelist != client changelist");
            runUpgrade(context, source);
        }
    }
}
