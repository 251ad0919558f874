// Stand-in for the Calldorado SDK core's in-call overlay controller (host program, not rebuilt).
package com.calldorado.ui.wic;

public class WICController {
    public boolean shown;

    /** The overlay was placed and is shown. */
    public void t() { shown = true; }

    public android.view.View overlay;

    /** The overlay view, when one is shown. */
    public android.view.View h() { return overlay; }
}
