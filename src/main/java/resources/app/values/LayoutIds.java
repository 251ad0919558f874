package resources.app.values;

import com.app.filemanager.R;

/** The app's layout resources under the names the ad and purchase screens use. */
public final class LayoutIds {
    /**
     * These are layout resource ids for inflating; each equals its R value.
     */
    public static final int billing_item = R.layout.billing_item;
    public static final int exit_ads_dialog = R.layout.exit_ads_dialog;
    public static final int ads_more_feature_app = R.layout.ads_more_feature_app;
}
