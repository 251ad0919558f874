// Stand-in for the Calldorado SDK core's waterfall result listener (host program, not rebuilt).
package app.callinfo;

public interface InterstitialStatusListener {
    void onInterstitialLoaded();
    void onInterstitialFailed();
}
