// Stand-in for the Calldorado SDK core's in-call overlay drag handler (host program, not rebuilt;
// obfuscated name): dragging moves the overlay up and down.
package com.calldorado.ui.wic;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

public class Qmq implements View.OnTouchListener {
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final ConstraintLayout layout;
    private final GestureDetector detector;
    private float lastY;

    public Qmq(Context context, boolean dismissable, GestureDetector detector, WindowManager windowManager,
               Object unused, WindowManager.LayoutParams params, ConstraintLayout layout) {
        this.detector = detector;
        this.windowManager = windowManager;
        this.params = params;
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (detector != null) detector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            params.y += (int) (event.getRawY() - lastY);
            if (windowManager != null && layout != null && layout.isAttachedToWindow()) windowManager.updateViewLayout(layout, params);
        }
        lastY = event.getRawY();
        return true;
    }
}
