// Stand-in for the Calldorado SDK core's offline error (host program, not rebuilt): thrown by
// ConnectivityInterceptor when no network is connected, so the call fails.
package app.callinfo;

import java.io.IOException;

public class NoConnectivityException extends IOException {
    public NoConnectivityException() { super("No connectivity"); }
}
