/*
 * Lists the device's videos from MediaStore, either one bucket or all of them, in a grid and a
 * list that are built from the same item list. The user can play a video or pick several. A long
 * press puts the pressed view into selection mode by swapping its play click listener for the
 * selection listener, and exitSelectionMode swaps it back. Each toggle checks the size and count
 * limits in FileSizeLimits and keeps selectedPaths and the static selectedCount in step. It then
 * stores the selected paths as the host activity's result. The host must be a MediaActivity that
 * implements OnVideoSelectedListener.
 */
package app.media.chooser;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.app.filemanager.R;
import com.application.filemanager.folders.MediaActivity;
import com.application.utils.FileUtils;

import app.mediabrowser.MediaProjections;
import app.ads.AdHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class VideoChooserFragment extends Fragment implements OnScrollListener {
    /**
     * Holds the result of the latest query; populateAdapters reads it and each load replaces it.
     */
    public Cursor cursor;
    public int dataColumnIndex;
    public static final Uri externalContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;


    public ViewSwitcher viewSwitcher;
    public View rootView;

    public GridMediaAdapter gridAdapter;
    public MediaListAdapter listAdapter;


    public OnVideoSelectedListener listener;
    /**
     * Paths in the order they were selected; toggleSelection returns them under the "list" extra
     * of the result intent.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Built by populateAdapters and passed to both adapters; it stays null until a query returns
     * at least one row.
     */
    public ArrayList<StoredFile> videos;
    public GridView gridView;
    public ListView listView;
    /**
     * Null means onCreateView loads every video instead of one bucket.
     */
    public String bucketName = null;

    /**
     * The retained instance keeps the selection across configuration changes. The views and
     * adapters are built again for each new host activity.
     */
    public VideoChooserFragment(String bucketName) {
        this.bucketName = bucketName;
        setRetainInstance(true);
    }
public VideoChooserFragment() {
        setRetainInstance(true);
    }

    /**
     * Installed only after a long press; the adapter cast follows FileUtils.isGridView, so the
     * clicked view must match the current view mode.
     */
    public OnItemClickListener selectionClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            StoredFile item;
            if (FileUtils.isGridView)
                item = ((GridMediaAdapter) parent.getAdapter()).getItem(position);
            else
                item = ((MediaListAdapter) parent.getAdapter()).getItem(position);

            toggleSelection(item);
        }
    };


    public OnItemClickListener playClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            // May show a full-screen ad before the player starts.
            stopMediaSession();


            StoredFile item;
            if (FileUtils.isGridView)
                item = ((GridMediaAdapter) parent.getAdapter()).getItem(position);
            else
                item = ((MediaListAdapter) parent.getAdapter()).getItem(position);

            File videoFile = new File(item.path);
            // The authority is the package name plus ".provider"; getUriForFile throws
            // IllegalArgumentException if no FileProvider with that authority covers the file.
            Uri videoUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", videoFile);
            Intent videoIntent = new Intent(Intent.ACTION_VIEW);
            videoIntent.setDataAndType(videoUri, "video/*");
            // The read grant lets the chosen player open the content URI without storage
            // permission of its own.
            videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(videoIntent);

        }
    };
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails as soon as the fragment is attached, instead of at the first toggle, when the
            // host cannot receive count changes.
            listener = (OnVideoSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnVideoSelectedListener");
        }
    }

    public interface OnVideoSelectedListener {
         void onSelectionCountChanged(int count);
    }

    public void loadBucketVideos(String bucketDisplayName) {
        String selection = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + "=?";
        // Concatenating "" turns a null name into the literal "null", so the query then matches no
        // bucket rather than failing.
        String[] selectionArgs = {bucketDisplayName + ""};
        // Any failure, including a null cursor reaching populateAdapters, is only printed, and the
        // views are left without adapters.
        try {
            ContentResolver cr = requireActivity().getContentResolver();
            // Newest first by DATE_TAKEN, so adapter position 0 is the most recent video that
            // still exists.
            cursor = cr.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaProjections.videoProjection,
                    selection,
                    selectionArgs,
                    MediaStore.Video.Media.DATE_TAKEN + " DESC");
            populateAdapters();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadAllVideos() {
        try {
            ContentResolver cr = getActivity().getContentResolver();
            cursor = cr.query(
                    externalContentUri,
                    MediaProjections.videoProjection,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_TAKEN + " DESC");
            populateAdapters();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each cursor row into a StoredFile with its formatted duration, size and add time. It
     * then gives the list to both adapters and sets up scroll, long-press and play listeners. The
     * click listeners are set even when the query is empty.
     */
    public final void populateAdapters() {
        int videoCount = cursor.getCount();
        if (videoCount > 0) {
            dataColumnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            videos = new ArrayList<>();
            for (int i = 0; i < videoCount; i++) {


                cursor.moveToPosition(i);
                String path = cursor.getString(dataColumnIndex);

                StoredFile file = new StoredFile(path, false);
                // getColumnIndex gives -1 when the projection lacks the column, while SIZE below
                // uses the throwing variant.
                long milliSeconds = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                // Minutes are not capped at 59, so there is no hour field: 3723000 ms gives 62
                // minutes.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(milliSeconds);
                // Seconds left after whole minutes: 125000 ms is 125 s minus 2*60 s, which is 5 s.
                long seconds = TimeUnit.MILLISECONDS
                        .toSeconds(milliSeconds) - TimeUnit.MINUTES
                        .toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds));

                // A single-digit seconds value gets a leading zero: 2 minutes and 5 seconds
                // becomes "2:05", while 12 seconds gives "2:12".
                String duration = String.format(
                        (String.valueOf(seconds).length() == 1 ? "%d:0%d"
                                : "%d:%d"), minutes, seconds);
                file.duration = duration;
                file.size = cursor.getLong(cursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.SIZE));
                // MediaStore stores DATE_ADDED in seconds; multiplying by 1000 gives milliseconds.
                file.dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)) * 1000;
                File f = new File(file.path);
                // Rows whose file is gone from disk are dropped, so adapter positions index
                // videos, not the cursor.
                if (f.exists()) {
                    videos.add(file);
                }
            }
            // Both adapters receive the same videos list, so later edits to it reach whichever
            // view is refreshed.
            gridAdapter = new GridMediaAdapter(getActivity(), 0, videos, true, false);
            listAdapter = new MediaListAdapter(getActivity(), 0, videos, true, false);

            gridAdapter.thumbnailOwner = this;
            listAdapter.thumbnailOwner = this;

            gridView.setAdapter(gridAdapter);
            listView.setAdapter(listAdapter);

            // Registers onScrollStateChanged for both views, though only the grid reacts to it.
            gridView.setOnScrollListener(this);
            listView.setOnScrollListener(this);

            ((MediaActivity) getActivity()).setMediaItems(videos);
        } else {
            // With no rows, no adapters are created and videos keeps its previous value.
            Toast.makeText(getActivity(), getActivity().getString(R.string.no_media_file_available), Toast.LENGTH_SHORT).show();
        }
        // A long press hides the view-mode button so the mode can't change mid-selection. It
        // switches this view alone to selection clicks and toggles the pressed item. Returning
        // true consumes the press, so no click follows it.
        gridView.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                ((MediaActivity) getActivity()).viewModeButton
                        .setVisibility(View.INVISIBLE);
                GridMediaAdapter adapter = (GridMediaAdapter) parent.getAdapter();

                adapter.selectionMode = true;
                adapter.notifyDataSetChanged();

                gridView.setOnItemClickListener(selectionClickListener);

                StoredFile file = adapter.getItem(position);

                toggleSelection(file);

                return true;
            }
        });

        listView.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                ((MediaActivity) getActivity()).viewModeButton
                        .setVisibility(View.INVISIBLE);
                MediaListAdapter adapter = (MediaListAdapter) parent.getAdapter();

                adapter.selectionMode = true;
                adapter.notifyDataSetChanged();

                listView.setOnItemClickListener(selectionClickListener);

                StoredFile file = adapter.getItem(position);

                toggleSelection(file);

                return true;
            }
        });

        // Plain taps play a video until a long press swaps in the selection listener.
        gridView.setOnItemClickListener(playClickListener);
        listView.setOnItemClickListener(playClickListener);

    }

    /**
     * Needs both FileUtils to allow ads and adHelper to be set.
     */
    public final void stopMediaSession() {
        if (FileUtils.shouldShowAds(getActivity())) {
            if (adHelper != null) {
                adHelper.showFullAds(getActivity(), false);
            }
        }
    }

    /**
     * Swaps the file name in the stored path for the new name and keeps the old extension.
     * "/sdcard/DCIM/clip.mp4" with "trip" becomes "/sdcard/DCIM/trip.mp4". For "/sdcard/.hidden"
     * the dot is at index 0, so no extension is kept: "/sdcard/trip".
     */
    public void renameVideo(int itemIndex, String name) {
        String path = videos.get(itemIndex).path;
        String tempPath = path.substring(0, path.lastIndexOf("/") + 1);
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        int dot = fileName.lastIndexOf(".");
        String tpath = tempPath + name + (dot > 0 ? fileName.substring(dot) : "");

        videos.get(itemIndex).path = tpath;
        if (FileUtils.isGridView)
            gridAdapter.setItems(videos);
        else
            listAdapter.setItems(videos);
    }

    /**
     * Acts only on the adapter of the current view mode, restoring play clicks and clearing the
     * selected flag of each of its items.
     */
    public void exitSelectionMode() {

        if (FileUtils.isGridView) {
            gridAdapter.selectionMode = false;
            gridAdapter.notifyDataSetChanged();

            gridView.setOnItemClickListener(playClickListener);

            for (int i = 0; i < gridAdapter.getCount(); i++) {
                gridAdapter.getItem(i).selected = false;
            }
            gridAdapter.notifyDataSetChanged();
        } else {
            listAdapter.selectionMode = false;
            listAdapter.notifyDataSetChanged();

            listView.setOnItemClickListener(playClickListener);
            for (int i = 0; i < listAdapter.getCount(); i++) {
                listAdapter.getItem(i).selected = false;
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Limits are checked only when selecting. A non-zero result from checkFileSize means the file
     * is too large. Selection is refused once selectedCount equals maxSelectable. Deselecting
     * always succeeds.
     */
    public final void toggleSelection(StoredFile f) {

        if (!f.selected) {// select
            long size = FileSizeLimits.checkFileSize(new File(f.path.toString()), true);

            if (size != 0) {
                Toast.makeText(getActivity(),
                        getActivity().getResources().getString(R.string.file_size_exeeded) + "  " + FileSizeLimits.maxVideoSizeMb + " " + getActivity().getResources().getString(R.string.mb), Toast.LENGTH_SHORT).show();
                return;
            }
            if (FileSizeLimits.maxSelectable == FileSizeLimits.selectedCount) {
                // Chooses the singular or plural word for the limit message.
                if (FileSizeLimits.selectedCount < 2) {
                    Toast.makeText(getActivity(),
                            getActivity().getResources().getString(R.string.max_limit_file) + "  " + FileSizeLimits.selectedCount + " " + getActivity().getResources().getString(R.string.file), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(getActivity(),
                            getActivity().getResources().getString(R.string.max_limit_file) + "  " + FileSizeLimits.selectedCount + " " + getActivity().getResources().getString(R.string.files), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Only the adapter of the current mode is told to redraw.
        f.selected = !f.selected;
        if (FileUtils.isGridView)

            gridAdapter.notifyDataSetChanged();
        else
            listAdapter.notifyDataSetChanged();
        if (f.selected) {
            selectedPaths.add(f.path.toString());

            // The static counter is kept in step with selectedPaths so the next toggle's limit
            // check sees this change.
            FileSizeLimits.selectedCount++;
        } else {
            // Removal uses the trimmed path.
            selectedPaths.remove(f.path.toString().trim());
            FileSizeLimits.selectedCount--;
        }
        ((MediaActivity) getActivity()).updateSelection(f);
        // The result is rewritten on every toggle, so the activity always returns the current
        // selection when it finishes.
        if (listener != null) {
            listener.onSelectionCountChanged(selectedPaths.size());
            Intent returnIntent = new Intent();
            returnIntent.putStringArrayListExtra("list", selectedPaths);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);

        }

    }

    /**
     * Delegates to the adapter of the current view mode.
     */
    public void setCheckable(boolean checkable) {
        if (FileUtils.isGridView) {
            gridAdapter.setAllChecked(checkable);
        } else listAdapter.setAllChecked(checkable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing it makes the next onCreateView inflate and load again.
        rootView = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // onDestroyView drops the previous view, so each new host activity gets its own.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.view_grid_layout_media_chooser,
                    container, false);

            viewSwitcher = (ViewSwitcher) rootView
                    .findViewById(R.id.viewSwitcher);
            // The grid-or-list state from FileUtils sets the selected state of the activity's
            // view-mode button.
            boolean isResourceSmallerThanScreen = FileUtils.isGridShown(viewSwitcher);
            MediaActivity mediaActivity = (MediaActivity) getActivity();
            mediaActivity.viewModeButton.setSelected(isResourceSmallerThanScreen);

            listView = (ListView) rootView
                    .findViewById(R.id.listViewFromMediaChooser);
            gridView = (GridView) rootView
                    .findViewById(R.id.gridViewFromMediaChooser);

            // Data is queried only when the view is freshly inflated.
            if (bucketName != null)
                loadBucketVideos(bucketName);
            else
                loadAllVideos();
        }
        // adHelper stays null until the first onCreateView, which is why stopMediaSession
        // checks it.
        initStorageHelper();


        return rootView;
    }

    public void changeView(MenuItem item) {
        System.out.println("<<<checking VideoFragment.changeView() ");

        // FileUtils toggles the switcher between grid and list according to the menu item.
        FileUtils.switchView(viewSwitcher,item);
    }

    public AdHelper adHelper;


    @Override
    public void onScroll(AbsListView view, int scrollState, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the grid reacts; the list ignores scroll state.
        if (view == gridView) {
            // refresh thumbnails unless the grid is flinging
            final boolean flinging = scrollState == OnScrollListener.SCROLL_STATE_FLING;
            if (!flinging)
                gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For each deleted file, the first StoredFile with an equal File path is removed. The loop
     * breaks right after the removal, because continuing a for-each over an ArrayList it has just
     * changed would throw ConcurrentModificationException. File.equals compares path strings, so
     * "/a/./b" does not match "/a/b".
     */
    public void removeDeletedFiles(HashSet<File> stringFiles) {

        System.out.println("<<<checking BucketImageFragment.deleteView()0 " + stringFiles.size());
        for (File delFile : stringFiles) {
            System.out.println("<<<checking BucketImageFragment.deleteView()1 " + delFile.getAbsolutePath());

            {
                for (StoredFile file : videos) {
                    System.out.println("<<<checking BucketImageFragment.deleteView() " + delFile + " " + new File(file.path));
                    System.out.println("<<<checking BucketImageFragment.deleteView() " + new File(file.path).getAbsolutePath());

                    if (delFile.equals(new File(file.path))) {
                        System.out.println("<<<checking BucketImageFragment.deleteView() " + file);
                        videos.remove(file);
                        break;
                    }
                }
            }
            System.out.println("<<<checking BucketImageFragment.deleteView()2 ");
        }
        // Only the adapter of the current mode receives the shortened list.
        if (FileUtils.isGridView) {
            gridAdapter.setItems(videos);
        } else listAdapter.setItems(videos);


    }

    public final void initStorageHelper() {
        this.adHelper = AdHelper.getInstance();

    }

    /**
     * Same removal as removeDeletedFiles but accepts any Set of files.
     */
    public void removeFiles(Set<File> stringFiles) {
        System.out.println("<<<checking BucketImageFragment.deleteView()0 " + stringFiles.size());
        for (File delFile : stringFiles) {
            System.out.println("<<<checking BucketImageFragment.deleteView()1 " + delFile.getAbsolutePath());

            {
                for (StoredFile file : videos) {
                    System.out.println("<<<checking BucketImageFragment.deleteView() " + delFile + " " + new File(file.path));
                    System.out.println("<<<checking BucketImageFragment.deleteView() " + new File(file.path).getAbsolutePath());

                    if (delFile.equals(new File(file.path))) {
                        System.out.println("<<<checking BucketImageFragment.deleteView() " + file);
                        videos.remove(file);
                        break;
                    }
                }
            }
            System.out.println("<<<checking BucketImageFragment.deleteView()2 ");
        }
        if (FileUtils.isGridView) {
            gridAdapter.setItems(videos);
        } else listAdapter.setItems(videos);


    }

    /**
     * Null until populateAdapters has found at least one video.
     */
    public GridMediaAdapter getGridAdapter() {
        return gridAdapter != null ? gridAdapter : null;
    }

    public MediaListAdapter getListAdapter() {
        return listAdapter != null ? listAdapter : null;
    }
}
