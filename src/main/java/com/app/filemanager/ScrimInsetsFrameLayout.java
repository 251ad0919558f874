/*
 * Paints a scrim drawable over the system-window inset bands on the four edges of a frame layout.
 * fitSystemWindows keeps a copy of the insets, turns drawing on only when a drawable exists,
 * schedules a redraw and passes the insets to an optional callback. draw then paints the bands
 * over the children. The drawable's callback is tied to window attachment, so the drawable can
 * invalidate this view only while it is attached.
 */
package com.app.filemanager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import app.theme.AttrIds;

public class ScrimInsetsFrameLayout extends FrameLayout {

    public Rect insets;
    public Drawable scrimDrawable;
    public OnInsetsCallback insetsCallback;
    public Rect tempRect = new Rect();
    public ScrimInsetsFrameLayout(Context ct, AttributeSet attr) {
        super(ct, attr);
        this.initAttributes(ct, attr, 0);
    }

    public final void initAttributes(Context context, AttributeSet attributeSet, int style) {
        // Index 0 of the attribute list from AttrIds holds the scrim drawable, and drawing stays
        // off until insets arrive.
        TypedArray tA = context.obtainStyledAttributes(attributeSet, AttrIds.attributeIds, style, 0);
        if(tA != null) {
            this.scrimDrawable = tA.getDrawable(0);
            tA.recycle();
            this.setWillNotDraw(true);
        }
    }

    public void draw(Canvas canvas) {
        super.draw(canvas);
        int w = this.getWidth();
        int h = this.getHeight();
        // Nothing is painted before the first fitSystemWindows call.
        if(this.insets != null && this.scrimDrawable != null) {
            int sc = canvas.save();
            // Shifting by the scroll offset keeps the bands on the visible edges while the content
            // scrolls.
            canvas.translate((float)this.getScrollX(), (float)this.getScrollY());
            // With w=1080, h=1920 and insets of 63 at the top and 126 at the bottom, the top band
            // spans y 0 to 63 and the bottom band spans 1794 to 1920. The side bands span only 63
            // to 1794, so corners are not painted twice.
            this.tempRect.set(0, 0, w, this.insets.top);
            this.scrimDrawable.setBounds(this.tempRect);
            this.scrimDrawable.draw(canvas);
            this.tempRect.set(0, h - this.insets.bottom, w, h);
            this.scrimDrawable.setBounds(this.tempRect);
            this.scrimDrawable.draw(canvas);
            this.tempRect.set(0, this.insets.top, this.insets.left, h - this.insets.bottom);
            this.scrimDrawable.setBounds(this.tempRect);
            this.scrimDrawable.draw(canvas);
            this.tempRect.set(w - this.insets.right, this.insets.top, w, h - this.insets.bottom);
            this.scrimDrawable.setBounds(this.tempRect);
            this.scrimDrawable.draw(canvas);
            canvas.restoreToCount(sc);
        }
    }

    /**
     * super is not called, so the insets are never applied as padding, and returning true marks
     * them consumed.
     */
    public boolean fitSystemWindows(Rect insets) {
        // The Rect is copied so later changes to the passed object do not move the stored bands.
        this.insets = new Rect(insets);
        this.setWillNotDraw(this.scrimDrawable == null);
        ViewCompat.postInvalidateOnAnimation(this);
        if(this.insetsCallback != null) {
            this.insetsCallback.onInsetsChanged(insets);
        }

        return true;
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(this.scrimDrawable != null) {
            // While attached, the drawable can invalidate this view when its state or animation
            // changes.
            this.scrimDrawable.setCallback(this);
        }

    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(this.scrimDrawable != null) {
            // Clearing the callback stops a detached view from being invalidated and released from
            // the drawable.
            this.scrimDrawable.setCallback(null);
        }

    }

    public void setOnInsetsCallback(OnInsetsCallback insetsCallback) {
        this.insetsCallback = insetsCallback;
    }

    public interface OnInsetsCallback {
        void onInsetsChanged(Rect insets);
    }
}
