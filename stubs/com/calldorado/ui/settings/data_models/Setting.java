// Stand-in for the Calldorado SDK core's call-screen settings model (host program, not rebuilt):
// ten switches in the order redial, redial in contacts, missed, missed in contacts, completed,
// completed in contacts, unknown, location, tutorials, notifications, under the core's getter names.
package com.calldorado.ui.settings.data_models;

import org.json.JSONException;
import org.json.JSONObject;

public class Setting {
    private static final String[] KEYS = {"redial", "redialInContacts", "missed", "missedInContacts", "completed",
            "completedInContacts", "unknown", "location", "tutorials", "notifications"};
    private final boolean[] v;

    public Setting(boolean redial, boolean redialInContacts, boolean missed, boolean missedInContacts, boolean completed,
                   boolean completedInContacts, boolean unknown, boolean location, boolean tutorials, boolean notifications) {
        v = new boolean[]{redial, redialInContacts, missed, missedInContacts, completed, completedInContacts, unknown,
                location, tutorials, notifications};
    }

    public boolean l() { return v[0]; }
    public boolean m() { return v[1]; }
    public boolean j() { return v[2]; }
    public boolean k() { return v[3]; }
    public boolean d() { return v[4]; }
    public boolean e() { return v[5]; }
    public boolean p() { return v[6]; }
    public boolean h() { return v[7]; }
    public boolean o() { return v[8]; }
    public boolean n() { return v[9]; }

    public static JSONObject q(Setting setting) {
        if (setting == null) return null;
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < KEYS.length; i++) json.put(KEYS[i], setting.v[i]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return "Setting" + q(this);
    }
}
