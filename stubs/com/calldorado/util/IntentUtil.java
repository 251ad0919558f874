// Stand-in for the Calldorado SDK core's broadcast helper (host program, not rebuilt): an event for
// the host app's own receivers; i is the core's other name for sendExternalBroadcast.
package com.calldorado.util;

import android.content.Context;
import android.content.Intent;

public class IntentUtil {
    public enum EXTERNAL_BROADCAST_TYPE { crashlytics }

    public static void sendExternalBroadcast(Context context, String event, EXTERNAL_BROADCAST_TYPE type, String info) {
        Intent intent = new Intent("com.calldorado.android.intent." + type.name().toUpperCase());
        intent.setPackage(context.getPackageName());
        intent.putExtra("event", event);
        intent.putExtra("info", info);
        context.sendBroadcast(intent);
    }

    public static void i(Context context, String event, EXTERNAL_BROADCAST_TYPE type, String info) {
        sendExternalBroadcast(context, event, type, info);
    }
}
