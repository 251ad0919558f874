package resources.app.values;

import com.app.filemanager.R;

/** The promo list item's view ids. */
public final class Ids {
    /**
     * These are view ids; they match only in a layout that declares them.
     */
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemAnimation = R.id.itemAnimation;
}
