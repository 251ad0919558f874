// Stand-in for the Calldorado SDK core's own ad error (host program, not rebuilt): an Audience
// Network error with a code of the core's.
package app.callinfo;

import com.facebook.ads.AdError;

public class LoaderAdError extends AdError {
    public LoaderAdError(int code, String message) { super(code, message); }
}
