/*
 * Holds the angles, scale and colour for one progress arc and turns a progress fraction into a
 * Path. The paint stays null until applyPaint is called, and applyPaint sets this arc's colour on
 * the very Paint object it is given.
 */
package app.ui.arc;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class ProgressArc {

    private float startAngle;
    private float endAngle;
    private Paint paint;
    private float scale;
    private final int color;

    public ProgressArc(float scale, int color) {
        this.scale = scale;
        this.color = color;
    }

    /**
     * The arc always starts at -90 degrees, the top of the box, and sweeps clockwise by (start +
     * end + 90) times progress. Example: start 0, end 270 and progress 0.5 give (0 + 270 + 90)
     * times 0.5, a 180 degree sweep.
     */
    protected Path createArcPath(float progress, RectF mArcBox) {
        float START_ANGLE_MAX = -90;
        float angle = getStartAngle();
        float angle2 = getEndAngle();
        float len = ((angle + angle2) - START_ANGLE_MAX) * progress;

        Path arcPath = new Path();
        arcPath.addArc(mArcBox, START_ANGLE_MAX, len);
        return arcPath;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getEndAngle() {
        return endAngle;
    }

    public float getScale() {
        return scale;
    }

    public void applyPaint(Paint p) {
        this.paint = p;
        paint.setColor(color);
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public void setEndAngle(float endAngle) {
        this.endAngle = endAngle;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

}
