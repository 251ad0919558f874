package app.adconfig;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.Logger;
import app.payload.DataResult;

/**
 * Unwraps a server reply of the form {"data": "..."} and hands the inner text on.
 */
public class ApiClient {

    public interface ApiClientCallback {
        void onResponse(String data);
    }

    // A reply that is not such an object gives null, which the callbacks drop.
    public void handleResponse(String response, ApiClientCallback callback) {
        DataResult result = null;
        try {
            // An empty reply gives a null result, and a reply without a data key gives a null data
            // field.
            result = new Gson().fromJson(response, DataResult.class);
        } catch (JsonParseException e) {
            Logger.log("ApiClient.handleResponse " + e);
        }
        // The callback always runs exactly once, with null in both of those cases.
        callback.onResponse(result != null ? result.data : null);
    }
}
