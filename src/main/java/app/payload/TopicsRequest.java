/*
 * Gson request body listing app topics alongside app version, device unique id, launch count,
 * configured app id and a fixed os code. The constructor wraps each caller-supplied topic string
 * in a TopicBody and appends it to the topics list, so the list serializes as an array of objects
 * rather than plain strings.
 */
package app.payload;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.adconfig.AdSdkConfig;
import app.promo.data.DeviceInfo;
import app.utils.AppUtils;

public class TopicsRequest {

    @SerializedName("version")
    public String version;
    @SerializedName("unique_id")
    public String uniqueId;
    @SerializedName("os")
    public String os;
    @SerializedName("launchcount")
    public String launchCount;
    @SerializedName("app_id")
    public String appId = AdSdkConfig.appId;
    @SerializedName("app_topics")
    @Expose
    public ArrayList<TopicBody> topics = new ArrayList<>();

    public TopicsRequest(Context context,ArrayList<String> topics){
        this.version = AppUtils.getVersion(context);
        this.launchCount = AppUtils.getLaunchCount();
        this.os="1";
        this.uniqueId = new DeviceInfo(context).getUniqueId();
        // Order and duplicates are kept as given: for example ["news","news"] becomes
        // [{"topicName":"news"},{"topicName":"news"}]. A null list throws NullPointerException
        // here.
        for(int i =0;i<topics.size();i++){
            TopicBody topicBody = new TopicBody(topics.get(i));
            this.topics.add(topicBody);
        }
    }
}
