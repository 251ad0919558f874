/*
 * Feeds a view's touch events to a GestureDetector created on the first touch, then maps a single
 * tap to onClick and a fling to one of four swipe callbacks. The fling's larger axis picks the
 * direction, and the movement must pass both the distance and the speed threshold. The callbacks
 * do nothing unless a subclass overrides them.
 */
package app.gesture.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns the touches on a view into a tap or a swipe in one of four directions; subclasses override
 * the callbacks they need.
 */
public abstract class SwipeTouchListener implements View.OnTouchListener {
    /**
     * Both limits are raw pixels and pixels per second, not dp, so on denser screens the same
     * finger movement must cover more physical distance.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;
    private GestureDetector detector;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (detector == null) {
            detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true on down keeps the detector receiving the rest of the gesture,
                    // which the tap-up and fling callbacks need.
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    onClick();
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // The first event can be null when the detector did not see the down, so no
                    // direction can be worked out.
                    if (e1 == null) return false;
                    float dx = e2.getX() - e1.getX();
                    float dy = e2.getY() - e1.getY();
                    // Example: dx = 150, dy = -40 and velocityX = 800 is horizontal, passes both
                    // limits and calls onSwipeRight; dx = 80 returns false as too short.
                    if (Math.abs(dx) > Math.abs(dy)) {
                        if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY) return false;
                        if (dx > 0) onSwipeRight(); else onSwipeLeft();
                    } else {
                        if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY) return false;
                        if (dy > 0) onSwipeBottom(); else onSwipeTop();
                    }
                    return true;
                }
            });
        }
        // The detector's result is returned as onTouch's, so the view treats a touch as consumed
        // when a down or a recognized gesture was handled.
        return detector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    public void onClick() {
    }
}
