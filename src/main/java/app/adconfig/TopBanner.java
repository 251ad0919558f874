/*
 * Gson model of a top banner: an image source, a click type and its value, and a list of
 * AppListItem entries that stays null when "app_list" is absent.
 */
package app.adconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopBanner implements Serializable {
    @Expose
    @SerializedName("banner_scr")
    public String scr;

    @Expose
    @SerializedName("banner_click_type")
    public String clickType;

    @Expose
    @SerializedName("banner_click_value")
    public String clickValue;

    @Expose
    @SerializedName("app_list")
    public List<AppListItem> appList;
}
