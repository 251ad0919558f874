package app.callinfo;

import android.content.Context;

import com.calldorado.network.db.CustomReportingList;
import com.calldorado.network.db.CustomReportingUtils;

import org.json.JSONObject;

import q.x;

import t.b;
import t.d_2;
import t.q_2;
import t.r_2;
import t.w.a.a;

/**
 * Sends stored custom reports to the reporting endpoint and removes them from local storage once
 * the server accepts them.
 */
public class ReportingSender {
    private static final String TAG = "DAG";

    private static r_2 retrofit;
    private static ReportingService api;

    private ReportingSender() {
    }

    public static ReportingService getApi(Context context) {
        // Double-checked lazy init: the unsynchronized read skips locking after the first call,
        // and the second check stops two threads that both saw null from each building a client.
        if (api == null) {
            synchronized (ReportingSender.class) {
                if (api == null) {
                    x.b builder = new x.b();
                    // The interceptor is built from the first caller's context only; later
                    // contexts passed to getApi are ignored once api is set.
                    HeaderInterceptor interceptor = new HeaderInterceptor(context);
                    builder.a(interceptor);
                    x client = builder.b();
                    r_2.b builder1 = new r_2.b();
                    builder1.b("https://adreporting-api.example");
                    builder1.a(a.f());
                    builder1.f(client);
                    retrofit = builder1.d();
                    api = retrofit.b(ReportingService.class);
                }
            }
        }
        return api;
    }

    public static String getTag() {
        return TAG;
    }

    public static void enqueue(final Context context, CustomReport report) {
        try {
            CustomReportingUtils.insertReport(context, report);
            // Every enqueue also retries all stored reports, so earlier reports left AVAILABLE
            // after a failure go out with the new one.
            dispatchPending(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dispatchPending(final Context context) {
        // The whole stored list is sent as one request, so success or failure applies to every
        // report in it together.
        CustomReportingList list = CustomReportingUtils.getReports(context);
        sendReports(context, list, new SendCallback() {
            @Override
            public void onSuccess(CustomReportingList list) {
                try {
                    // Rows are deleted only after a successful response; a failed delete leaves
                    // them stored as DISPATCHED.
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
        // Status is set before the call is queued so the stored rows show they are in flight while
        // the request runs.
        list.setStatus(context, ReportStatus.IN_DISPATCH);
        b<JSONObject> request = ReportingSender.getApi(context).reportCall(list);
        request.e(new d_2<JSONObject>() {
            @Override
            public void onFailure(b<JSONObject> call, Throwable e) {
                list.setStatus(context, ReportStatus.AVAILABLE);
                if (callback != null) {
                    // Code 0 marks a transport failure with no HTTP response, which keeps it apart
                    // from real server status codes.
                    callback.onFail(0, "Failed to reach servers");
                }
                Logger.error(TAG, "onFailure: " + e.toString());
            }

            @Override
            public void onResponse(b<JSONObject> call, q_2<JSONObject> response) {
                if (response.d()) {
                    list.setStatus(context, ReportStatus.DISPATCHED);
                    if (callback != null) {
                        callback.onSuccess(list);
                    }
                } else {
                    // A non-success response resets the list to AVAILABLE so a later dispatch
                    // sends it again.
                    list.setStatus(context, ReportStatus.AVAILABLE);
                    if (callback != null) {
                        callback.onFail(response.b(), response.e());
                    }
                }
            }
        });
    }

    public static abstract interface SendCallback {
        public void onSuccess(CustomReportingList list);

        public void onFail(int code, String message);
    }
}
