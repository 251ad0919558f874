package app.media.chooser;

import androidx.fragment.app.Fragment;

/**
 * A fragment that owns grid thumbnail loads (the type of BucketGridAdapter.thumbnailOwner).
 */
public class ThumbnailFragment extends Fragment {
}
