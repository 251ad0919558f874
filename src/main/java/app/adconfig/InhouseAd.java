/*
 * Gson model of one in-house ad: type, click link, image source, campaign type and HTML, all
 * strings; its "campType" key is mixed-case, unlike the rest.
 */
package app.adconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InhouseAd {
    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("clicklink")
    public String clickLink;

    @Expose
    @SerializedName("src")
    public String src;

    @Expose
    @SerializedName("campType")
    public String campType;

    @Expose
    @SerializedName("html")
    public String html;

}
