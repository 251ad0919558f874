/*
 * Sends stored ad reports to a reporting server. A new report is first written to the local store,
 * then the list read back from the store is posted in one Retrofit call. sendReports marks the
 * list IN_DISPATCH, then DISPATCHED on an HTTP 2xx or back to AVAILABLE on any failure. After a
 * success, dispatchPending deletes the sent list. The Retrofit client is built once, lazily, and
 * shared by all callers; setBaseUrl clears it so the next getApi rebuilds it against the new URL.
 */
package app.callinfo;

import android.content.Context;

import com.calldorado.network.db.CustomReportingList;
import com.calldorado.network.db.CustomReportingUtils;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReportingSender {
    private static final String TAG = "DAG";

    private static Retrofit retrofit;
    /**
     * A null value means the client must be built on the next getApi call.
     */
    private static ReportingService api;
    // The reporting server; a run points it elsewhere with setBaseUrl before the first report.
    private static String baseUrl = "https://adreporting-api.example";

    private ReportingSender() {
    }

    /**
     * Double-checked locking builds the client only once. Only the first caller's context goes
     * into the ConnectivityInterceptor; later contexts are ignored until setBaseUrl clears api.
     */
    public static ReportingService getApi(Context context) {
        if (api == null) {
            synchronized (ReportingSender.class) {
                if (api == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    ConnectivityInterceptor interceptor = new ConnectivityInterceptor(context);
                    builder.addInterceptor(interceptor);
                    OkHttpClient client = builder.build();
                    Retrofit.Builder builder1 = new Retrofit.Builder();
                    // Retrofit rejects a base URL whose path does not end in "/", so any URL
                    // passed to setBaseUrl must follow that rule.
                    builder1.baseUrl(baseUrl);
                    builder1.addConverterFactory(GsonConverterFactory.create());
                    builder1.client(client);
                    retrofit = builder1.build();
                    api = retrofit.create(ReportingService.class);
                }
            }
        }
        return api;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
        api = null;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Inserting before dispatching keeps the report in the store even if the send fails. If the
     * insert throws, the exception is printed and swallowed, and nothing is sent.
     */
    public static void enqueue(final Context context, CustomReport report) {
        try {
            CustomReportingUtils.insertReport(context, report);
            dispatchPending(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dispatchPending(final Context context) {
        CustomReportingList list = CustomReportingUtils.getReports(context);
        sendReports(context, list, new SendCallback() {
            @Override
            public void onSuccess(CustomReportingList list) {
                try {
                    // Runs only after a 2xx response, by which time the list is already marked
                    // DISPATCHED. If the delete throws, those rows stay in the store with that
                    // status.
                    CustomReportingUtils.deleteReports(context, list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String message) {
                Logger.error(TAG, "onFail: response code = " + code + ", message = " + message);
            }
        });
    }

    // Marks the list as in dispatch, then back to available on failure or dispatched on success.
    private static void sendReports(final Context context,
                                    final CustomReportingList list,
                                    final SendCallback callback) {
        list.setStatus(context, ReportStatus.IN_DISPATCH);
        Call<JSONObject> request = ReportingSender.getApi(context).reportCall(list);
        request.enqueue(new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> call, Throwable e) {
                // A transport failure with no HTTP response returns the list to AVAILABLE and
                // reports code 0, which keeps it apart from real HTTP codes.
                list.setStatus(context, ReportStatus.AVAILABLE);
                if (callback != null) {
                    callback.onFail(0, "Failed to reach servers");
                }
                Logger.error(TAG, "onFailure: " + e.toString());
            }

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // isSuccessful is true only for codes 200 to 299. Any other code takes the else
                // branch and frees the list for a later retry.
                if (response.isSuccessful()) {
                    list.setStatus(context, ReportStatus.DISPATCHED);
                    if (callback != null) {
                        callback.onSuccess(list);
                    }
                } else {
                    list.setStatus(context, ReportStatus.AVAILABLE);
                    if (callback != null) {
                        callback.onFail(response.code(), response.message());
                    }
                }
            }
        });
    }

    /**
     * Retrofit on Android delivers these callbacks on the main thread by default, so onSuccess,
     * and the delete it triggers here, run there.
     */
    public static abstract interface SendCallback {
        public void onSuccess(CustomReportingList list);

        public void onFail(int code, String message);
    }
}
