/*
 * Has the same five JSON keys and string fields as Button1Config, but it is a separate type, so
 * the two cannot be swapped for each other.
 */
package app.promo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Button2Config {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("buttontext")
    @Expose
    public String buttonText;
    @SerializedName("buttontextcolor")
    @Expose
    public String buttonTextColor;
    @SerializedName("click_type")
    @Expose
    public String clickType;
    @SerializedName("click_value")
    @Expose
    public String clickValue;
}
