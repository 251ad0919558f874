/*
 * Gson body wrapping a single request id, serialized under the JSON key reqid.
 */
package app.payload;

import com.google.gson.annotations.SerializedName;

public class RequestIdBody {
    @SerializedName("reqid")
    public String requestId;

    public RequestIdBody(String requestId) {
        this.requestId = requestId;
    }
}
