/*
 * Gson model that carries one string, read from or written to the "data" key.
 */
package app.payload;

import com.google.gson.annotations.SerializedName;

public class DataWrapper {
    @SerializedName("data")
    public String data;
}
