// Stand-in for the Calldorado SDK core's logger (host program, not rebuilt): every level goes to
// android.util.Log; hSr is the core's debug name, Qmq and DAG its info and warning names.
package app.callinfo;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void log(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void hSr(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void Qmq(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void warning(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void warn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void DAG(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
