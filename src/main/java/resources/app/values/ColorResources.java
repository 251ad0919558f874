package resources.app.values;

import com.app.filemanager.R;

/** The app's color resources under the names the ad and purchase screens use. */
public final class ColorResources {
    /**
     * These are color resource ids, not color values; resolve them with ContextCompat.getColor.
     */
    public static final int selected_text = R.color.selected_text;
    public static final int default_text = R.color.default_text;
}
