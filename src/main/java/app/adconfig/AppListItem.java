/*
 * Gson model of one app list entry: title, subtitle, icon and image sources, redirect target,
 * rating count, and the button's background, text and text colour, all as strings. Being
 * Serializable lets a TopBanner holding a list of these go through Java serialization.
 */
package app.adconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppListItem implements Serializable {
    @Expose
    @SerializedName("app_list_redirect")
    public String redirect;

    @Expose
    @SerializedName("app_list_icon_src")
    public String iconSrc;

    @Expose
    @SerializedName("app_list_src")
    public String src;

    @Expose
    @SerializedName("app_list_title")
    public String title;

    @Expose
    @SerializedName("app_list_subtitle")
    public String subtitle;

    @Expose
    @SerializedName("app_list_rate_count")
    public String rateCount;

    @Expose
    @SerializedName("app_list_button_bg")
    public String buttonBg;

    @Expose
    @SerializedName("app_list_button_text")
    public String buttonText;

    @Expose
    @SerializedName("app_list_button_text_color")
    public String buttonTextColor;
}
