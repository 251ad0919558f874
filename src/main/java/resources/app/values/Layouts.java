package resources.app.values;

import com.app.filemanager.R;

/** The promo list item's layout. */
public final class Layouts {
    /**
     * This is a layout resource id for inflating, equal to its R value.
     */
    public static final int type6Item = R.layout.type6_item;
}
