package app.callinfo;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link span whose underline can be switched on or off. The text colour is always a fixed blue,
 * regardless of theme.
 */
public class UnderlineClickableSpan extends ClickableSpan {
    private boolean isUnderline = true;

    public UnderlineClickableSpan(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(isUnderline); // set to true or false to remove underline
        ds.setColor(Color.parseColor("#1b76d3"));
    }

    /**
     * This always throws, so the span has to be subclassed with onClick overridden before it
     * receives clicks.
     */
    @Override
    public void onClick(View v) {
        throw new NullPointerException();
    }
}
