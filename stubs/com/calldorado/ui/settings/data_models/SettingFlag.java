// Stand-in for the Calldorado SDK core's setting flag (host program, not rebuilt): why a setting is
// switched the way it is. -1 none, 0 re-enabled, 1 permission missing, 2 set by the server, 3 set by
// the developer, 4 cleared.
package com.calldorado.ui.settings.data_models;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingFlag {
    private static final String[] NAMES = {"None", "Re-enabled", "Permission missing", "Set by server",
            "Set by developer", "Cleared"};
    private final int id;

    public SettingFlag(int id) { this.id = id; }

    public int getValue() { return id; }
    public int getId() { return id; }
    public String getName() { return id >= -1 && id <= 4 ? NAMES[id + 1] : "Unknown"; }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("name", getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static SettingFlag forId(int id) { return new SettingFlag(id); }

    public static int idFromJson(JSONObject json) { return json.optInt("id", -1); }

    public static String toDisplayString(Context context, SettingFlag flag) { return flag == null ? "" : flag.getName(); }

    @Override
    public String toString() { return "SettingFlag{" + id + " " + getName() + "}"; }
}
