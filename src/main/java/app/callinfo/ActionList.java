/*
 * Holds a named list of TopicInfo entries and converts it to and from org.json objects, with a
 * factory for default lists and a mapping from integer type codes to list names. fromJson reads
 * the two fields independently, so a missing or mistyped "name" keeps the "search" default and a
 * missing "actions" keeps an empty list. toJson writes both keys back.
 */
package app.callinfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionList implements Serializable {
    /**
     * Kept when fromJson finds no readable "name"; it is the same name typeName returns for code
     * 1.
     */
    private String name = "search";

    private ArrayList<TopicInfo> actions = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<TopicInfo> getActions() {
        return actions;
    }

    public void setName(String v) {
        this.name = v;
    }

    public void setActions(ArrayList<TopicInfo> v) {
        this.actions = v;
    }

    public static ActionList fromJson(JSONObject f) {
        ActionList l = new ActionList();
        try {
            l.setName(f.getString("name"));
        } catch (JSONException ignored) {
        }

        // If any element is not a JSON object, the exception skips setActions, so the list stays
        // empty rather than partly filled and the entries already parsed are dropped.
        try {
            JSONArray ja = f.getJSONArray("actions");
            ArrayList<TopicInfo> newActions = new ArrayList<>();
            for (int i = 0; i < ja.length(); ++i) {
                newActions.add(TopicInfo.fromJson(ja.getJSONObject(i)));
            }
            l.setActions(newActions);
        } catch (JSONException ignored) {
        }
        return l;
    }

    /**
     * Returns null for a null list. Otherwise each TopicInfo goes through TopicInfo.toJson in list
     * order, and a failed put is printed and its key left out.
     */
    public static JSONObject toJson(ActionList l) {
        if (l == null)
            return null;

        JSONObject json = new JSONObject();
        try {
            json.put("name", l.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray ja = new JSONArray();
        for (TopicInfo a : l.getActions()) {
            ja.put(TopicInfo.toJson(a));
        }
        try {
            json.put("actions", ja);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * name must be non-null, or name.equals throws. Only "alternatives" gets three identical
     * "action"/"abentry" entries; any other name yields an empty list.
     */
    public static ActionList createDefault(String name) {
        Logger.debug(ActionList.class.getSimpleName(), "Default List AND type = " + name);
        ActionList l = new ActionList();
        l.setName(name);
        if (name.equals("alternatives")) {
            l.getActions().add(new TopicInfo("action", "abentry", ""));
            l.getActions().add(new TopicInfo("action", "abentry", ""));
            l.getActions().add(new TopicInfo("action", "abentry", ""));
        }
        return l;
    }

    /**
     * Codes 1 to 8 map to fixed names, and any other value, including 0 or a negative, gives
     * "default". For example, typeName(7) returns "alternatives", which createDefault fills with
     * three entries.
     */
    public static String typeName(int type) {
        if (type == 1) {
            return "search";
        } else if (type == 2) {
            return "completed";
        } else if (type == 3) {
            return "missed";
        } else if (type == 4) {
            return "redial";
        } else if (type == 5) {
            return "autosuggest";

        } else if (type == 6) {
            return "unknown";
        } else if (type == 7) {
            return "alternatives";
        } else if (type == 8) {
            return "spam";

        } else
            return "default";
    }
}
