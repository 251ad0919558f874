/*
 * Gson request body for a session: app version, device unique id, launch count, configured app id
 * and a fixed os code. All values are collected from the Context when the constructor runs.
 */
package app.payload;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import app.adconfig.AdSdkConfig;
import app.promo.data.DeviceInfo;
import app.utils.AppUtils;

public class SessionRequest {

    @SerializedName("version")
    public String version;
    @SerializedName("unique_id")
    public String uniqueId;
    @SerializedName("launchcount")
    public String launchCount;
    /**
     * Copied from the static AdSdkConfig.appId at construction, before the constructor body
     * executes.
     */
    @SerializedName("app_id")
    public String appId = AdSdkConfig.appId;
    @SerializedName("os")
    public String os;

    public SessionRequest(Context context) {
        this.version = AppUtils.getVersion(context);
        this.uniqueId = new DeviceInfo(context).getUniqueId();
        this.launchCount = AppUtils.getLaunchCount();
        os = "1";
    }
}
