/*
 * Gson model of a push reply: status and message strings plus a nested PushData that defaults to
 * an empty object.
 */
package app.promo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("pushData")
    @Expose
    public PushData pushData = new PushData();
    @SerializedName("message")
    @Expose
    public String message;
}
