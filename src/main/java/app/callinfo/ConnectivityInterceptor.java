package app.callinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calldorado.CalldoradoApplication;

import java.io.IOException;

import q.a0;
import q.c0;
import q.d0;
import q.u_2;
import q.v;

import r.c_2;

/**
 * Interceptor that stops a call early when the device has no connected network.
 */
public class ConnectivityInterceptor implements u_2 {
    private static final String TAG = "alu";

    private Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    public c0 intercept(u_2.a chain) throws IOException {
        if (isNetworkAvailable()) {
            // Logs the request and response bodies when enabled in the configuration
            if (CalldoradoApplication.d(context).q().k().u()) {
                a0 request = chain.d();
                try {
                    long t1 = System.nanoTime();
                    Logger.log(TAG, String.format("--> Sending request %s", request.j()));
                    c_2 sync = new c_2();
                    request.a().f(sync);
                    Logger.log(TAG, "Req body " + sync.y());
                    c0 response = chain.c(request);
                    long t2 = System.nanoTime();

                    // The nanoTime difference divided by 1e6 gives milliseconds; for example,
                    // 2,500,000 ns prints as 2.5ms.
                    Logger.log(TAG, String.format("<-- Received response for %s in %.1fms%n%s",
                            response.u().j(), (t2 - t1) / 1e6d, response.n()));

                    // The body is read here, so the response is rebuilt with a copy of it
                    v contentType = response.d().j();
                    String res = response.d().o();
                    Logger.log(TAG, "Res body: " + res + ", code: " + response.j());
                    response.i0();
                    d0 body = d0.l(contentType, res);
                    c0.a builder = response.q();
                    builder.b(body);
                    return builder.c();

                } catch (Exception e) {
                    // Exceptions from the logging path are printed here and not rethrown.
                    e.printStackTrace();
                    return chain.c(chain.d().h().a());
                }

            } else {
                return chain.c(chain.d().h().a());
            }
        } else {
            // Thrown before the chain is called, so nothing goes out while offline.
            throw new NoConnectivityException();
        }
    }
}
