/*
 * Gson binds one ad provider entry from JSON, with the keys clicklink, provider_id, ad_id and src
 * filling four String fields.
 */
package app.ads.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdEntry {

    @SerializedName("clicklink")
    @Expose
    public String clickLink;
    @SerializedName("provider_id")
    @Expose
    public String providerId;
    @SerializedName("ad_id")
    @Expose
    public String adId;
    @SerializedName("src")
    @Expose
    public String source;
}
