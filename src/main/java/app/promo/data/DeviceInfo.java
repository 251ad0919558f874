package app.promo.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.gson.Gson;

import java.util.UUID;

import app.payload.RequestIdBody;

/**
 * The device's launch state and ids, kept in preferences.
 */
public class DeviceInfo {

    private static final String PREFS = "device_info";
    private final Context context;
    private final SharedPreferences prefs;

    public DeviceInfo(Context context) {
        // Keeps only the application context, never an Activity that is passed in.
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isFirstLaunch() {
        // True until setFirstLaunch(false) has been stored.
        return prefs.getBoolean("first_launch", true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        prefs.edit().putBoolean("first_launch", firstLaunch).apply();
    }

    public boolean isLanguageSelected() {
        return prefs.getBoolean("language_selected", false);
    }

    public void setLanguageSelected(boolean selected) {
        prefs.edit().putBoolean("language_selected", selected).apply();
    }

    public void setLaunchState(String state) {
        prefs.edit().putString("launch_state", state).apply();
    }

    /** A random id made on first use and kept from then on. */
    public String getUniqueId() {
        String id = prefs.getString("unique_id", null);
        // Made once and reused; clearing the app's data removes it, and a new one is made.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("unique_id", id).apply();
        }
        return id;
    }

    /** The platform's id for this app on this device. */
    public String getVirtualId() {
        // Comes from the platform and is never stored here, unlike getUniqueId.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The launcher activity of the app. */
    public String getSplashClassName() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Null when the package has no launcher activity.
        return launch != null && launch.getComponent() != null ? launch.getComponent().getClassName() : null;
    }

    /** The screen that the launch leads to. */
    public String getAppLaunchClassName() {
        // A fixed name that is not looked up, so it must follow any rename of that activity.
        return "com.application.filemanager.folders.DashboardActivity";
    }

    /** The request id of the latest push message, as the body that asks for its notification. */
    public String getFirebaseRequestData() {
        // Before any id is stored, the body is built from a null id.
        return new Gson().toJson(new RequestIdBody(prefs.getString("firebase_reqid", null)));
    }

    public void setFirebaseRequestId(String requestId) {
        prefs.edit().putString("firebase_reqid", requestId).apply();
    }

    /** The request id of the latest topic message, as the body that asks for its notification. */
    public String getTopicRequestData() {
        return new Gson().toJson(new RequestIdBody(prefs.getString("topic_reqid", null)));
    }

    public void setTopicRequestId(String requestId) {
        prefs.edit().putString("topic_reqid", requestId).apply();
    }
}
