// Stand-in for the Calldorado SDK core's interstitial view listener (host program, not rebuilt): the
// after-call screen hears that the interstitial loaded, failed or was closed.
package app.callinfo;

public interface ViewListener {
    void onSuccess();
    void onFailed(int errorCode);
    void onClosed();
}
