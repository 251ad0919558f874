/*
 * Gson model of the in-house ad reply: a status, a message and one InhouseAd, which starts as an
 * empty object so an absent key leaves it non-null.
 */
package app.adconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InhouseResponse {
    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("inhouseresponse")
    public InhouseAd inhouseResponse = new InhouseAd();

}
