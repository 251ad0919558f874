// Stand-in for the Calldorado SDK core's settings upgrader (host program, not rebuilt): moves stored
// legacy settings to the current form.
package app.callinfo;

import android.content.Context;

public class SettingsUpgrader {
    public void upgrade(Context context, Settings settings) {
        Logger.debug("SettingsUpgrader", "upgrade " + settings);
    }
}
