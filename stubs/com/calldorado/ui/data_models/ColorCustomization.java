// Stand-in for the Calldorado SDK core's colour scheme (host program, not rebuilt): the call screens'
// colours by the core's obfuscated getter names, and the dialog colours.
package com.calldorado.ui.data_models;

import android.content.Context;
import android.graphics.Color;

public class ColorCustomization {
    public int main = Color.parseColor("#1b76d3");
    public int spam = Color.parseColor("#E53935");
    public int border = Color.WHITE;
    public int icon = Color.DKGRAY;

    /** Caller colour: spam red, else the main colour. */
    public int b0(boolean isSpam) { return isSpam ? spam : main; }
    public int a0() { return border; }
    public int m() { return main; }
    public int g0(boolean dark) { return dark ? Color.WHITE : icon; }
    public int t(Context context) { return main; }

    public int getBackgroundColor() { return Color.WHITE; }
    public int getTitleTextColor() { return Color.BLACK; }
    public int getMessageTextColor() { return Color.DKGRAY; }
}
