package app.media.chooser;

import android.content.Context;

import java.util.ArrayList;

/**
 * The list flavour of the bucket adapter; it shares BucketGridAdapter's rows and members.
 */
public class BucketListAdapter extends BucketGridAdapter {
    /**
     * Adds nothing to BucketGridAdapter; every argument goes to it unchanged.
     */
    public BucketListAdapter(Context context, int textViewResourceId, ArrayList<FileRecord> objects, boolean gridMode) {
        super(context, textViewResourceId, objects, gridMode);
    }
}
