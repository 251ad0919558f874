/*
 * Hosts one chooser fragment at a time in media_container, plus a bar for acting on its selection.
 * Choosers report their contents through setBucketList and setMediaItems, and their selection
 * through onBucketSelectionChanged, updateSelection and the count callbacks. The activity mirrors
 * that selection in selectedBuckets and selectedFiles, while each chooser keeps its own
 * selectedPaths. exitSelection clears both sides and lowers the shared
 * FileSizeLimits.selectedCount. It runs before an album opens, after deletes and renames, and on
 * back while the bar is shown. The view mode is shared through FileUtils.isGridView and applied to
 * each chooser view as it is created.
 */
package com.application.filemanager.folders;

import android.app.AlertDialog;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.filemanager.R;
import com.application.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.media.chooser.BucketImageFragment;
import app.media.chooser.FileRecord;
import app.media.chooser.FileSizeLimits;
import app.media.chooser.MediaChooserFragment;
import app.media.chooser.StoredFile;
import app.media.chooser.VideoChooserFragment;

/**
 * Hosts the media choosers: for "type" image the albums (BucketImageFragment), then one album's
 * images (MediaChooserFragment); for "type" video the videos (VideoChooserFragment). "page_type"
 * is the title; "no_data" shows the empty state. Long-pressed items can be shared, renamed or
 * deleted from the bar.
 */
public class MediaActivity extends AppCompatActivity implements BucketImageFragment.BucketFragmentListener,
        MediaChooserFragment.ImageSelectedListener, VideoChooserFragment.OnVideoSelectedListener, View.OnClickListener {

    public View viewModeButton;
    public View selectionBar;
    public TextView titleView;
    public String title;
    /**
     * The shown chooser's full contents, replaced through the setters; select all copies them into
     * the selection lists.
     */
    public ArrayList<FileRecord> bucketList = new ArrayList<>();
    public ArrayList<StoredFile> mediaItems = new ArrayList<>();
    /**
     * The selection as reported by the chooser; exitSelection clears both lists together.
     */
    public ArrayList<FileRecord> selectedBuckets = new ArrayList<>();
    public ArrayList<StoredFile> selectedFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        title = getIntent().getStringExtra("page_type");
        titleView = findViewById(R.id.media_title);
        titleView.setText(title);
        viewModeButton = findViewById(R.id.btn_view_mode);
        selectionBar = findViewById(R.id.selection_bar);
        for (int id : new int[]{R.id.btn_view_mode, R.id.btn_select_all, R.id.btn_share, R.id.btn_rename, R.id.btn_delete}) {
            findViewById(id).setOnClickListener(this);
        }
        // A new chooser view starts as a list: it is switched to the mode in FileUtils.isGridView.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                ViewSwitcher switcher = v.findViewById(R.id.viewSwitcher);
                // Child 1 is the grid and child 0 the list; the switcher changes only when it
                // disagrees with the shared flag.
                if (switcher != null && FileUtils.isGridShown(switcher) != FileUtils.isGridView) {
                    switcher.setDisplayedChild(FileUtils.isGridView ? 1 : 0);
                }
                // Resyncing the button on each new chooser view keeps it right after moving
                // between albums and images.
                viewModeButton.setSelected(FileUtils.isGridView);
            }
        }, false);
        // Returns before any chooser is added, so on this screen currentFragment returns null.
        if (getIntent().getBooleanExtra("no_data", false)) {
            findViewById(R.id.media_container).setVisibility(View.GONE);
            findViewById(R.id.txt_no_data).setVisibility(View.VISIBLE);
            viewModeButton.setVisibility(View.GONE);
            return;
        }
        // A restored activity already has its chooser back from the fragment manager, so one is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            // Any type other than video, a missing one included, opens the albums.
            Fragment chooser = "video".equals(getIntent().getStringExtra("type")) ? new VideoChooserFragment() : new BucketImageFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.media_container, chooser).commit();
        }
    }

    public Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.media_container);
    }

    @Override
    public void onBucketSelected(String bucketName) {
        // The albums' selection is cleared while that chooser is still shown, before the images
        // replace it.
        exitSelection();
        titleView.setText(bucketName);
        // On the back stack, so back returns to the albums; onBackPressed then resets the title.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.media_container, new MediaChooserFragment(bucketName, false))
                .addToBackStack(null).commit();
    }

    @Override
    public void onSelectionCountChanged(int count) {
        // A count of zero ends selection mode instead of showing zero selected.
        if (count == 0) {
            exitSelection();
            return;
        }
        titleView.setText(getString(R.string.media_selected, count));
        selectionBar.setVisibility(View.VISIBLE);
        // Albums can only be deleted; share shows for files, and rename only when exactly one file
        // is selected. Example: two images selected shows share but hides rename.
        boolean files = !(currentFragment() instanceof BucketImageFragment);
        findViewById(R.id.btn_share).setVisibility(files ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_rename).setVisibility(files && count == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSelectionChanged(int count) {
        onSelectionCountChanged(count);
    }

    public void setBucketList(ArrayList<FileRecord> buckets) {
        bucketList = buckets;
    }

    public void setMediaItems(ArrayList<StoredFile> items) {
        mediaItems = items;
    }

    public void onBucketSelectionChanged(FileRecord bucket) {
        // Removing before adding keeps an entry at most once when the same item is reported again;
        // both steps find the entry through equals.
        selectedBuckets.remove(bucket);
        if (bucket.selected) selectedBuckets.add(bucket);
    }

    public void updateSelection(StoredFile file) {
        // Same remove-then-add rule as for albums, so a file reported twice is not listed twice.
        selectedFiles.remove(file);
        if (file.selected) selectedFiles.add(file);
    }

    /** Leaves selection mode in the shown chooser and forgets its selection. */
    public void exitSelection() {
        Fragment f = currentFragment();
        List<String> paths = null;
        if (f instanceof BucketImageFragment) {
            BucketImageFragment buckets = (BucketImageFragment) f;
            // A chooser whose adapter isn't built yet is not cleared, but its selectedPaths are
            // still emptied below.
            if (buckets.gridAdapter != null) buckets.clearSelection();
            paths = buckets.selectedPaths;
        } else if (f instanceof MediaChooserFragment) {
            MediaChooserFragment images = (MediaChooserFragment) f;
            if (images.gridAdapter != null) images.exitSelectionMode();
            paths = images.selectedPaths;
        } else if (f instanceof VideoChooserFragment) {
            VideoChooserFragment videos = (VideoChooserFragment) f;
            if (videos.gridAdapter != null) videos.exitSelectionMode();
            paths = videos.selectedPaths;
        }
        if (paths != null) {
            // The shared count drops by this chooser's selection before its paths are cleared.
            // Example: with 3 paths and selectedCount 5 it becomes 2.
            FileSizeLimits.selectedCount -= paths.size();
            paths.clear();
        }
        selectedBuckets.clear();
        selectedFiles.clear();
        selectionBar.setVisibility(View.GONE);
        viewModeButton.setVisibility(View.VISIBLE);
        // The title goes back to the album's name inside an album, else to page_type.
        titleView.setText(f instanceof MediaChooserFragment ? ((MediaChooserFragment) f).bucketName : title);
    }

    @Override
    public void onClick(View v) {
        Fragment f = currentFragment();
        int id = v.getId();
        if (id == R.id.btn_view_mode) {
            if (f instanceof BucketImageFragment) ((BucketImageFragment) f).changeView(null);
            else if (f instanceof MediaChooserFragment) ((MediaChooserFragment) f).changeView(null);
            else if (f instanceof VideoChooserFragment) ((VideoChooserFragment) f).changeView(null);
            // The button state is read from the shared flag after the chooser has changed its
            // view.
            viewModeButton.setSelected(FileUtils.isGridView);
        } else if (id == R.id.btn_select_all) {
            if (f instanceof BucketImageFragment) {
                ((BucketImageFragment) f).setAllSelected(true);
                // All albums replace whatever was picked; the title then counts both lists, so 4
                // albums show 4 selected.
                selectedBuckets = new ArrayList<>(bucketList);
            } else {
                if (f instanceof MediaChooserFragment) ((MediaChooserFragment) f).setAllChecked(true);
                else if (f instanceof VideoChooserFragment) ((VideoChooserFragment) f).setCheckable(true);
                // Every listed file replaces the earlier file selection, whichever chooser is
                // shown.
                selectedFiles = new ArrayList<>(mediaItems);
            }
            titleView.setText(getString(R.string.media_selected, selectedBuckets.size() + selectedFiles.size()));
        } else if (id == R.id.btn_share) {
            List<String> paths = new ArrayList<>();
            for (StoredFile file : selectedFiles) paths.add(file.path);
            // Nothing is shared when no files are selected.
            if (!paths.isEmpty()) FileUtils.shareFiles(this, paths, null);
        } else if (id == R.id.btn_rename && selectedFiles.size() == 1) {
            askRename(selectedFiles.get(0));
        } else if (id == R.id.btn_delete) {
            int count = selectedBuckets.size() + selectedFiles.size();
            // No dialog when nothing is selected.
            if (count == 0) return;
            new AlertDialog.Builder(this).setTitle(R.string.media_delete)
                    .setMessage(getString(R.string.media_selected, count))
                    .setPositiveButton(R.string.media_delete, (d, w) -> deleteSelected())
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
    }

    /** Deletes the selected files, or every image of the selected albums, from disk and MediaStore. */
    public void deleteSelected() {
        Fragment f = currentFragment();
        HashSet<File> deleted = new HashSet<>();
        // On the album page only the images MediaStore lists under each album's bucket_id are
        // deleted; other files in the folder and the folder itself stay.
        if (f instanceof BucketImageFragment) {
            for (FileRecord bucket : selectedBuckets) {
                Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA}, "bucket_id=?", new String[]{String.valueOf(bucket.bucketId)}, null);
                if (c != null) {
                    while (c.moveToNext()) FileUtils.deleteFile(getContentResolver(), new File(c.getString(0)));
                    c.close();
                }
                // The parent folder of the album's path is what removeDeletedBuckets receives for
                // each selected album.
                deleted.add(new File(bucket.path).getParentFile());
            }
            // The bar and selection are reset before the chooser drops the deleted albums.
            exitSelection();
            ((BucketImageFragment) f).removeDeletedBuckets(deleted);
            return;
        }
        for (StoredFile file : selectedFiles) {
            // Only files whose deletion succeeded are passed on, so a file that failed to delete
            // stays in the list.
            if (FileUtils.deleteFile(getContentResolver(), new File(file.path))) deleted.add(new File(file.path));
        }
        exitSelection();
        if (f instanceof MediaChooserFragment) ((MediaChooserFragment) f).removeDeletedFiles(deleted);
        else if (f instanceof VideoChooserFragment) ((VideoChooserFragment) f).removeDeletedFiles(deleted);
    }

    public void askRename(StoredFile item) {
        File from = new File(item.path);
        String name = from.getName();
        int dot = name.lastIndexOf('.');
        EditText input = new EditText(this);
        // Only the name part is editable. Example: photo.jpg shows photo, while .nomedia, whose
        // dot is at 0, is shown whole.
        input.setText(dot > 0 ? name.substring(0, dot) : name);
        new AlertDialog.Builder(this).setTitle(R.string.media_rename).setView(input)
                .setPositiveButton(R.string.media_rename, (d, w) -> rename(item, input.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Renames the file on disk, keeping its extension, then the chooser's entry. */
    public void rename(StoredFile item, String newName) {
        File from = new File(item.path);
        String name = from.getName();
        int dot = name.lastIndexOf('.');
        // The old extension is appended again. Example: photo.jpg renamed to trip becomes trip.jpg
        // in the same folder.
        File to = new File(from.getParentFile(), newName + (dot > 0 ? name.substring(dot) : ""));
        // The position is looked up before the rename; an item no longer in mediaItems fails with
        // the toast.
        int position = mediaItems.indexOf(item);
        // An empty name or missing item is refused before renameFile runs, since the || tests stop
        // at the first true one.
        if (newName.isEmpty() || position < 0 || !FileUtils.renameFile(this, from, to)) {
            Toast.makeText(this, R.string.media_rename_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The new path is scanned so MediaStore learns about the renamed file.
        MediaScannerConnection.scanFile(this, new String[]{to.getAbsolutePath()}, null, null);
        // The chooser is fetched before exitSelection, then given the new name for the same
        // position.
        Fragment f = currentFragment();
        exitSelection();
        if (f instanceof MediaChooserFragment) ((MediaChooserFragment) f).renameItem(position, newName);
        else if (f instanceof VideoChooserFragment) ((VideoChooserFragment) f).renameVideo(position, newName);
    }

    @Override
    public void onBackPressed() {
        // While the bar is shown, back only ends the selection and stays on the page.
        if (selectionBar.getVisibility() == View.VISIBLE) {
            exitSelection();
            return;
        }
        super.onBackPressed();
        // After the default back handling, the title follows whichever chooser is now shown.
        titleView.setText(currentFragment() instanceof MediaChooserFragment ? ((MediaChooserFragment) currentFragment()).bucketName : title);
    }
}
