// Stand-in: the Calldorado SDK core's ViewListener as the waterfall hands it on (host program, not rebuilt).
package app.callinfo;

public interface InterstitialViewListener extends ViewListener {
}
