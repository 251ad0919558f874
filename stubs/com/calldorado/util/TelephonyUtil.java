// Stand-in for the Calldorado SDK core's telephony helper (host program, not rebuilt): whether the
// phone-state permission is held.
package com.calldorado.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class TelephonyUtil {
    public static boolean q(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
