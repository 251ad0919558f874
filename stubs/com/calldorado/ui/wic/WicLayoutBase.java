// Stand-in for the Calldorado SDK core's in-call overlay layout (host program, not rebuilt).
package com.calldorado.ui.wic;

import android.content.Context;
import android.widget.FrameLayout;

public class WicLayoutBase extends FrameLayout {
    public WicLayoutBase(Context context) { super(context); }
}
