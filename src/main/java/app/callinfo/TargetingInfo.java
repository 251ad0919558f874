/*
 * Holds one targeting entry read from JSON. fromJson reads each key on its own, so a missing or
 * mistyped key just leaves that field at its default: null, or an empty data list. toJson writes
 * the fields back under the same snake_case keys. The fields have only getters, so fromJson is the
 * only way to fill them.
 */
package app.callinfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TargetingInfo implements Serializable {
    private String name = null;
    private String version = null;
    private String type = null;
    private String targetingKey = null;
    private String targetingValue = null;
    /**
     * Starts empty rather than null, so toJson can iterate without a check and a missing "data"
     * key gives an empty array.
     */
    private List<String> data = new ArrayList<>();

    public String getType() {
        return type;
    }

    public String getTargetingKey() {
        return targetingKey;
    }

    public String getTargetingValue() {
        return targetingValue;
    }

    public String getName() {
        return name;
    }

    public List<String> getData() {
        return data;
    }

    public String getVersion() {
        return version;
    }

    public static TargetingInfo fromJson(JSONObject json) {
        TargetingInfo targetingInfo = new TargetingInfo();

        // Each key has its own try so one missing key does not abort the rest; the exceptions are
        // dropped silently.
        try {
            targetingInfo.name = json.getString("name");
        } catch (JSONException e) {
        }
        try {
            targetingInfo.targetingKey = json.getString("targeting_key");
        } catch (JSONException e) {
        }
        try {
            targetingInfo.targetingValue = json.getString("targeting_value");
        } catch (JSONException e) {
        }
        try {
            JSONArray dataa = json.getJSONArray("data");
            // Stops at the first null or out-of-range index, because isNull is true for both. For
            // example, ["a","b",null,"c"] keeps only a and b.
            for (int i = 0; !dataa.isNull(i); i++) {
                targetingInfo.data.add(dataa.getString(i));
            }
        } catch (JSONException e) {
        }
        try {
            targetingInfo.version = json.getString("version");
        } catch (JSONException e) {
        }
        try {
            targetingInfo.type = json.getString("type");
        } catch (JSONException e) {
        }
        return targetingInfo;
    }

    public static JSONObject toJson(TargetingInfo targetingInfo) {
        if (targetingInfo == null) {
            return null;
        }

        // Null string fields are left out, since put with a null value removes the key. "data" is
        // always written, possibly as an empty array.
        JSONObject json = new JSONObject();

        try {
            json.put("name", targetingInfo.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("targeting_key", targetingInfo.getTargetingKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("targeting_value", targetingInfo.getTargetingValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray dataArray = new JSONArray();
        for (String dataa : targetingInfo.getData()) {
            dataArray.put(dataa);
        }
        try {
            json.put("data", dataArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("version", targetingInfo.getVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("type", targetingInfo.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
