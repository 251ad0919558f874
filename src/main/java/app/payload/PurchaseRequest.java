package app.payload;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import app.adconfig.AdSdkConfig;
import app.promo.data.DeviceInfo;
import app.utils.AppUtils;

/**
 * Gson request body for a purchase, pairing the given product id with app version, device unique
 * id, launch count, configured app id and a fixed os code. Apart from the product id, every value
 * is gathered from the Context at construction time.
 */
public class PurchaseRequest {

    @SerializedName("product_id")
    public String productId;
    @SerializedName("version")
    public String version;
    @SerializedName("unique_id")
    public String uniqueId;
    @SerializedName("launchcount")
    public String launchCount;
    /**
     * Read from the static AdSdkConfig.appId when the object is created, before the constructor
     * body runs.
     */
    @SerializedName("app_id")
    public String appId = AdSdkConfig.appId;
    @SerializedName("os")
    public String os;

    public PurchaseRequest(Context context, String productId) {
        // Stored exactly as passed; a null product id is kept and serialized as whatever the Gson
        // instance does with nulls.
        this.productId = productId;
        this.version = AppUtils.getVersion(context);
        this.uniqueId = new DeviceInfo(context).getUniqueId();
        this.launchCount = AppUtils.getLaunchCount();
        os = "1";
    }
}
