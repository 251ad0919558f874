// Stand-in for the Calldorado SDK core's icon-font view (host program, not rebuilt): one glyph of the
// given font, drawn as text in a colour and size.
package com.calldorado.ui.views;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public class SvgFontView extends TextView {
    public SvgFontView(Context context, int fontRes) {
        super(context);
        setText("?");
    }

    public void setColor(int color) { setTextColor(color); }

    public void setSize(int size) { setTextSize(TypedValue.COMPLEX_UNIT_PX, size); }
}
