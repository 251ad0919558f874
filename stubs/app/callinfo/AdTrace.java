// Stand-in for the Calldorado SDK core's ad debug trace (host program, not rebuilt; AdDebugLog is the
// same class under its other name): one line per ad step.
package app.callinfo;

import android.content.Context;

public class AdTrace {
    public static void log(Context context, String loader, String step, String message) {
        Logger.debug(loader, step + ": " + message);
    }
}
