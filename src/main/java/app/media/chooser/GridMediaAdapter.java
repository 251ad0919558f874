package app.media.chooser;

import android.content.Context;

import java.util.List;

/**
 * The grid flavour of the media adapter; it shares MediaListAdapter's rows and members.
 */
public class GridMediaAdapter extends MediaListAdapter {
    /**
     * Adds nothing to MediaListAdapter; every argument goes to it unchanged.
     */
    public GridMediaAdapter(Context context, int resourceId, List<StoredFile> items, boolean isVideo, boolean isWhatsApp) {
        super(context, resourceId, items, isVideo, isWhatsApp);
    }
}
