/*
 * Shows up to four recent media items, as grid cells or full-width detail rows depending on each
 * item's type number. Holders forward taps: type 1 items open ZoomCollageActivity over every type
 * 1 item in the full list, and other items go to the listener. The listener must be a
 * RecentFilesFragment, because opening the collage casts it to that class, stores the tapped item
 * on it and starts the activity from it. Type 4 items have their ApplicationInfo read from the
 * archive on bind and cached on the item.
 */
package app.recent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.filemanager.R;
import com.application.filemanager.custom.ZoomCollageActivity;
import com.application.recentfiles.RecentFilesFragment;
import com.application.utils.FileUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.mediabrowser.MediaItem;
import app.mediabrowser.SelectionState;

public class RecentFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;
    /**
     * The full list is kept even though getItemCount caps the display at four, because
     * openZoomCollage reads all of it.
     */
    List<MediaItem> items;
    private Picasso picasso;
    private PackageManager packageManager;
    private final RecentFilesAdapter.RecentFilesListener listener;

    public static void startZoomFromHolder(RecentFilesAdapter recentFilesAdapter,
                                           MediaItem selectedItem, int index) {
        recentFilesAdapter.openZoomCollage(selectedItem, index);
    }

    public interface RecentFilesListener {
        void onItemClick(MediaItem item);
    }

    public RecentFilesAdapter(Context context, List<MediaItem> items, RecentFilesListener listener) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.items = items;
        this.listener = listener;
        picasso = ThumbnailRequestHandler.picasso(context);
    }

    @Override
    public int getItemCount() {
        // At most four recent files are shown
        return items.size() > 4 ? 4 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        MediaItem item = items.get(position);

        // Types 1, 2 and 16 become grid cells (view type 1) and the rest become detail rows (view
        // type 2); this adapter has no header type.
        if ((item.getType() == 1)
                || (item.getType() == 2)
                || (item.getType() == 16)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Reads package info from the archive at the item's path. Setting sourceDir and
     * publicSourceDir to that path lets the package manager load the archive's icon. If
     * getPackageArchiveInfo returns null, the item is left without app info.
     */
    private void loadApkInfo(MediaItem recentFileItem) {
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(recentFileItem.getFilePath(), 0);
        if (packageInfo != null) {
            packageInfo.applicationInfo.sourceDir = recentFileItem.getFilePath();
            packageInfo.applicationInfo.publicSourceDir = recentFileItem.getFilePath();
            recentFileItem.setAppInfo(packageInfo.applicationInfo);
        }
    }

    private void loadThumbnail(@NonNull MediaItem item, @NonNull ImageView thumbView) {
        if (item.getType() == 2) {
            picasso.load(ThumbnailRequestHandler.SCHEME_APPLICATION_ICON + ":" + item.getFilePath()).placeholder(FileUtils.getTypeIconResource(item.getType())).fit().centerCrop().into(thumbView);
        } else if (item.getType() == 4) {
            // A successful read is stored on the item, so each archive is parsed only once. A
            // failed read is retried on every bind.
            if (item.getAppInfo() == null) {
                loadApkInfo(item);
            }
            if (item.getAppInfo() != null) {
                Drawable icon = packageManager.getApplicationIcon(item.getAppInfo());
                thumbView.setImageDrawable(icon);
            } else {
                thumbView.setImageResource(FileUtils.getTypeIconResource(item.getType()));
            }
        } else if ((item.getType() == 1) || (item.getType() == 16)) {
            Picasso.get().load(new File(item.getFilePath())).placeholder(FileUtils.getTypeIconResource(item.getType())).fit().centerCrop().into(thumbView);
        } else {
            Picasso.get().load(new File(item.getFilePath())).placeholder(FileUtils.getTypeIconResource(item.getType())).into(thumbView);
        }
    }

    /**
     * Builds the path list from all items, not just the four shown, so the collage includes type 1
     * items past the fourth. Example: for items [type 1 a, type 4 b, type 1 c], tapping c gives
     * [a, c] and selectedindex 1.
     */
    private void openZoomCollage(MediaItem item, int index) {


        // Only type 1 items go into the collage, so the tapped one is looked up among them.
        ArrayList<String> selectedFiles = new ArrayList<>();
        for (MediaItem mediaItem : items) {
            if (mediaItem.getType() == 1) {
                selectedFiles.add(mediaItem.getFilePath());
            }
        }

        SelectionState.getInstance().setSelectedPaths(selectedFiles);

        // Throws ClassCastException unless the listener is a RecentFilesFragment.
        RecentFilesFragment recentFilesFragment = (RecentFilesFragment) listener;


        Intent intent = new Intent(context, ZoomCollageActivity.class);
        // Because the fragment starts the activity with request code 111, the result is delivered
        // to that fragment.
        recentFilesFragment.selectedItem = item;
        intent.putExtra("selectedindex", selectedFiles.indexOf(item.getFilePath()));
        recentFilesFragment.startActivityForResult(intent, 111);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaItem item = items.get(position);
        // Every holder this adapter creates extends RecentBaseHolder, so this cast holds.
        RecentBaseHolder gridHolder = (RecentBaseHolder) holder;

        gridHolder.bind(item, listener);

        // thumbView is not null-checked here, so both item layouts must contain the image id.
        loadThumbnail(item, gridHolder.thumbView);

        if (holder instanceof RecentVideoHolder) {
            RecentVideoHolder videoHolder = (RecentVideoHolder) holder;
            boolean video = (item.getType() == 2) || (item.getType() == 16);
            if (videoHolder.playView != null)
                videoHolder.playView.setVisibility(video ? View.VISIBLE : View.GONE);
        } else if (holder instanceof RecentDetailHolder) {
            RecentDetailHolder videoHolder = (RecentDetailHolder) holder;

            if (videoHolder.sizeView != null)
                videoHolder.sizeView.setText(Formatter.formatFileSize(context, item.getSize()));
            if (videoHolder.labelView != null)
                videoHolder.labelView.setText(item.getTitle());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Detail rows span every column, which requires a StaggeredGridLayoutManager; grid cells
        // take a single column.
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_list_item_layout, parent, false);
            ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(true);
            return new RecentDetailHolder(itemView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_grid_item_layout, parent, false);
            return new RecentVideoHolder(itemView);
        }

        return new RecentBaseHolder(null);
    }

    public class RecentDetailHolder extends RecentBaseHolder {
        private TextView sizeView;
        private TextView labelView;

        public RecentDetailHolder(View v) {
            super(v);
            sizeView = v.findViewById(R.id.item_size);
            labelView = v.findViewById(R.id.item_label);
        }
    }

    public class RecentVideoHolder extends RecentBaseHolder {
        private ImageView playView;

        public RecentVideoHolder(View v) {
            super(v);
            playView = v.findViewById(R.id.videoPlay);
        }
    }

    public class RecentBaseHolder extends RecyclerView.ViewHolder {
        private ImageView thumbView;

        public RecentBaseHolder(View v) {
            super(v);
            thumbView = v.findViewById(R.id.image);
        }

        /**
         * Only a click handler is attached, because this adapter has no selection mode and no
         * long-click behaviour.
         */
        public void bind(MediaItem item, RecentFilesAdapter.RecentFilesListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (item.getType() == 1) {
                        startZoomFromHolder(getOuter(), item, getAdapterPosition());
                    } else {
                        listener.onItemClick(item);
                    }

                }
            });
        }

        final RecentFilesAdapter getOuter() {
            return RecentFilesAdapter.this;
        }
    }
}
