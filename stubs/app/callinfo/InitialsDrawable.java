// Stand-in for the Calldorado SDK core's letter avatar (host program, not rebuilt): a round shape with
// the given text drawn in its centre.
package app.callinfo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class InitialsDrawable extends ShapeDrawable {
    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width, height;

    private InitialsDrawable(Builder b, String text, int color) {
        super(new OvalShape());
        this.text = text;
        this.width = b.width;
        this.height = b.height;
        getPaint().setColor(color);
        textPaint.setColor(b.textColor);
        textPaint.setTextSize(b.fontSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (b.bold) textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public String getText() { return text; }

    @Override public int getIntrinsicWidth() { return width; }
    @Override public int getIntrinsicHeight() { return height; }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawText(text, getBounds().centerX(), getBounds().centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        int width = -1, height = -1, textColor, fontSize = 32;
        boolean bold;

        public Builder beginConfig() { return this; }
        public Builder width(int w) { width = w; return this; }
        public Builder height(int h) { height = h; return this; }
        public Builder textColor(int c) { textColor = c; return this; }
        public Builder fontSize(int s) { fontSize = s; return this; }
        public Builder bold() { bold = true; return this; }
        public Builder endConfig() { return this; }
        public InitialsDrawable buildRound(String text, int color) { return new InitialsDrawable(this, text, color); }
    }
}
