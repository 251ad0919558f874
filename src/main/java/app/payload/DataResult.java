/*
 * Gson-mapped response holding one string read from the JSON field named data.
 */
package app.payload;

import com.google.gson.annotations.SerializedName;

public class DataResult {
    @SerializedName("data")
    public String data;

}
