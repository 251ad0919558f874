/*
 * Gson model of the exit dialog's content: message text, bottom banner image, both buttons' text
 * and colours, and a nested TopBanner with its header. Being Serializable lets the whole tree,
 * down to TopBanner's app list, go through Java serialization.
 */
package app.adconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExitPrompt implements Serializable {
    @Expose
    @SerializedName("exit_msz_text")
    public String messageText;

    @Expose
    @SerializedName("exit_buttom_banner_src")
    public String bannerSrc;

    @Expose
    @SerializedName("exit_pos_button_text")
    public String posButtonText;

    @Expose
    @SerializedName("exit_pos_button_bg")
    public String posButtonBg;

    @Expose
    @SerializedName("exit_pos_button_textcolor")
    public String posButtonTextColor;

    @SerializedName("exit_neg_button_text")
    public String negButtonText;

    @Expose
    @SerializedName("exit_neg_button_bg")
    public String negButtonBg;

    @Expose
    @SerializedName("exit_neg_button_textcolor")
    public String negButtonTextColor;

    @Expose
    @SerializedName("topbanner")
    public TopBanner topBanner;

    @Expose
    @SerializedName("top_banner_header")
    public String topBannerHeader;
}
