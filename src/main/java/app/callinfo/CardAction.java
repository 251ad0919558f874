/*
 * Describes one card action by type, name and topic id. It maps the name to a fixed integer code,
 * and it reads and writes the three fields as JSON, using the key "topic-id" for the topic id.
 */
package app.callinfo;

import org.json.JSONException;
import org.json.JSONObject;

public class CardAction {

    /**
     * Fields start as empty strings, and the no-argument constructor used by fromJson leaves them
     * that way for absent keys.
     */
    public String type = "";
    public String name = "";
    public String topicId = "";

    public CardAction(String type, String name, String topicId) {
        this.type = type;
        this.name = name;
        this.topicId = topicId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }

    /**
     * Returns the code for an exact, case-sensitive name match: "car_block" gives 650, while
     * "Car_Block" and any unlisted name give 0. The name must not be null, because a switch on a
     * null String throws NullPointerException. The type is only logged and never changes the
     * result.
     */
    public int getCode() {
        Logger.debug("CardListAction", "name = " + name + ",      type = " + type);

        switch (name) {
            case "car_settings":
                return 640;
            case "car_native":
                return 660;
            case "car_sendsms":
                return 630;
            case "car_addcontact":
                return 620;
            case "car_fastreply":
                return 610;
            case "car_callback":
                return 600;
            case "car_block":
                return 650;
            case "favourite":
                return 670;
            case "search":
                return 690;
            case "no_answer":
                return 680;
            case "alternative_card":
                return 740;

            case "feature":
                return 720;
            case "quotes":
                return 520;
            case "facts":
                return 510;
            case "nativead":
                return 500;
            case "calllog":
                return 480;
            case "searchgoogle":
                return 460;
            case "rate":
                return 450;
            case "reminder":
                return 440;
            case "nativeaction":
                return 400;
            case "greetings":
                return 430;
            case "corona":
                return 321;
            case "maps":
                return 320;
            case "callinfo":
                return 300;
            case "abentry":
                return 350;
            case "email":
                return 340;
            case "ads":
                return 360;
            case "warn":
                return 370;
            case "bannerfree":
                return 380;
            case "helpus":
                return 390;
            case "carousel":
                return 410;
            case "contactinfo":
                return 420;
        }

        return 0;
    }

    /**
     * Each key is read in its own try block, so an absent "type" does not stop "name" or
     * "topic-id" from being read. Absent keys keep the empty-string defaults.
     */
    public static CardAction fromJson(JSONObject object) {
        CardAction actionObj = new CardAction();

        try {
            actionObj.setType(object.getString("type"));
        } catch (JSONException e) {
        }

        try {
            actionObj.setName(object.getString("name"));
        } catch (JSONException e) {
        }

        try {
            actionObj.setTopicId(object.getString("topic-id"));
        } catch (JSONException e) {
        }

        return actionObj;
    }

    /**
     * fromJson needs this constructor, because it fills the fields through the setters after
     * construction.
     */
    public CardAction() {
    }

    /**
     * Returns null for null input. A failure putting "type" or "name" is printed, while a failure
     * on "topic-id" is dropped silently. Either way the object is returned with whatever keys were
     * written.
     */
    public static JSONObject toJson(CardAction actionObj) {

        if (actionObj == null) return null;

        JSONObject object = new JSONObject();

        try {
            object.put("type", actionObj.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            object.put("name", actionObj.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            object.put("topic-id", actionObj.getTopicId());
        } catch (JSONException e) {
        }

        return object;
    }
}
