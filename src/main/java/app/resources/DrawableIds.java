/*
 * Gathers the generated drawable ids for the splash logo and the start-button background.
 */
package app.resources;

import com.app.filemanager.R;

public final class DrawableIds {
    public static final int splashLogo = R.drawable.splash_logo,
            startButtonBackground = R.drawable.start_button_bg;
}
