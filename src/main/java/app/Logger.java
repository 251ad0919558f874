package app;

import android.util.Log;

/**
 * The app's debug log.
 */
public class Logger {

    public static void log(String message) {
        // Every message goes out at debug level under the one tag "Logger".
        Log.d("Logger", message);
    }
}
