package resources.app.values;

import com.app.filemanager.R;

/** The app's drawable resources under the names the ad and purchase screens use. */
public final class DrawableResources {
    /**
     * These are drawable resource ids; load them through the resources, e.g.
     * ContextCompat.getDrawable.
     */
    public static final int selected_background = R.drawable.selected_background;
    public static final int default_background = R.drawable.default_background;
}
