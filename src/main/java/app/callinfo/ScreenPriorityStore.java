/*
 * Caches a ScreenPriority that is stored as a JSON string under the key screenPrio in the private
 * preferences file calldorado.screenPrio. getPriority loads it lazily and setPriority replaces it,
 * both under one lock, so the cached field and the stored string change together. getActualSetting
 * builds a Setting from server and client values read through the application's configuration
 * objects.
 */
package app.callinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ui.settings.data_models.Setting;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenPriorityStore {
    private static final String TAG = "H32";

    private Context context;
    private ScreenPriority priority = null;
    /**
     * Guards both the cached priority and its preferences entry.
     */
    private Object lock = new Object();

    public ScreenPriorityStore(Context context) {
        this.context = context;
    }

    public ScreenPriority getPriority() {
        synchronized (lock) {
            // Preferences are read only while nothing is cached; once parsed, later calls return
            // the cached object.
            if (priority == null) {
                try {
                    SharedPreferences sharedPrefs = context.getSharedPreferences("calldorado.screenPrio", Context.MODE_PRIVATE);
                    String jsonPrio = sharedPrefs.getString("screenPrio", "");
                    // A missing or empty entry leaves priority null, so each later call reads
                    // preferences again.
                    if (jsonPrio != null && !jsonPrio.isEmpty()) {
                        priority = ScreenPriority.fromJson(new JSONObject(jsonPrio));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A stored string that fails to parse also leaves the cache null, so it is
                    // parsed again on the next call.
                    priority = null;
                }
            }
        }
        return priority;

    }

    public String getPriorityId() {
        if (getPriority() != null) {
            return getPriority().getId();
        }
        // "0" is returned when nothing is stored or parsing failed.
        return "0";
    }

    public Setting getActualSetting() {
        Setting clientSetting = CalldoradoApplication.d(context).q().j().q();
        // When the two values compared here differ, the client Setting is returned as is, with no
        // server values merged in.
        if (CalldoradoApplication.d(context).q().c().R0() != CalldoradoApplication.d(context).q().c().k2()) {
            Logger.debug(TAG, "Settings were changed while offline -Using client settings");
            return clientSetting;
        }
        Setting serverSetting = CalldoradoApplication.d(context).q().a().s();
        // The first seven arguments come from the server Setting and the last three from the
        // client Setting.
        Setting actualSetting = new Setting(
                serverSetting.l(),
                serverSetting.m(),
                serverSetting.j(),
                serverSetting.k(),
                serverSetting.d(),
                serverSetting.e(),
                serverSetting.p(),
                clientSetting.h(),
                clientSetting.o(),
                clientSetting.n());
        Logger.debug(TAG, "clientSetting = " + clientSetting.toString());
        Logger.debug(TAG, "serverSetting = " + serverSetting.toString());
        Logger.debug(TAG, "actualSetting = " + actualSetting.toString());
        return actualSetting;
    }

    public void setPriority(ScreenPriority priority) {
        synchronized (lock) {
            this.priority = priority;
            SharedPreferences sharedPrefs = context.getSharedPreferences("calldorado.screenPrio", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            if (this.priority != null) {
                editor.putString("screenPrio", String.valueOf(ScreenPriority.toJson(priority)));
            } else {
                // An empty string is what getPriority treats as absent, so storing null clears the
                // priority across restarts.
                editor.putString("screenPrio", "");
            }
            // commit() writes synchronously and blocks the caller until the preferences are saved.
            editor.commit();
        }
    }
}
