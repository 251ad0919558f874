package logging;

import android.util.Log;

/** The app's tagged log lines (CalldoradoPreferences), written to android.util.Log. */
public class Logger {
    /**
     * String.valueOf turns a null message into "null"; Log throws on a null message.
     */
    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
}
