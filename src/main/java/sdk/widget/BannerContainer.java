package sdk.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.callbacks.OpenCloseListener;

/**
 * The box a screen's banner sits in, centred. The screen (the listener) hears the banner's outcome from the
 * ad helper's getBannerView.
 */
public class BannerContainer extends LinearLayout {
    public BannerContainer(Context context, OpenCloseListener listener) {
        super(context);
        // Vertical and centred, so a banner narrower than the box sits in the middle.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }
}
