package app.callinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.calldorado.ui.settings.data_models.SettingFlag;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Extension to ArrayList of SettingItem items. It implements wrapper functionality for containing
 * methods to perform actions on the contained list.
 */
public class SettingsList extends ArrayList<SettingItem> {
    private static final String TAG = SettingsList.class.getSimpleName();

    public static SettingsList load(Context context) {
        // Load and save must use the same preference file name and key, or saved settings will not
        // be found.
        SharedPreferences sharedPreferences = context.getSharedPreferences("cdo_user_settings_pref", Context.MODE_PRIVATE);
        JSONArray jsonArray = null;
        try {
            // With no stored value the empty string fails to parse, jsonArray stays null and an
            // empty list is returned.
            jsonArray = new JSONArray(sharedPreferences.getString("user_settings_key", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SettingsList list = new SettingsList();

        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // An entry that fails to parse is skipped, so one bad entry does not drop the
                    // rest of the list.
                    list.add(SettingItem.fromJson(jsonArray.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return list;
    }

    public static void save(Context context, SettingsList settingsList) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("cdo_user_settings_pref", Context.MODE_PRIVATE);
        JSONArray listAsJson = new JSONArray();
        for (SettingItem settingItem : settingsList) {
            listAsJson.put(settingItem.toJson());
        }
        // apply() writes asynchronously; a load right after save still sees the new value through
        // the same SharedPreferences instance.
        sharedPreferences.edit().putString("user_settings_key", listAsJson.toString()).apply();
        Logger.debug(TAG, "saveListAsJson: " + listAsJson.toString());
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("SettingsList { ");
        buf.append("\n");
        for (SettingItem settingItem : this) {
            buf.append("     ");
            buf.append(settingItem.toString());
            buf.append("\n");
        }
        buf.append(" }");
        return buf.toString();
    }

    /**
     * Find a keyValue by name
     *
     * @param key The key to find in the list.
     * @return The item with that key, or null if none matches.
     */
    public SettingItem findByKey(SettingKey key) {
        SettingItem result = null;
        for (SettingItem settingItem : this) {
            // Matching ignores case here, unlike containsKey, so the two can disagree for keys
            // that differ only in case.
            if (settingItem.getKey().getName().equalsIgnoreCase(key.getName())) {
                return settingItem;
            }
        }
        return result;
    }

    /**
     * This method applies to the list a setflag with 4 as value.
     */
    public void applyFlagFour() {
        for (SettingItem item : this) {
            // Each item gets its own SettingFlag instance rather than sharing one.
            item.getValue().setFlag(new SettingFlag(4));
        }
    }

    /**
     * This method applies to the list a setflag with 0 as value.
     */
    public void applyFlagZero() {
        for (SettingItem item : this) {
            item.getValue().setFlag(new SettingFlag(0));
        }
    }

    /**
     * @param key The key to look for.
     * @return True if the list contains the specified key. False otherwise.
     */
    public boolean containsKey(String key) {
        boolean result = false;
        for (SettingItem settingItem : this) {
            // Exact, case-sensitive match on the key name; a null key argument never matches.
            if (settingItem.getKey().getName().equals(key)) {
                return true;
            }
        }
        return result;
    }


}
