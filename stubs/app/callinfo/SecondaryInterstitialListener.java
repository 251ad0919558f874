// Stand-in for the Calldorado SDK core's second waterfall result listener (host program, not rebuilt).
package app.callinfo;

public interface SecondaryInterstitialListener {
    void onInterstitialLoaded(CallScreenBase interstitial);
    void onInterstitialFailed();
}
