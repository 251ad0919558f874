/*
 * Request body describing this install; the constructor fills every field from the Context and
 * helper classes, ready to be serialized.
 */
package app.adconfig;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import app.utils.AppUtils;
import app.promo.data.DeviceInfo;

public class AppInfoRequest {
    /**
     * Copies AdSdkConfig.appId when the object is built, before the constructor body runs, so a
     * later change to that value does not reach this request.
     */
    @SerializedName("app_id")
    public String appId = AdSdkConfig.appId;

    @SerializedName("version")
    public String version;

    @SerializedName("type")
    public String type;

    @SerializedName("unique_id")
    public String uniqueId;

    @SerializedName("launchcount")
    public String launchCount;

    @SerializedName("os")
    public String os;

    public AppInfoRequest(Context ctx, String type){
        this.version = AppUtils.getVersion(ctx);
        this.type = type;
        this.uniqueId = new DeviceInfo(ctx).getUniqueId();
        this.launchCount = AppUtils.getLaunchCount();
        this.os = "1";
    }

}
