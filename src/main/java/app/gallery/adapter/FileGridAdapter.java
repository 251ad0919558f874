/*
 * Backs a RecyclerView grid of files for one media category, drawing each cell from the category
 * string and tracking a set of selected files. updateItems replaces the list and the category and
 * empties the selection. onBindViewHolder hands each file to FileViewHolder.bind and wires the
 * long-press and checkbox handlers. A long press turns on selectionMode, which makes every rebound
 * cell show its checkbox; the long press and toggleItem add or remove files in selectedFiles and
 * report the count to the FileSelectionListener. Plain taps reach onFileClicked only while
 * selectionMode is off, and share and delete act on selectedFiles.
 */
package app.gallery.adapter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.filemanager.R;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import app.fetch.ValueHolder;
import app.media.util.MediaUtils;
import app.media.util.VideoThumbnailHandler;

import java.io.File;
import java.util.ArrayList;

public class FileGridAdapter extends RecyclerView.Adapter<FileGridAdapter.FileViewHolder> {

    /**
     * Backing list shown by the grid. updateItems replaces this reference with the caller's list,
     * and both delete methods remove entries from that same list.
     */
    public ArrayList<File> files = new ArrayList<>();
    /**
     * Files picked in selection mode. Membership is tested with File.equals, which compares path
     * names, so two File objects for the same path count as one entry.
     */
    public ArrayList<File> selectedFiles = new ArrayList<>();
    public Context context;
    public FileSelectionListener listener;
    /**
     * When true, bind shows a checkbox on every cell and taps no longer open files. A long press
     * sets it, and clearSelection and both delete methods clear it.
     */
    public boolean selectionMode;
    /**
     * Category key matched in bind's switch; one value decides how every cell in the current list
     * is drawn.
     */
    public String category;
    public Picasso picasso;

    public FileGridAdapter(Context context, FileSelectionListener listener) {
        this.context = context;
        this.listener = listener;

        // A Picasso instance of the grids' own, so the video-thumbnail handler can serve the
        // custom scheme.
        // The singleton from Picasso.get() does not know that scheme.
        picasso = VideoThumbnailHandler.picasso(context);
    }

    /**
     * Swaps in a new list and category and drops any previous selection. selectionMode is left as
     * it was, so a grid already in selection mode keeps showing checkboxes after the update.
     */
    public void updateItems(ArrayList<File> files, String category) {
        this.files = files;
        this.category = category;
        Log.d("GridListVieworSingle", "Test ItemUpdate..." + this.category);
        notifyDataSetChanged();
        // The clear comes after notifyDataSetChanged, which only schedules a rebind, so the cells
        // drawn afterwards already see an empty selection.
        selectedFiles.clear();
    }

    public void shareFiles(ArrayList<File> files) {
        ArrayList<Uri> fileUris = new ArrayList<>();
        for (int i = files.size() - 1; i >= 0; i--) {
            fileUris.add(Uri.parse("file://" + files.get(i).getPath()));
        }
        shareUris(fileUris);
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.own_gallary_whats_items, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the grid shows nothing instead of failing.
        return files != null ? files.size() : 0;
    }

    /**
     * Callbacks the owning screen implements: one for a tap outside selection mode, and one for
     * each change in the number of selected files.
     */
    public interface FileSelectionListener {
        void onFileClicked(File file);

        void onSelectionCountChanged(int count);
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, final int position) {
        holder.bind(files.get(position), category);

        // A long press enters selection mode and toggles this file in the selection.
        // notifyDataSetChanged then rebinds all cells, so each one shows its checkbox with the
        // matching checked state.
        holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                System.out.println("GridListViewAdaptorSingle.onLongClick here " + position);
                selectionMode = true;
                // Posts a ValueHolder holding 9999L on the default EventBus for subscribers
                // elsewhere, once per long press.
                EventBus.getDefault().post(new ValueHolder(9999L));
                if (selectionMode) {
                    if (selectedFiles.contains(files.get(position))) {
                        selectedFiles.remove(files.get(position));
                    } else {
                        selectedFiles.add(files.get(position));
                    }
                }
                notifyDataSetChanged();
                listener.onSelectionCountChanged(selectedFiles.size());
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });
        // A checkbox tap toggles only this file. toggleItem sets the box directly instead of
        // rebinding the whole grid.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleItem(view, position);
            }
        });
    }

    /**
     * Adds the file at position to the selection if it is absent and removes it otherwise, then
     * mirrors the result on the view. The view must be a CheckBox or the cast throws
     * ClassCastException. Selection mode itself is not changed here.
     */
    public final void toggleItem(View view, int position) {
        CheckBox checkBox = (CheckBox) view;
        if (selectedFiles.contains(files.get(position))) {
            selectedFiles.remove(files.get(position));
            checkBox.setChecked(false);
        } else {
            selectedFiles.add(files.get(position));
            checkBox.setChecked(true);
        }
        listener.onSelectionCountChanged(selectedFiles.size());
    }

    /**
     * Holds one cell's views and the file it last bound. Taps on the cell and on its row layout
     * both go to onClick.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView, defaultIcon, videoIcon;
        public RelativeLayout rowLayout;
        public CheckBox checkBox;
        public File file;
        public TextView sizeText;

        public FileViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            sizeText = itemView.findViewById(R.id.fileSize);
            imageView = (ImageView) itemView.findViewById(R.id.galleryImage);
            videoIcon = (ImageView) itemView.findViewById(R.id.videoPlay);
            rowLayout = itemView.findViewById(R.id.rl);
            defaultIcon = (ImageView) itemView.findViewById(R.id.imageDefault);
            checkBox = itemView.findViewById(R.id.checkbox);
            rowLayout.setOnClickListener(this);
        }

        /**
         * Sets every view the category touches because cells are recycled: a cell last used for a
         * video may be reused for a document. A category with no case leaves the image, icons and
         * size text as the previous binding left them.
         */
        public void bind(File file, String category) {
            this.file = file;

            // Outside selection mode the checkbox is removed from the layout. Inside selection
            // mode its checked state follows selectedFiles.
            if (!selectionMode) {
                checkBox.setVisibility(View.GONE);
            } else {
                if (selectedFiles.contains(file)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setVisibility(View.VISIBLE);
            }
            Log.d("ViewHolder", "Test setData..." + category);
            switch (category) {
                case "Image":
                    // Images load from the file through the shared Picasso.get() instance, scaled
                    // to fill the cell and cropped to its centre.
                    Picasso.get().load(new File(file.getPath())).fit().centerCrop().into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                    videoIcon.setVisibility(View.GONE);
                    defaultIcon.setVisibility(View.GONE);
                    sizeText.setVisibility(View.GONE);
                    break;
                case "Gif":
                    // Gif thumbnails go through the video handler using the scheme-prefixed path,
                    // for example "<scheme>:/sdcard/a.gif". This case sets imageView visible,
                    // since a recycled cell may have hidden it.
                    picasso.load(VideoThumbnailHandler.videoScheme + ":" + file.getPath()).into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                    videoIcon.setVisibility(View.VISIBLE);
                    defaultIcon.setVisibility(View.GONE);
                    sizeText.setVisibility(View.GONE);
                    break;
                case "Video":
                    // Videos use the adapter's own Picasso with the scheme-prefixed path and are
                    // cropped to fill the cell like images. Gifs above load without fit and
                    // centerCrop.
                    picasso.load(VideoThumbnailHandler.videoScheme + ":" + file.getPath()).fit().centerCrop().into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                    videoIcon.setVisibility(View.VISIBLE);
                    defaultIcon.setVisibility(View.GONE);
                    sizeText.setVisibility(View.GONE);
                    break;
                case "Doc":
                    // Non-visual categories show a fixed icon and the file size formatted by
                    // MediaUtils.formatSize instead of a thumbnail.
                    defaultIcon.setVisibility(View.VISIBLE);
                    defaultIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.doc_icon));
                    imageView.setVisibility(View.GONE);
                    videoIcon.setVisibility(View.GONE);
                    sizeText.setText("" + MediaUtils.formatSize(file.length()));
                    sizeText.setVisibility(View.VISIBLE);
                    break;
                case "Audio":
                    defaultIcon.setVisibility(View.VISIBLE);
                    defaultIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.audio_icon));
                    imageView.setVisibility(View.GONE);
                    videoIcon.setVisibility(View.GONE);
                    sizeText.setText("" + MediaUtils.formatSize(file.length()));
                    sizeText.setVisibility(View.VISIBLE);
                    break;
                case "WallPaper":
                    defaultIcon.setVisibility(View.VISIBLE);
                    defaultIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.wallpaper_icon));
                    imageView.setVisibility(View.GONE);
                    videoIcon.setVisibility(View.GONE);
                    sizeText.setText(MediaUtils.formatSize(file.length()));
                    sizeText.setVisibility(View.VISIBLE);
                    break;
                case "Database":
                    defaultIcon.setVisibility(View.VISIBLE);
                    defaultIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.database_icon));
                    imageView.setVisibility(View.GONE);
                    videoIcon.setVisibility(View.GONE);
                    sizeText.setText("" + MediaUtils.formatSize(file.length()));
                    sizeText.setVisibility(View.VISIBLE);
                    break;
                case "Voice":
                    defaultIcon.setVisibility(View.VISIBLE);
                    defaultIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.voice_icon));
                    imageView.setVisibility(View.GONE);
                    videoIcon.setVisibility(View.GONE);
                    sizeText.setText("" + MediaUtils.formatSize(file.length()));
                    sizeText.setVisibility(View.VISIBLE);
                    break;
                case "ProfilePic":
                    defaultIcon.setVisibility(View.VISIBLE);
                    defaultIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.profile_pic_icon));
                    imageView.setVisibility(View.GONE);
                    videoIcon.setVisibility(View.GONE);
                    sizeText.setText("" + MediaUtils.formatSize(file.length()));
                    sizeText.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            if (!selectionMode && listener != null) {
                selectionMode = false;
                listener.onFileClicked(file);
            }
        }
    }

    /**
     * Deletes each selected file that still exists with File.delete and removes it from the grid
     * list on success. A file that no longer exists is skipped and does not count as a failure, so
     * allDeleted stays true for it. Any failed delete switches the toast to the partial-failure
     * message.
     */
    public void deleteSelectedItems() {
        boolean allDeleted = true;
        for (File f : selectedFiles) {
            if (f.exists()) {
                if (f.delete()) {
                    files.remove(f);
                } else {
                    allDeleted = false;
                }
                // Asks MediaUtils to rescan each existing file after the attempt, whether or not
                // the delete succeeded.
                MediaUtils.scanMediaFile(context, f);
            }
        }
        System.out.println("GridListViewAdaptorSingle.selectedItemDelete single");
        selectedFiles.clear();
        selectionMode = false;
        // Posts a sticky ValueHolder of 8888L, so a subscriber that registers later still receives
        // the latest one.
        EventBus.getDefault().postSticky(new ValueHolder(8888L));
        if (allDeleted) {
            Toast.makeText(context, "File deleted sucessfully!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Some files could not be deleted", Toast.LENGTH_SHORT).show();
        }
        notifyDataSetChanged();
    }

    /**
     * Leaves selection mode and empties the selection; the rebind then hides every checkbox.
     */
    public void clearSelection() {
        selectionMode = false;
        selectedFiles.clear();
        notifyDataSetChanged();
    }

    /**
     * Shares the current selection but keeps it and stays in selection mode.
     */
    public void shareSelected() {
        shareFiles(selectedFiles);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedFiles.size();
    }

    /**
     * Builds an ACTION_SEND_MULTIPLE intent with the Uris as EXTRA_STREAM and a promotional line
     * naming the app as EXTRA_TEXT, then opens the system chooser.
     */
    public final void shareUris(ArrayList<Uri> files) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi, Download this cool and fast performance  " + context.getResources().getString(R.string.app_name) + " app from https://play.google.com/store/apps/details?id=" + context.getPackageName());

        shareIntent.setType("*/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);

        Intent chooserIntent = new Intent("SHARE_ACTION");
        chooserIntent.putExtra("test", "test");

        // Broadcast PendingIntent for the SHARE_ACTION action with request code 0.
        // FLAG_UPDATE_CURRENT updates the extras of a matching pending intent, and FLAG_IMMUTABLE
        // stops receivers from filling it in.
        PendingIntent shareIntent1 = PendingIntent.getBroadcast(context, 0, chooserIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The createChooser overload that takes an IntentSender exists from API 22, where the
        // sender fires after the user picks a target. Older releases get the plain chooser.
        if (Build.VERSION.SDK_INT >= 22) {
            context.startActivity(Intent.createChooser(shareIntent, "Share", shareIntent1.getIntentSender()));
        } else {
            context.startActivity(Intent.createChooser(shareIntent, "Share"));
        }
    }

    /**
     * Works like deleteSelectedItems but also removes directories along with their contents.
     * Success is judged by whether the path still exists after deleteRecursive, because that
     * method returns nothing. A path that survives, even if partly emptied, counts as a failure
     * and stays in the list.
     */
    public void deleteSelectedFilesRecursive() {
        boolean allDeleted = true;
        for (File f : selectedFiles) {
            if (f.exists()) {
                deleteRecursive(f.getAbsoluteFile());
                if (f.exists()) {
                    allDeleted = false;
                } else {
                    files.remove(f);
                }
            }
        }
        System.out.println("GridListViewAdaptorSingle.selectedItemDelete single");
        selectedFiles.clear();
        selectionMode = false;
        EventBus.getDefault().postSticky(new ValueHolder(8888L));
        if (allDeleted) {
            Toast.makeText(context, "File deleted sucessfully!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Some files could not be deleted", Toast.LENGTH_SHORT).show();
        }
        notifyDataSetChanged();
    }

    /**
     * Depth-first delete: for a directory, each child is handled before the entry itself. Failures
     * are ignored here, so callers check whether the path still exists afterwards.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        File[] children = fileOrDirectory.isDirectory() ? fileOrDirectory.listFiles() : null;
        if (children != null) {
            // listFiles() returns null when a directory cannot be read. Children are deleted
            // first, because a non-empty directory cannot be deleted.
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }
}
