// Stand-in for the Calldorado SDK core's device helper (host program, not rebuilt).
package com.calldorado.util;

import android.content.Context;

public class DeviceUtil {
    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}
