/*
 * Gson model of the reply's game service block, all strings; its link reads the key "Link", and
 * Gson matches keys case-sensitively.
 */
package app.adconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameService {
    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("sub_title")
    public String subTitle;

    @Expose
    @SerializedName("icon")
    public String icon;

    @Expose
    @SerializedName("Link")
    public String link;

    @Expose
    @SerializedName("show_status")
    public String showStatus;
}
