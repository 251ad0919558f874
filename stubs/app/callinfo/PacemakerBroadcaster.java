// Stand-in for the Calldorado SDK core's pacemaker (host program, not rebuilt): tells the other
// caller-ID apps on the device that this one is alive.
package app.callinfo;

import android.content.Context;

public class PacemakerBroadcaster {
    public PacemakerBroadcaster(Context context, String source) {
        Logger.debug("PacemakerBroadcaster", "pacemaker from " + source);
    }
}
