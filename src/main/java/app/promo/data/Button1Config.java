/*
 * Holds the settings of one button as Gson reads them from JSON. Each field is mapped to the
 * lowercase key named in its annotation, and every value, status included, stays a string.
 */
package app.promo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Button1Config {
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
