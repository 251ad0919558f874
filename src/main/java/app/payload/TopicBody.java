/*
 * Gson element holding one topic name, serialized under the JSON key topicName.
 */
package app.payload;

import com.google.gson.annotations.SerializedName;

public class TopicBody {
    @SerializedName("topicName")
    public String topicName;

    public TopicBody(String topicName){
        this.topicName = topicName;
    }
}
