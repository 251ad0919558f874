package app.callinfo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A topic descriptor. All fields default to the empty string, never null, when the object is built
 * through the no-arg constructor.
 */
public class TopicInfo implements Serializable {
    public String type = "";
    public String name = "";
    public String topicId = "";

    public TopicInfo() {
    }

    public TopicInfo(String type, String name, String topicId) {
        this.type = type;
        this.name = name;
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Each key is read on its own, so a missing key leaves that field as "" and parsing of the
     * others still goes ahead.
     */
    public static TopicInfo fromJson(JSONObject json) {

        TopicInfo topicInfo = new TopicInfo();
        try {
            topicInfo.setType(json.getString("type"));
        } catch (JSONException ignore) {
        }

        try {
            topicInfo.setName(json.getString("name"));
        } catch (JSONException ignore) {
        }

        try {
            // The JSON key is hyphenated "topic-id". This differs from the field name, and toJson
            // writes the same key so a round trip still matches.
            topicInfo.setTopicId(json.getString("topic-id"));
        } catch (JSONException ignore) {
        }

        return topicInfo;

    }

    /**
     * Returns null for null input. This is the inverse of fromJson, and it uses the same three
     * keys.
     */
    public static JSONObject toJson(TopicInfo topicInfo) {
        if (topicInfo == null) {
            return null;
        }
        JSONObject object = new JSONObject();


        try {
            object.put("type", topicInfo.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            object.put("name", topicInfo.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            object.put("topic-id", topicInfo.getTopicId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
