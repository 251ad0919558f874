// Stand-in for the Calldorado SDK core's view helpers (host program, not rebuilt).
package com.calldorado.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.WindowManager;

public class ViewUtil {
    /** A round background of the given colour and size behind the view. */
    public static void D(View view, int color, int size) {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(color);
        bg.setSize(size, size);
        view.setBackground(bg);
    }

    /** The view drawn into a bitmap. */
    public static Bitmap j(View view) {
        int w = Math.max(1, view.getLayoutParams() != null && view.getLayoutParams().width > 0 ? view.getLayoutParams().width : 100);
        int h = Math.max(1, view.getLayoutParams() != null && view.getLayoutParams().height > 0 ? view.getLayoutParams().height : 100);
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Tints the drawable. */
    public static void e(Drawable drawable, int color) {
        if (drawable != null) drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static int getOverlayWindowType(Activity activity) {
        return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    /** Dims the view while pressed. */
    public static void applyClickEffect(Context context, View view, boolean enabled) {
        if (!enabled) return;
        view.setOnTouchListener((v, e) -> {
            v.setAlpha(e.getAction() == android.view.MotionEvent.ACTION_DOWN ? 0.6f : 1f);
            return false;
        });
    }
}
