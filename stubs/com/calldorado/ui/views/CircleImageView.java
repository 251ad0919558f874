// Stand-in for the Calldorado SDK core's round image view (host program, not rebuilt): an ImageView
// with a fill and border colour and width.
package com.calldorado.ui.views;

import android.content.Context;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    public int borderWidth, fillColor, borderColor;
    public boolean borderOverlay;

    public CircleImageView(Context context) { super(context); }

    public void setBorderWidth(int w) { borderWidth = w; invalidate(); }
    public void setFillColor(int c) { fillColor = c; invalidate(); }
    public void setBorderColor(int c) { borderColor = c; invalidate(); }
    public void setBorderOverlay(boolean o) { borderOverlay = o; invalidate(); }
}
