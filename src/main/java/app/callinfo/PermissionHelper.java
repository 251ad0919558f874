package app.callinfo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.calldorado.util.TelephonyUtil;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Class used to check permissions
 */
public class PermissionHelper {

    private static final String TAG = "iOH";

    /**
     * Checks the permission status
     * @param context The context
     * @param permission The permission string
     */
    public static boolean isPermissionGranted(Context context, String permission) {

        // Below API 23 permissions are granted at install, so only the call log is checked,
        // through TelephonyUtil.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            // Below API 23 only READ_CALL_LOG is checked, through TelephonyUtil
            if (Manifest.permission.READ_CALL_LOG.equalsIgnoreCase(permission)){
                return TelephonyUtil.q(context);
            } else {
                return true;
            }
        }

        // From API 23 on, the result of getPermissionStatus decides, and each outcome is logged.
        if (getPermissionStatus(context, permission) == PackageManager.PERMISSION_GRANTED) {
            Logger.Qmq(TAG, "GRANTED " + permission);
            return true;
        } else {
            Logger.DAG(TAG, "DENIED " + permission);
            return false;
        }
    }

    /**
     * Returns permission status, treated as granted when the check class is unavailable
     * @param context The context
     * @param permission The permission string
     */
    public static int getPermissionStatus(Context context, String permission) {
        // If the checking class is missing at runtime, the permission counts as granted instead of
        // crashing.
        try {
            return ContextCompat.checkSelfPermission(context, permission);
        } catch (NoClassDefFoundError e) {
            return PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Checks if the overlay permission is granted
     * @param context The context
     */
    public static boolean hasOverlayPermission(Context context) {
        // Overlay drawing needs no runtime grant before API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Any exception from the system check is treated as not granted.
        try {
            return Settings.canDrawOverlays(context);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Adds permissions that go with ones already in the list, in place; CALL_PHONE, READ_CONTACTS
     * and fine location are added even if already present, so the list may hold duplicates.
     */
    public static void addDependentPermissions(ArrayList<String> stringArrayList) {
        if (stringArrayList.contains(Manifest.permission.READ_PHONE_STATE)) {
            stringArrayList.add(Manifest.permission.CALL_PHONE);
            // ANSWER_PHONE_CALLS exists only from API 26, so it is added only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stringArrayList.add(Manifest.permission.ANSWER_PHONE_CALLS);
            }
            if(!stringArrayList.contains(Manifest.permission.READ_CALL_LOG)) {
                stringArrayList.add(Manifest.permission.READ_CALL_LOG);
            }
        }
        if (stringArrayList.contains(Manifest.permission.WRITE_CONTACTS)) {
            stringArrayList.add(Manifest.permission.READ_CONTACTS);
        }
        if(stringArrayList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)){
            stringArrayList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }
}
