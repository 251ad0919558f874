package resources.app.values;

import com.app.filemanager.R;

/** The app's style resources under the names the ad and purchase screens use. */
public final class ThemeResources {
    /**
     * This is a style resource id, e.g. passed as the theme of a bottom sheet dialog.
     */
    public static final int bottom_sheet_dialog_theme = R.style.bottom_sheet_dialog_theme;
}
