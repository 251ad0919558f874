// Stand-in for the app's logging.Logger (owned by the push area; written here until it lands):
// lines go to android.util.Log.
package logging;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
}
