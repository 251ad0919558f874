/*
 * Backs a RecyclerView of media items grouped under section headers, laid out in a staggered grid
 * where headers and detail rows span the full width. Each item's type number picks one of three
 * holders, and the holders' click handlers call back into the adapter through getOuter. The
 * adapter-wide selectionMode flag and each item's marked flag drive multi-selection. A long click
 * turns the mode on, plain clicks then toggle marks, and clearSelection turns it off. Outside
 * selection mode, tapping a type 1 item opens ZoomCollageActivity over all type 1 items in the
 * list.
 */
package app.recent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.filemanager.R;
import com.application.filemanager.custom.ZoomCollageActivity;
import com.application.utils.FileUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.mediabrowser.MediaItem;
import app.mediabrowser.SelectionState;

public class FolderFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private Picasso picasso;
    private PackageManager packageManager;
    private final SelectionListener listener;
    /**
     * True while the list is in multi-selection mode. Every bind reads it to show or hide the
     * checkboxes, and the click handler reads it to choose between toggling an item and opening
     * it.
     */
    boolean selectionMode;
    /**
     * Replaced wholesale by setItems. removeDeletedMedia and updateRenamedFile then edit whichever
     * list was passed in last.
     */
    private List<MediaItem> items = new ArrayList<>();

    /**
     * Called from the holder's click handler to reach openZoomCollage with this adapter.
     */
    public static void openZoomFromHolder(FolderFilesAdapter folderFilesAdapter, String filePath) {
        folderFilesAdapter.openZoomCollage(filePath);
    }

    /**
     * onSelectionChanged fires after each toggle. onItemClick fires for taps on items other than
     * type 1 outside selection mode. onItemLongClick fires on every long click, before the toggle.
     */
    public interface SelectionListener {
        void onSelectionChanged(MediaItem item);

        void onItemClick(MediaItem item);

        void onItemLongClick(MediaItem item);
    }

    public FolderFilesAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.listener = listener;
        picasso = ThumbnailRequestHandler.picasso(context);
    }

    /**
     * Returns a new list of the marked items in list order, or an empty list when nothing is
     * marked.
     */
    public List<MediaItem> getSelectedItems() {
        List<MediaItem> selection = new ArrayList<>();
        for (MediaItem mediaItem : this.items) {
            if (mediaItem.isMarked()) {
                selection.add(mediaItem);
            }
        }
        return selection;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        MediaItem item = items.get(position);
        // type 0 is a section header
        if (item.getType() == 0) {
            return 0;
        }

        // Types 1, 2 and 16 map to the grid cell (view type 1), and every other non-header type
        // maps to the full-width detail row (view type 2). For example, an item of type 4 gets
        // view type 2.
        if ((item.getType() == 1) || (item.getType() == 2) || (item.getType() == 16)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Each Picasso request shows the type icon as a placeholder until the image arrives. Types 1
     * and 16 are scaled and cropped to fill the cell; the final branch loads the file without
     * resizing.
     */
    private void loadThumbnail(@NonNull MediaItem item, @NonNull ImageView thumbView) {
        if (item.getType() == 2) {
            // The request goes through the shared Picasso instance, addressed as
            // SCHEME_APPLICATION_ICON, a colon, then the file path.
            picasso.load(ThumbnailRequestHandler.SCHEME_APPLICATION_ICON + ":" + item.getFilePath()).placeholder(FileUtils.getTypeIconResource(item.getType())).fit().centerCrop().into(thumbView);
        } else if (item.getType() == 4) {
            // No ApplicationInfo is read from the archive here, so a type 4 item that arrives
            // without one shows the generic type icon.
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
     * Collects the paths of all type 1 items in list order, publishes them through SelectionState,
     * and passes the tapped path's position as selectedindex. Example: for items [header, type 1
     * a, type 2 b, type 1 c], tapping c gives paths [a, c] and selectedindex 1. If a path appears
     * twice, indexOf returns its first occurrence.
     */
    private void openZoomCollage(String filePath) {
        ArrayList<String> selectedFiles = new ArrayList<>();
        for (MediaItem item : items) {
            if (item.getType() == 1) {
                selectedFiles.add(item.getFilePath());
            }
        }

        SelectionState.getInstance().setSelectedPaths(selectedFiles);

        Intent intent = new Intent(context, ZoomCollageActivity.class);
        intent.putExtra("selectedindex", selectedFiles.indexOf(filePath));
        context.startActivity(intent);
    }

    /**
     * Unmarks every non-header item, and the notifyDataSetChanged inside setAllSelected rebinds
     * the list so the checkboxes hide.
     */
    public void clearSelection() {
        selectionMode = false;
        setAllSelected(false);
    }

    /**
     * Stores the reference it is given rather than a copy, so later removals and renames change
     * the caller's list as well.
     */
    public void setItems(List<MediaItem> files) {
        this.items = files;
        notifyDataSetChanged();
    }

    public void removeDeletedMedia(Collection<File> deletedFiles) {
        System.out.println("FolderFilesItemAdapterNew.updateDeletedMedia " + deletedFiles);
        // Walks from the end so that removing index i does not shift the indices still to be
        // visited, and each notifyItemRemoved(i) names the item's position at that moment. Items
        // with a null path are kept. Matching uses File equality, so the deleted set must hold
        // Files with exactly these paths.
        for (int i = items.size() - 1; i >= 0; i--) {
            MediaItem item = items.get(i);
            if (item.getFilePath() != null && deletedFiles.contains(new File(item.getFilePath()))) {
                items.remove(item);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Renames only the first item whose path equals oldPath exactly, taking both path and title
     * from newFile.
     */
    public void updateRenamedFile(String oldPath, File newFile) {
        for (int i = 0; i < items.size(); i++) {
            MediaItem item = items.get(i);
            if (item.getFilePath() != null && item.getFilePath().equals(oldPath)) {
                item.setFilePath(newFile.getAbsolutePath());
                item.setTitle(newFile.getName());
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaItem item = items.get(position);

        // Headers only get their title. Media holders get listeners, checkbox state and a
        // thumbnail, then whatever their subclass adds.
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            if (headerHolder.titleView != null) {
                headerHolder.titleView.setText(item.getTitle());
            }

        } else if (holder instanceof FolderMediaHolder) {
            FolderMediaHolder gridHolder = (FolderMediaHolder) holder;

            // Listeners are reattached on every bind so that a recycled holder captures the item
            // now at this position.
            gridHolder.bind(item, listener);

            // Each view is null-checked because findViewById returns null when the inflated layout
            // lacks that id.
            if (gridHolder.checkBox != null) {
                if (selectionMode) {
                    gridHolder.checkBox.setVisibility(View.VISIBLE);
                    gridHolder.checkBox.setChecked(item.isMarked());
                } else {
                    gridHolder.checkBox.setVisibility(View.GONE);
                }
            }

            if (gridHolder.thumbView != null) {
                loadThumbnail(item, gridHolder.thumbView);
            }

            if (holder instanceof FolderVideoHolder) {
                FolderVideoHolder videoHolder = (FolderVideoHolder) holder;
                // Only types 2 and 16 show the play overlay. Visibility is set in both cases so
                // that a recycled cell does not keep the previous item's overlay.
                boolean video = (item.getType() == 2) || (item.getType() == 16);
                if (videoHolder.playView != null)
                    videoHolder.playView.setVisibility(video ? View.VISIBLE : View.GONE);
            } else if (holder instanceof FolderDetailHolder) {
                FolderDetailHolder videoHolder = (FolderDetailHolder) holder;

                if (videoHolder.sizeView != null)
                    videoHolder.sizeView.setText(Formatter.formatFileSize(context, item.getSize()));
                if (videoHolder.labelView != null)
                    videoHolder.labelView.setText(item.getTitle());
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types 2 and 0 are set to span all columns. This cast requires the RecyclerView to
        // use a StaggeredGridLayoutManager.
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_files_list_item_layout, parent, false);
            ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(true);
            return new FolderDetailHolder(itemView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_files_grid_item_layout, parent, false);
            return new FolderVideoHolder(itemView);
        } else if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_files_header, parent, false);
            ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(true);
            return new HeaderHolder(itemView);
        }

        return new FolderVideoHolder(null);
    }

    /**
     * Marks or unmarks every item except type 0 headers, then rebinds the whole list. It leaves
     * selectionMode unchanged.
     */
    public void setAllSelected(boolean selected) {
        for (MediaItem item : items) {
            if (item.getType() != 0) {
                item.setMarked(selected);
            }
        }
        notifyDataSetChanged();
    }

    public class FolderDetailHolder extends FolderMediaHolder {
        private TextView sizeView;
        private TextView labelView;

        public FolderDetailHolder(View v) {
            super(v);
            sizeView = v.findViewById(R.id.item_size);
            labelView = v.findViewById(R.id.item_label);
        }
    }

    public class FolderVideoHolder extends FolderMediaHolder {
        private ImageView playView;

        public FolderVideoHolder(View v) {
            super(v);
            playView = v.findViewById(R.id.videoPlay);
        }
    }

    public class FolderMediaHolder extends RecyclerView.ViewHolder {
        private ImageView thumbView;
        private CheckBox checkBox;

        public FolderMediaHolder(View v) {
            super(v);
            thumbView = v.findViewById(R.id.image);
            checkBox = v.findViewById(R.id.selection);
        }

        /**
         * Outside selection mode, a tap opens the collage for type 1 items and calls onItemClick
         * for the rest. Inside selection mode it toggles the item's mark.
         */
        public void bind(MediaItem item, SelectionListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("MediaViewHolder.onClick");
                    if (getOuter().selectionMode) {
                        toggleSelection(item, listener);
                    } else {
                        if (item.getType() == 1) {
                            openZoomFromHolder(getOuter(), item.getFilePath());
                        } else {
                            listener.onItemClick(item);
                        }

                    }
                }
            });

            // A long click always enters selection mode, notifies the listener, then toggles, so
            // long-pressing an already marked item unmarks it. Returning true consumes the event
            // so that no click follows.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    System.out.println("MediaViewHolder.onLongClick");
                    enterSelectionMode();
                    listener.onItemLongClick(item);
                    toggleSelection(item, listener);
                    return true;
                }
            });
        }


        /**
         * Rebinding every item makes all the checkboxes visible at once.
         */
        private void enterSelectionMode() {
            getOuter().selectionMode = true;
            getOuter().notifyDataSetChanged();
        }

        /**
         * Shows the new mark on this holder's checkbox immediately instead of waiting for a
         * rebind, then tells the listener.
         */
        private void toggleSelection(MediaItem item, SelectionListener listener) {
            item.setMarked(!item.isMarked());
            checkBox.setChecked(item.isMarked());
            listener.onSelectionChanged(item);
        }

        final FolderFilesAdapter getOuter() {
            return FolderFilesAdapter.this;
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_header);
        }
    }
}
