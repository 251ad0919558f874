/*
 * Shows the device's image folders from MediaStore as buckets in a grid and a list held by a
 * ViewSwitcher, and lets the user open one or select several. loadBuckets reads every image newest
 * first, keeps one record per bucket id with its image count, and builds both adapters over the
 * shared buckets list. A tap opens the bucket through the host's BucketFragmentListener; a long
 * press turns on selection mode, where taps go to toggleSelection, which checks FileSizeLimits,
 * updates selectedPaths and the shared counter and posts the paths as the activity result. The
 * host must be a MediaActivity implementing that listener, and FileUtils.isGridView decides which
 * adapter each action touches.
 */
package app.media.chooser;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import com.app.filemanager.R;
import com.application.filemanager.folders.MediaActivity;
import com.application.utils.FileUtils;
import app.mediabrowser.MediaProjections;
import app.ads.AdHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public class BucketImageFragment extends Fragment {



    /**
     * Holds the grid and the list; FileUtils.isGridShown and switchView read and change which
     * child is showing.
     */
    public ViewSwitcher viewSwitcher;
    public GridView gridView;
    public ListView listView;

    /**
     * Paths of the representative images of selected buckets, in selection order; returned to the
     * caller under the "list" extra.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    public BucketGridAdapter gridAdapter;
    public BucketListAdapter listAdapter;
    /**
     * One record per bucket id; both adapters are built over this list, so selected flags and
     * renames appear in either view, and it outlives view rebuilds along with the retained
     * instance.
     */
    public ArrayList<FileRecord> buckets = new ArrayList<FileRecord>();
    /**
     * Closed in loadBuckets before it returns.
     */
    public Cursor cursor;
    public View rootView;
    public BucketFragmentListener listener;
    public AdHelper adHelper;

    public BucketImageFragment() {
        // The retained instance keeps the buckets and the selection across configuration changes.
        // The views and adapters are built again for each new host activity.
        setRetainInstance(true);
    }

    public interface BucketFragmentListener {
        void onBucketSelected(String str);

        void onSelectionCountChanged(int i);
    }

    @Deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast requires the host to implement BucketFragmentListener; otherwise attaching
            // fails with a ClassCastException.
            this.listener = (BucketFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onClickImageBucket");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment take part in the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing it here is what makes the rootView check in onCreateView inflate again.
        rootView = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.view_grid_layout_media_chooser, container, false);
            viewSwitcher = rootView.findViewById(R.id.viewSwitcher);
            ((MediaActivity) getActivity()).viewModeButton.setSelected(FileUtils.isGridShown(viewSwitcher));
            gridView = rootView.findViewById(R.id.gridViewFromMediaChooser);
            listView = rootView.findViewById(R.id.listViewFromMediaChooser);

            // Because buckets is retained, rows whose bucket id is already present are skipped, so
            // a reload adds only new buckets.
            loadBuckets();

        }
        // Runs on every view creation.
        initManager();
        return rootView;
    }

    /**
     * Leaves selection mode on the active view: every record's flag is cleared and taps open
     * buckets again; selectedPaths and FileSizeLimits.selectedCount are left unchanged.
     */
    public void clearSelection() {
        if (FileUtils.isGridView) {
            gridAdapter.selectionMode = false;
            gridAdapter.notifyDataSetChanged();
            gridView.setOnItemClickListener(bucketClickListener);
            for (int i = 0; i < gridAdapter.getCount(); i++) {
                FileRecord bucket = gridAdapter.getItem(i);
                bucket.selected = false;
            }
            gridAdapter.notifyDataSetChanged();
        } else {
            listAdapter.selectionMode = false;
            listAdapter.notifyDataSetChanged();
            listView.setOnItemClickListener(bucketClickListener);
            for (int i = 0; i < listAdapter.getCount(); i++) {
                FileRecord bucket = listAdapter.getItem(i);
                bucket.selected = false;
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    public void setAllSelected(boolean selected) {
        if (FileUtils.isGridView) {
            gridAdapter.setAllSelected(selected);
        } else {
            listAdapter.setAllSelected(selected);
        }
    }

    /**
     * Installed by a long press. The cast follows FileUtils.isGridView, so the flag must match the
     * view that was tapped.
     */
    public AdapterView.OnItemClickListener selectToggleListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            FileRecord bucket;
            if (FileUtils.isGridView) {
                bucket = ((BucketGridAdapter) parent.getAdapter()).getItem(position);
            } else {
                bucket = ((BucketListAdapter) parent.getAdapter()).getItem(position);
            }
            toggleSelection(bucket);
        }
    };

    /**
     * Default tap: run the ad check, then hand the bucket name to the host.
     */
    public AdapterView.OnItemClickListener bucketClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            syncSelectionToManager();
            FileRecord bucket = (FileRecord) parent.getItemAtPosition(position);
            listener.onBucketSelected(bucket.name);
        }
    };

    /**
     * Shows the full-screen ad only when the network is available and initManager has set
     * adHelper.
     */
    public final void syncSelectionToManager() {
        if (FileUtils.isNetworkAvailable(getActivity()) && adHelper != null) {
            adHelper.showFullAds(getActivity(), false);
        }
    }

    /**
     * Runs a separate query per bucket and counts its rows; any exception, including getCount on a
     * null cursor, gives 0, and the cursor is closed either way.
     */
    public int countImages(int id) {
        Cursor c = null;
        int count = 0;
        try {
            ContentResolver cr = requireActivity().getContentResolver();
            String selection = "bucket_id=?";
            String[] selectionArgs = new String[]{id + ""};
            String[] strArr = MediaProjections.imageProjection;
            c = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, selection, selectionArgs, "datetaken DESC");
            count = c.getCount();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Robin Test", "Test searchContent exception: " + e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count;
    }

    /**
     * Renames only the in-memory record at that index of buckets, throwing
     * IndexOutOfBoundsException outside it, then hands the list to the active adapter to redraw.
     */
    public void updateBucketName(int bucketposition, String newbucketname) {
        buckets.get(bucketposition).name = newbucketname;
        if (FileUtils.isGridView) {
            gridAdapter.setBuckets(buckets);
        } else {
            listAdapter.setBuckets(buckets);
        }
    }

    public final void toggleSelection(FileRecord bucket) {
        // Limits apply only when selecting; deselecting always passes.
        if (!bucket.selected) {
            File f = new File(bucket.path.toString());
            // A non-zero result from checkFileSize refuses the bucket's representative file and
            // reports FileSizeLimits.maxVideoSizeMb.
            if (FileSizeLimits.checkFileSize(f, true) != 0) {
                Context context = getActivity();
                Resources resources = getActivity().getResources();
                Toast.makeText(context, resources.getString(R.string.file_size_exeeded) + "  " + FileSizeLimits.maxVideoSizeMb + " " + getActivity().getResources().getString(R.string.mb), Toast.LENGTH_SHORT).show();
                return;
            } else if (FileSizeLimits.maxSelectable == FileSizeLimits.selectedCount) {
                if (FileSizeLimits.selectedCount < 2) {
                    Context context2 = getActivity();
                    Resources resources2 = getActivity().getResources();
                    Toast.makeText(context2, resources2.getString(R.string.max_limit_file) + "  " + FileSizeLimits.selectedCount + " " + getActivity().getResources().getString(R.string.file), Toast.LENGTH_SHORT).show();
                    return;
                }
                Context context3 = getActivity();
                Resources resources3 = getActivity().getResources();
                Toast.makeText(context3, resources3.getString(R.string.max_limit_file) + "  " + FileSizeLimits.selectedCount + " " + getActivity().getResources().getString(R.string.files), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The flag flips before the refresh so the check overlay matches the new state.
        bucket.selected = !bucket.selected;
        if (FileUtils.isGridView) {
            gridAdapter.notifyDataSetChanged();
        } else {
            listAdapter.notifyDataSetChanged();
        }
        // Each toggle moves the path list and the class-wide counter in the same direction.
        if (bucket.selected) {
            selectedPaths.add(bucket.path.toString());
            FileSizeLimits.selectedCount++;
        } else {
            selectedPaths.remove(bucket.path.toString().trim());
            FileSizeLimits.selectedCount--;
        }
        ((MediaActivity) getActivity()).onBucketSelectionChanged(bucket);
        // The result, with -1 as Activity.RESULT_OK, is replaced on every change, so it is current
        // whenever the activity finishes.
        if (listener != null) {
            listener.onSelectionCountChanged(selectedPaths.size());
            Intent intent = new Intent();
            intent.putStringArrayListExtra("list", selectedPaths);
            getActivity().setResult(-1, intent);
        }
    }

    public void changeView(MenuItem item) {
        System.out.println("<<<checking BucketImageFragment.changeView() ");
        FileUtils.switchView(viewSwitcher, item);
    }

    /**
     * For each deleted folder, drops the first bucket whose representative image sits directly in
     * that folder, then gives the list to the active adapter. File.equals compares path strings,
     * so the folders must be in the same form as the parent of bucket.path.
     */
    public void removeDeletedBuckets(HashSet<File> hashSet) {
        System.out.println("<<<checking BucketImageFragment.deleteView()0 " + hashSet.size());
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            File f = (File) it.next();
            System.out.println("<<<checking BucketImageFragment.deleteView()1 " + f.getAbsolutePath());
            Iterator<FileRecord> it2 = buckets.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                FileRecord bucket = it2.next();
                System.out.println("<<<checking BucketImageFragment.deleteView() " + f + " " + new File(bucket.path).getParentFile());
                System.out.println("<<<checking BucketImageFragment.deleteView() " + new File(bucket.path).getParentFile().getAbsolutePath());
                if (f.equals(new File(bucket.path).getParentFile())) {
                    System.out.println("<<<checking BucketImageFragment.deleteView() " + bucket);
                    buckets.remove(bucket);
                    // Leaving the loop right after remove avoids calling next on a modified list,
                    // which would throw ConcurrentModificationException.
                    break;
                }
            }
            System.out.println("<<<checking BucketImageFragment.deleteView()2 ");
        }
        if (FileUtils.isGridView) {
            gridAdapter.setBuckets(buckets);
        } else {
            listAdapter.setBuckets(buckets);
        }
    }

    public final void initManager() {
        adHelper = AdHelper.getInstance();
    }

    /**
     * Same removal as removeDeletedBuckets, for any Set of folders.
     */
    public void removeDeletedBucketFiles(Set<File> set) {
        System.out.println("<<<checking BucketImageFragment.deleteView()0 " + set.size());
        for (File f : set) {
            System.out.println("<<<checking BucketImageFragment.deleteView()1 " + f.getAbsolutePath());
            Iterator<FileRecord> it = buckets.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FileRecord bucket = it.next();
                System.out.println("<<<checking BucketImageFragment.deleteView() " + f + " " + new File(bucket.path).getParentFile());
                System.out.println("<<<checking BucketImageFragment.deleteView() " + new File(bucket.path).getParentFile().getAbsolutePath());
                if (f.equals(new File(bucket.path).getParentFile())) {
                    System.out.println("<<<checking BucketImageFragment.deleteView() " + bucket);
                    buckets.remove(bucket);
                    break;
                }
            }
            System.out.println("<<<checking BucketImageFragment.deleteView()2 ");
        }
        if (FileUtils.isGridView) {
            gridAdapter.setBuckets(buckets);
        } else {
            listAdapter.setBuckets(buckets);
        }
    }

    /**
     * Must run after gridView and listView are found, since it installs adapters and click
     * listeners on them.
     */
    public final void loadBuckets() {
        ContentResolver cr = requireActivity().getContentResolver();
        // Newest first, so the first row seen for a bucket is its newest image, whose path becomes
        // the bucket's path and thumbnail.
        cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaProjections.imageProjection, null, null, "datetaken DESC");
        try {

            while (cursor.moveToNext()) {
                FileRecord bucket = new FileRecord(cursor.getInt(cursor.getColumnIndexOrThrow("bucket_id")), cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name")), cursor.getString(cursor.getColumnIndexOrThrow("_data")), false);
                // date_added is in seconds; times 1000 gives milliseconds, so 5 becomes 5000.
                bucket.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added")) * 1000;
                // contains relies on FileRecord.equals, which compares bucket ids only, so later
                // images of an added bucket are skipped.
                if (!buckets.contains(bucket)) {
                    bucket.imageCount = countImages(bucket.bucketId);
                    System.out.println("<<<checking BucketImageFragment.init() " + bucket.imageCount);
                    File parentFile = new File(bucket.path).getParentFile();
                    // Throws if the image path has no parent. A missing folder keeps the bucket
                    // out, so the check and the count repeat on that bucket's next row.
                    Objects.requireNonNull(parentFile);
                    if (parentFile.exists()) {
                        buckets.add(bucket);
                    }
                }
            }
            // Adapters are built only when the query returned rows; with none, the new views get
            // no adapter and a toast reports it.
            if (cursor.getCount() > 0) {
                gridAdapter = new BucketGridAdapter(getActivity(), 0, buckets, false);
                listAdapter = new BucketListAdapter(getActivity(), 0, buckets, false);
                gridView.setAdapter(gridAdapter);
                listView.setAdapter(listAdapter);
                ((MediaActivity) getActivity()).setBucketList(buckets);
            } else {
                Toast.makeText(getActivity(), getActivity().getString(R.string.no_media_file_available), Toast.LENGTH_SHORT).show();
            }

        /* Long click starts selecting multiple bucket items */
            gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                // Long press hides the view-mode button, turns on selection mode, routes further
                // taps to selectToggleListener and toggles the pressed bucket; returning true
                // consumes the press so no click follows.
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    ((MediaActivity) getActivity()).viewModeButton.setVisibility(View.INVISIBLE);
                    BucketGridAdapter adapter = (BucketGridAdapter) parent.getAdapter();
                    adapter.selectionMode = true;
                    adapter.notifyDataSetChanged();
                    gridView.setOnItemClickListener(BucketImageFragment.this.selectToggleListener);
                    FileRecord bucket = adapter.getItem(position);
                    toggleSelection(bucket);
                    return true;
                }
            });
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    ((MediaActivity) getActivity()).viewModeButton.setVisibility(View.INVISIBLE);
                    BucketListAdapter adapter = (BucketListAdapter) parent.getAdapter();
                    adapter.selectionMode = true;
                    adapter.notifyDataSetChanged();
                    listView.setOnItemClickListener(BucketImageFragment.this.selectToggleListener);
                    FileRecord bucket = adapter.getItem(position);
                    toggleSelection(bucket);
                    return true;
                }
            });
            // Taps open buckets until a long press swaps the listener.
            gridView.setOnItemClickListener(bucketClickListener);
            listView.setOnItemClickListener(bucketClickListener);
        } finally {
            // Closes the cursor even if reading a row throws.
            cursor.close();
        }

    }



}
