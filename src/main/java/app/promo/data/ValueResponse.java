/*
 * Gson model with the status, reqvalue and message keys, keeping reqvalue at the top level instead
 * of nesting it.
 */
package app.promo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValueResponse {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("reqvalue")
    @Expose
    public String reqValue;
    @SerializedName("message")
    @Expose
    public String message;

}
