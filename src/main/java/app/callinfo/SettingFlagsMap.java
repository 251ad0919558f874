/*
 * Maps setting-flag ids to their names, with id -1 kept as a placeholder only while no other flag
 * is present. addFlag, removeFlag and addFlags keep that rule, while fromJson fills the map with
 * put directly. getPriorityFlag picks one flag by a fixed id order, and toJson and toString
 * rebuild each flag from its id.
 */
package app.callinfo;

import com.calldorado.ui.settings.data_models.SettingFlag;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Map of SettingFlag IDs + SettingFlag Name as values
public class SettingFlagsMap extends HashMap<Integer, String> {

    private static final String TAG = SettingFlagsMap.class.getSimpleName();

    // Checks the flag ids in a fixed order and falls back to -1
    public SettingFlag getPriorityFlag() {
        // Example: a map holding ids {0, 3} yields flag 0; a map holding only -1 or ids outside
        // 0–4 yields a new -1 flag.
        if (this.containsKey(2)) {
            return new SettingFlag(2);
        } else if (this.containsKey(1)) {
            return new SettingFlag(1);
        } else if (this.containsKey(0)) {
            return new SettingFlag(0);
        } else if (this.containsKey(3)) {
            return new SettingFlag(3);
        } else if (this.containsKey(4)) {
            return new SettingFlag(4);
        } else {
            return new SettingFlag(-1);
        }
    }

    public JSONArray toJson() {
        JSONArray jsonArray = new JSONArray();
        // Order follows HashMap iteration, not insertion, and each entry is rebuilt from its id by
        // SettingFlag.forId, so the stored name values are not used.
        for (Integer flagId : this.keySet()) {
            jsonArray.put(SettingFlag.forId(flagId).toJson());
        }
        return jsonArray;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SettingFlagsMap { ");
        for (Integer flagId : this.keySet()) {
            sb.append(SettingFlag.forId(flagId).toString());
            // Each flag is followed by a comma, so the last one is too, just before the closing
            // brace.
            sb.append(",");
        }
        sb.append(" }");
        return sb.toString();
    }


    public static SettingFlagsMap fromJson(JSONArray jsonArray) {
        SettingFlagsMap map = new SettingFlagsMap();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jObject = null;
            try {
                jObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Elements that are not JSON objects are logged and skipped; names come from
            // SettingFlag.forId, not from the JSON. put() bypasses addFlag, so -1 can sit next to
            // other ids and duplicate ids collapse to one entry.
            if (jObject != null) {
                int flagId = SettingFlag.idFromJson(jObject);
                map.put(flagId, SettingFlag.forId(flagId).getName());
            } else {
                Logger.warning(TAG, "getAsList: flag is null");
            }

        }
        return map;
    }


    public void removeFlag(SettingFlag flag) {
        remove(flag.getId());
        // Removing the last flag puts the -1 placeholder back, so the map is never left empty
        // after removeFlag.
        if (isEmpty()) {
            addFlag(new SettingFlag(-1));
        }
    }

    // Flag -1 is only kept while no other flag is present
    public void addFlag(SettingFlag flag) {
        if (flag.getId() == -1) {
            if (isEmpty()) {
                put(flag.getId(), flag.getName());
            }
        } else {
            // Any real flag evicts the -1 placeholder before it is stored.
            remove(-1);
            put(flag.getId(), flag.getName());
        }
    }

    public void addFlags(SettingFlag... flags) {
        for (SettingFlag flag : flags) {
            addFlag(flag);
        }
    }

}
