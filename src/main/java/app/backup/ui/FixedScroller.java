/*
 * Scroller that ignores any requested duration and always animates over its own duration field,
 * 200 ms unless changed, in both startScroll forms.
 */
package app.backup.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedScroller extends Scroller {

    public int duration = 200;

    public FixedScroller(Context context, Interpolator interper) {
        super(context, interper);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy,
                            int duration) {
        // The caller's duration argument is discarded in favour of the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
