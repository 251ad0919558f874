/*
 * Before calling startRequest, a caller sets the request data and, optionally, a URL. startRequest
 * copies that data into the given DataResult, serializes it with Gson and posts it asynchronously
 * on one shared OkHttp client. Both outcomes are posted to the main looper, tagged with the
 * caller's reqCode so that one listener can tell its requests apart. loadBitmap uses the same
 * client synchronously.
 */
package app.promo.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.app.filemanager.R;
import com.google.gson.Gson;

import java.io.IOException;

import app.payload.DataResult;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the request data, wrapped in a DataResult, to the notification server and hands the reply
 * body to the listener on the main thread. The server's address is the system property
 * "push.server.url", else the string push_server_url, unless setUrl names another.
 */
public class RequestTask {

    /**
     * One client serves every task and image load, so OkHttp's connection pool and threads are
     * shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Context context;
    private final ResponseListener listener;
    private final int reqCode;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String requestData;
    private String url;

    public RequestTask(Context context, ResponseListener listener, int reqCode) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.reqCode = reqCode;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void startRequest(DataResult dataResult) {
        // The passed DataResult is modified: its data field is overwritten with what
        // setRequestData stored, or null if it was never called.
        dataResult.data = requestData;
        // A URL from setUrl wins; otherwise the system property is used, and the string resource
        // is only the default that getProperty falls back to.
        String url = this.url != null ? this.url
                : System.getProperty("push.server.url", context.getString(R.string.push_server_url));
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(JSON, new Gson().toJson(dataResult))).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage can be null; String.valueOf turns that into the text "null", so the
                // listener always receives a string.
                mainHandler.post(() -> listener.onError(String.valueOf(e.getMessage()), reqCode));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read and the response closed here on
                // OkHttp's thread. The posted lambda keeps only the string and the success flag;
                // the status code stays readable after close.
                String body = response.body() != null ? response.body().string() : "";
                boolean ok = response.isSuccessful();
                response.close();
                mainHandler.post(() -> {
                    if (ok) listener.onSuccess(body, reqCode, false);
                    else listener.onError(response.code() + " " + body, reqCode);
                });
            }
        });
    }

    /** Fetches an image for a notification; call it off the main thread. Null when it fails. */
    public static Bitmap loadBitmap(String url) {
        // A null or empty URL returns before any network call.
        if (url == null || url.isEmpty()) return null;
        // try-with-resources closes the response whether or not decoding succeeds; any exception,
        // including a malformed URL rejected by Request.Builder, yields null.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() && response.body() != null
                    ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
