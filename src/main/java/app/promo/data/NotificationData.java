/*
 * Gson model of one notification: its display text, colours, image sources and click target, along
 * with vibration, sound and cancel settings. All of these arrive as strings, and two nested button
 * configs complete the model. Nothing here checks or converts values, so readers of these fields
 * must handle nulls and parse flags themselves.
 */
package app.promo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationData {

    @SerializedName("status")
    @Expose
    public String status;
    /**
     * HandlerFactory compares this with type1 to type5, ignoring case, to pick a handler; null or
     * any other value yields no handler.
     */
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("icon_src")
    @Expose
    public String iconSrc;
    @SerializedName("banner_src")
    @Expose
    public String bannerSrc;
    @SerializedName("headertext")
    @Expose
    public String headerText;
    @SerializedName("headertextcolor")
    @Expose
    public String headerTextColor;
    @SerializedName("footertext")
    @Expose
    public String footerText;
    @SerializedName("footertextcolor")
    @Expose
    public String footerTextColor;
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
    @SerializedName("vibration")
    @Expose
    public String vibration;
    @SerializedName("sound")
    @Expose
    public String sound;
    @SerializedName("cancelable")
    @Expose
    public String cancelable;
    /**
     * The field initializers run through the default constructor, so JSON without a button key
     * still leaves a non-null, empty config here.
     */
    @SerializedName("button1")
    @Expose
    public Button1Config button1 = new  Button1Config();
    @SerializedName("button2")
    @Expose
    public Button2Config button2 = new Button2Config();

}
