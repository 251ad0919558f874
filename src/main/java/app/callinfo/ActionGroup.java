/*
 * Holds a named list of CardAction items and converts it to and from org.json objects under the
 * keys "name" and "actions", handing each item to CardAction.fromJson and CardAction.toJson.
 */
package app.callinfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionGroup {

    private String name = "vp-wic-mute";
    /**
     * Starts empty rather than null, so toJson can loop over a freshly created group.
     */
    private ArrayList<CardAction> actions = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes the caller makes alter this group.
     */
    public ArrayList<CardAction> getActions() {
        return actions;
    }

    public void setActions(ArrayList<CardAction> actions) {
        this.actions = actions;
    }

    /**
     * Missing or unreadable keys leave the defaults in place. The list is assigned only after the
     * loop finishes, so one non-object element in "actions" discards every parsed item and the
     * group keeps its empty list.
     */
    public static ActionGroup fromJson(JSONObject object) {
        ActionGroup groupObj = new ActionGroup();

        try {
            groupObj.setName(object.getString("name"));
        } catch (JSONException e) {
        }

        try {
            JSONArray array = object.getJSONArray("actions");
            ArrayList<CardAction> actionItems = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                actionItems.add(CardAction.fromJson(array.getJSONObject(i)));
            }

            groupObj.setActions(actionItems);
        } catch (JSONException e) {
        }

        return groupObj;
    }

    public static JSONObject toJson(ActionGroup actionGroup) {

        if (actionGroup == null) return null;

        JSONObject object = new JSONObject();

        try {
            object.put("name", actionGroup.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray array = new JSONArray();
        for (CardAction itemObj : actionGroup.getActions()) {
            array.put(CardAction.toJson(itemObj));
        }
        try {
            object.put("actions", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return object;
    }
}
