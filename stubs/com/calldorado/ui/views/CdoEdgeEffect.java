// Stand-in for the Calldorado SDK core's list edge glow (host program, not rebuilt).
package com.calldorado.ui.views;

import android.content.Context;
import android.widget.EdgeEffect;

public class CdoEdgeEffect extends EdgeEffect {
    public CdoEdgeEffect(Context context) { super(context); }
}
