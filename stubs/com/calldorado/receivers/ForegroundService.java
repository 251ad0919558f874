// Stand-in for the Calldorado SDK core's foreground service (host program, not rebuilt): the service
// that keeps caller ID running during a call.
package com.calldorado.receivers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
