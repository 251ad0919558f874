package app.payload;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import app.adconfig.AdSdkConfig;
import app.promo.data.DeviceInfo;
import app.utils.AppUtils;

/**
 * Gson request body reporting an install referrer together with a device profile: version, unique
 * id, country, screen, OS and device versions, launch count, app id and a fixed os code. The
 * constructor stores the referrer string unchanged and pulls every other value from AppUtils and
 * DeviceInfo using the supplied Context, so all fields are populated at creation.
 */
public class ReferrerRequest {

    @SerializedName("version")
    public String version;
    @SerializedName("unique_id")
    public String uniqueId;
    @SerializedName("os")
    public String os;
    @SerializedName("screen")
    public String screen;
    @SerializedName("country")
    public String country;
    @SerializedName("osversion")
    public String osVersion;
    @SerializedName("dversion")
    public String dVersion;
    @SerializedName("launchcount")
    public String launchCount;
    @SerializedName("referrer")
    public String referrer;
    /**
     * Copied from the static AdSdkConfig.appId during construction, ahead of the constructor body.
     */
    @SerializedName("app_id")
    public String appId = AdSdkConfig.appId;

    public ReferrerRequest(Context context,String referrer){
        this.version = AppUtils.getVersion(context);
        // The referrer is the only value supplied by the caller; it is not validated or trimmed
        // here.
        this.referrer=referrer;
        this.uniqueId = new DeviceInfo(context).getUniqueId();
        this.country = AppUtils.getCountry(context);
        this.screen = AppUtils.getScreen(context);
        this.osVersion = AppUtils.getOsVersion(context);
        this.dVersion = AppUtils.getDeviceVersion(context);
        this.launchCount = AppUtils.getLaunchCount();
        os="1";
    }
}
