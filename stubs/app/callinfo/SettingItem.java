// Stand-in for the Calldorado SDK core's settings entry (host program, not rebuilt): a key, whether it
// is on, and the flags that say why (kept in a SettingFlagsMap), stored as JSON by SettingsList.
package app.callinfo;

import com.calldorado.ui.settings.data_models.SettingFlag;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingItem {
    private final SettingKey key;
    private boolean enabled;
    private final boolean defaultEnabled;
    private final SettingFlagsMap flags = new SettingFlagsMap();

    public SettingItem(SettingKey key, boolean enabled, SettingFlag flag, boolean defaultEnabled) {
        this.key = key;
        this.enabled = enabled;
        this.defaultEnabled = defaultEnabled;
        flags.addFlag(flag);
    }

    public static SettingItem fromJson(JSONObject json) throws JSONException {
        SettingItem item = new SettingItem(new SettingKey(json.getString("key")), json.getBoolean("enabled"),
                new SettingFlag(-1), json.optBoolean("default", true));
        item.flags.clear();
        item.flags.putAll(SettingFlagsMap.fromJson(json.getJSONArray("flags")));
        return item;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", key.getName());
            json.put("enabled", enabled);
            json.put("default", defaultEnabled);
            json.put("flags", flags.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public SettingKey getKey() { return key; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public SettingFlag getFlag() { return flags.getPriorityFlag(); }
    public boolean isFlagged() { return getFlag().getValue() != -1; }
    /** The flags now in force, in place of the earlier ones. */
    public void applyFlags(SettingFlag... settingFlags) {
        flags.clear();
        flags.addFlags(settingFlags);
    }

    /** The flag holder: this entry. */
    public SettingItem getValue() { return this; }

    public void setFlag(SettingFlag flag) { applyFlags(flag); }

    @Override
    public String toString() { return "SettingItem{" + key.getName() + "=" + enabled + ", " + flags + "}"; }
}
