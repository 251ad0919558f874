/*
 * An OkHttp interceptor that fails each request with NoConnectivityException when the device has
 * no connected active network, and otherwise passes it down the chain. When the application's
 * logging check passes, it also logs the request URL and body, the time taken, the response
 * headers, the response body and the status code. Failures are split by whether the request had
 * already been handed to the chain.
 */
package app.callinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calldorado.CalldoradoApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class ConnectivityInterceptor implements Interceptor {
    private static final String TAG = "alu";

    private Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    /**
     * True only when ConnectivityManager reports an active network that is connected; a null
     * active network counts as offline. This check runs again for every intercepted request.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (isNetworkAvailable()) {
            // Logs the request and response bodies when enabled in the configuration
            if (CalldoradoApplication.d(context).q().k().u()) {
                Request request = chain.request();
                Response response = null;
                boolean sent = false;
                try {
                    long t1 = System.nanoTime();
                    Logger.log(TAG, String.format("--> Sending request %s", request.url()));
                    // Writing the body into a scratch buffer lets it be logged as UTF-8 text
                    // before the call is made.
                    Buffer sync = new Buffer();
                    request.body().writeTo(sync);
                    Logger.log(TAG, "Req body " + sync.readUtf8());
                    // Set just before proceed, so any exception from proceed onward takes the
                    // rethrow path in the catch block.
                    sent = true;
                    response = chain.proceed(request);
                    // Elapsed nanoseconds are divided by 1e6 for milliseconds: 12,345,678 ns is
                    // logged as 12.3ms.
                    long t2 = System.nanoTime();

                    Logger.log(TAG, String.format("<-- Received response for %s in %.1fms%n%s",
                            response.request().url(), (t2 - t1) / 1e6d, response.headers()));

                    // The body is read here, so the response is rebuilt with a copy of it
                    MediaType contentType = response.body().contentType();
                    String res = response.body().string();
                    Logger.log(TAG, "Res body: " + res + ", code: " + response.code());
                    response.close();
                    // The new body is built from the decoded string, so it is re-encoded with the
                    // charset of contentType, or UTF-8 when none is given, rather than keeping the
                    // original bytes.
                    ResponseBody body = ResponseBody.create(contentType, res);
                    Response.Builder builder = response.newBuilder();
                    builder.body(body);
                    return builder.build();

                } catch (Exception e) {
                    // Exceptions before the request is sent are printed here and the call goes
                    // ahead; later ones close the response and are rethrown.
                    if (response != null) {
                        response.close();
                    }
                    if (sent) {
                        if (e instanceof IOException) {
                            throw (IOException) e;
                        }
                        throw (RuntimeException) e;
                    }
                    e.printStackTrace();
                    // The fallback proceeds with a rebuilt copy of the original request, without
                    // logging.
                    return chain.proceed(chain.request().newBuilder().build());
                }

            } else {
                return chain.proceed(chain.request().newBuilder().build());
            }
        } else {
            throw new NoConnectivityException();
        }
    }
}
