// Stand-in for the Calldorado SDK core's screen priority (host program, not rebuilt): which of the
// installed caller-ID apps shows the call screens, by id.
package app.callinfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenPriority {
    private final String id;

    public ScreenPriority(String id) { this.id = id; }

    public String getId() { return id; }

    public static ScreenPriority fromJson(JSONObject json) throws JSONException {
        return new ScreenPriority(json.getString("id"));
    }

    public static JSONObject toJson(ScreenPriority priority) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", priority.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
