package app.payload;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import app.adconfig.AdSdkConfig;
import app.promo.data.DeviceInfo;
import app.utils.AppUtils;

/**
 * Gson request body registering a device under the given push registration id, along with country,
 * screen, launch count, app and OS versions, device version, virtual and unique ids, configured
 * app id and a fixed os code. Everything except the registration id is gathered in the constructor
 * from the Context, so the body is complete as soon as it is built.
 */
public class RegistrationRequest {
	@SerializedName("gcmid")
	public String gcmId;
	@SerializedName("country")
	public String country;
	@SerializedName("screen")
	public String screen;
	@SerializedName("launchcount")
	public String launchCount;
	@SerializedName("version")
	public String version;
	@SerializedName("osversion")
	public String osVersion;
	@SerializedName("dversion")
	public String dVersion;
	@SerializedName("virtual_id")
	public String virtualId;
	@SerializedName("unique_id")
	public String uniqueId;
	/**
	 * Taken from the static AdSdkConfig.appId when the instance is created.
	 */
	@SerializedName("app_id")
	public String appId = AdSdkConfig.appId;
	@SerializedName("os")
	public String os;

	public RegistrationRequest(Context context, String gcmRegId) {
		System.out.println("here is the gcm id "+gcmRegId);
		// Stored unchanged under the JSON key gcmid; no check is made for null or empty ids.
		gcmId = gcmRegId;
		country = AppUtils.getCountry(context);
		screen = AppUtils.getScreen(context);
		launchCount = AppUtils.getLaunchCount();
		version = AppUtils.getVersion(context);
		osVersion = AppUtils.getOsVersion(context);
		dVersion = AppUtils.getDeviceVersion(context);
		// The virtual and unique ids come from two separate DeviceInfo instances built on the same
		// Context.
		virtualId = new DeviceInfo(context).getVirtualId();
		uniqueId = new DeviceInfo(context).getUniqueId();
		os = "1";

	}
}
