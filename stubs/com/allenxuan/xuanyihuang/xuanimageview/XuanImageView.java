// Stand-in for XuanImageView (com.allenxuan.xuanyihuang.xuanimageview), which Maven Central does not serve.
// Pinch and double-tap zoom come from the served PhotoView library; only the members the app calls.
package com.allenxuan.xuanyihuang.xuanimageview;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

public class XuanImageView extends PhotoView {
    /** How long a double-tap zoom is held, in ms. */
    public int doubleTapScaleRunnableDelay;

    public XuanImageView(Context context) {
        super(context);
    }

    public XuanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDoubleTapScaleRunnableDelay(int delay) {
        doubleTapScaleRunnableDelay = delay;
    }
}
