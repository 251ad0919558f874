package app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import app.ads.admob.AdUtils;

/**
 * The app and device fields that the report bodies in app.payload carry.
 */
public class AppUtils {

    // The launch count is kept in preferences; each body reads a context field before it, which
    // leaves the context here.
    private static Context appContext;

    /**
     * Keeps the application context rather than the caller's, so no activity is held here;
     * getLaunchCount reads it later.
     */
    private static Context remember(Context context) {
        appContext = context.getApplicationContext();
        return appContext;
    }

    public static String getVersion(Context context) {
        try {
            return remember(context).getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version when the package manager does not know this package name.
            return "";
        }
    }

    /** The number of app launches so far. */
    public static String getLaunchCount() {
        // "0" until one of the context methods below has run at least once.
        return String.valueOf(appContext == null ? 0 : AdUtils.getLaunchCount(appContext));
    }

    public static String getCountry(Context context) {
        Locale locale = remember(context).getResources().getConfiguration().locale;
        // Falls back to the JVM default locale when the configuration has none.
        return locale != null ? locale.getCountry() : Locale.getDefault().getCountry();
    }

    /** The screen size in pixels, as width x height. */
    public static String getScreen(Context context) {
        DisplayMetrics metrics = remember(context).getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getOsVersion(Context context) {
        remember(context);
        return Build.VERSION.RELEASE;
    }

    /** The device's maker and model. */
    public static String getDeviceVersion(Context context) {
        remember(context);
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
