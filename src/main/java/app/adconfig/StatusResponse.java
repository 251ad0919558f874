/*
 * Gson maps the JSON keys app_status, message and status onto the three String fields of a status
 * reply.
 */
package app.adconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("app_status")
    @Expose
    public String appStatus;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("status")
    @Expose
    public String status;

}
