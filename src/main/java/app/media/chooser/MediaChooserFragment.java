/*
 * Shows the images of one media bucket, or all images when no bucket is given, in a grid and a
 * list held in a ViewSwitcher. A MediaStore query fills mediaItems, and both adapters share that
 * list. A tap opens ZoomCollageActivity at that index, and a long press turns taps into selection
 * toggles. toggleSelection enforces the size and count limits in FileSizeLimits, keeps
 * selectedPaths, and reports the count to the host, which must implement ImageSelectedListener and
 * be a MediaActivity. FileUtils.isGridView picks which adapter each action touches.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import com.app.filemanager.R;
import com.application.filemanager.custom.ZoomCollageActivity;
import com.application.filemanager.folders.MediaActivity;
import com.application.utils.FileUtils;

import app.ads.AdHelper;
import app.fetch.ValueHolder;
import app.mediabrowser.MediaProjections;
import app.mediabrowser.SelectionState;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaChooserFragment extends Fragment {

    /**
     * Exact bucket display name to query; null makes onCreateView load all images instead.
     */
    public String bucketName;
    /**
     * Passed to both adapters; in MediaListAdapter it chooses the WhatsApp placeholder when not in
     * video mode.
     */
    public boolean isWhatsApp;
    /**
     * Holds the last cursor from loadAllMedia or loadBucketMedia, which populateFromCursor reads
     * row by row; it stays referenced here afterwards.
     */
    public Cursor cursor;
    /**
     * Called with the size of selectedPaths after each accepted toggle.
     */
    public interface ImageSelectedListener {
        public void onSelectionChanged(int count);
    }

    public ImageSelectedListener listener;

    public GridView gridView;
    public ListView listView;
    public GridMediaAdapter gridAdapter;
    public MediaListAdapter listAdapter;
    /**
     * The same list instance is handed to both adapters, so removals and renames made here show in
     * either view once it is notified.
     */
    public ArrayList<StoredFile> mediaItems;
    public View rootView;


    public ViewSwitcher viewSwitcher;

    public AdapterView.OnItemClickListener defaultClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            // Every current path goes to the viewer, not just the tapped one, so position indexes
            // the same order the adapters show.
            List<String> mediaPaths = new ArrayList<>();
            for (StoredFile item : mediaItems) {
                mediaPaths.add(item.path);
            }

            // The path list is placed in the SelectionState singleton rather than in the Intent;
            // only the start index travels as an extra.
            SelectionState.getInstance().setSelectedPaths(mediaPaths);
            Intent intent = new Intent(getActivity(), ZoomCollageActivity.class);
            intent.putExtra("selectedindex", position);
            // Request code 101 is the one onActivityResult checks.
            startActivityForResult(intent, 101);
        }
    };


    /**
     * With no bucket name, onCreateView loads all images. setRetainInstance keeps this instance
     * across configuration changes; the views are built again for each new host activity.
     */
    public MediaChooserFragment(){
        this.bucketName = null;

        this.isWhatsApp = false;
        setRetainInstance(true);
    }

    /**
     * Stores the bucket and flag in fields and also in the arguments Bundle, so onCreate can
     * restore them when the fragment is recreated through the no-argument constructor.
     */
    public MediaChooserFragment(String title, boolean isWhatsApp){
        this.bucketName = title;
        this.isWhatsApp = isWhatsApp;
        Bundle args = new Bundle();
        args.putString("bucket_name", title);
        args.putBoolean("is_whatsapp", isWhatsApp);
        setArguments(args);
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host must implement the callback; a host that does not fails here at attach time
        // with a clearer message.
        try {
            listener = (ImageSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnImageSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored after the process died is built with no arguments to its
        // constructor; its bucket comes back from the arguments saved with it.
        if (getArguments() != null) {
            bucketName = getArguments().getString("bucket_name");
            isWhatsApp = getArguments().getBoolean("is_whatsapp");
        }
    }

    /**
     * Paths selected in this fragment, in the order they were chosen; sent back to the host
     * activity as the list result extra.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Used only by selectionClickListener. The adapter is cast according to the current view mode,
     * so isGridView has to match the view that raised the click.
     */
    private void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (FileUtils.isGridView) {
            StoredFile clickedItem = ((GridMediaAdapter) parent.getAdapter()).getItem(position);
            toggleSelection(clickedItem);

        }else {
            StoredFile clickedItem = ((MediaListAdapter) parent.getAdapter()).getItem(position);
            toggleSelection(clickedItem);

        }
    }

    /**
     * Leaves selection mode in the active view: taps open the viewer again and every item's
     * selected flag is cleared. Because both adapters hold the same StoredFile objects, the flags
     * clear for the other view too.
     */
    public void exitSelectionMode() {
        if (FileUtils.isGridView) {
            gridAdapter.selectionMode = false;
            gridAdapter.notifyDataSetChanged();
            gridView.setOnItemClickListener(defaultClickListener);
            for (int i = 0; i < gridAdapter.getCount(); i++) {
                gridAdapter.getItem(i).selected = false;
            }
            gridAdapter.notifyDataSetChanged();
        }else {
            listAdapter.selectionMode = false;
            listAdapter.notifyDataSetChanged();
            listView.setOnItemClickListener(defaultClickListener);
            for (int i = 0; i < listAdapter.getCount(); i++){
                listAdapter.getItem(i).selected = false;
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Installed by the long-press handlers while selection mode is on; each tap flips one item
     * through toggleSelection.
     */
    public AdapterView.OnItemClickListener selectionClickListener = (parent, view, position, id) -> {
        handleItemClick(parent, view, position, id);

    };

    public void setAllChecked(boolean all) {
        if (FileUtils.isGridView) {
            gridAdapter.setAllChecked(all);
        }else {
            listAdapter.setAllChecked(all);
        }
    }

    /**
     * Turns each cursor row into a StoredFile, builds fresh grid and list adapters on the result,
     * and hands the list to MediaActivity. The click and long-press listeners are installed
     * whether or not rows were found.
     */
    public final void populateFromCursor(Cursor cursor) {


        // With zero rows only a toast appears; mediaItems and the adapters keep whatever they held
        // before, which on a first load is nothing.
        if (cursor.getCount() > 0) {
            mediaItems = new ArrayList<>();
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                // getColumnIndexOrThrow fails if the projection lacks DATA, SIZE or DATE_ADDED;
                // the loader that called this method catches that exception.
                StoredFile item = new StoredFile(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)).toString(), false);
                item.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                // DATE_ADDED is in seconds; multiplying by 1000 gives milliseconds, so 1234
                // becomes 1234000.
                item.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)) * 1000L;
                File file = new File(item.path);
                // Rows whose file no longer exists on disk are dropped, so positions in mediaItems
                // can differ from cursor positions.
                if (file.exists()) {
                    mediaItems.add(item);
                }
            }


            // Video mode is passed as false, so both adapters run in image mode here.
            gridAdapter = new GridMediaAdapter(getActivity(), 0, mediaItems, false, isWhatsApp);
            listAdapter = new MediaListAdapter(getActivity(), 0, mediaItems, false, isWhatsApp);

            gridView.setAdapter(gridAdapter);
            listView.setAdapter(listAdapter);

            ((MediaActivity) getActivity()).setMediaItems(mediaItems);

        } else {
            Toast.makeText(getActivity(),getActivity().getString(R.string.no_media_file_available), Toast.LENGTH_SHORT).show();

        }

        // Long press enters selection mode. It hides viewModeButton, swaps the tap listener so later
        // taps toggle instead of opening the viewer, and selects the pressed item.
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long click enters selection mode and selects the pressed item
                ((MediaActivity)getActivity()).viewModeButton.setVisibility(View.INVISIBLE);
                GridMediaAdapter adapter = (GridMediaAdapter) parent.getAdapter();
                adapter.selectionMode = true;
                adapter.notifyDataSetChanged();
                gridView.setOnItemClickListener(selectionClickListener);
                StoredFile item = adapter.getItem(position);
                toggleSelection(item);

                return true; // Consume the event to prevent other click listeners from triggering.
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long click enters selection mode and selects the pressed item
                ((MediaActivity)getActivity()).viewModeButton.setVisibility(View.INVISIBLE);
                MediaListAdapter adapter = (MediaListAdapter) parent.getAdapter();
                adapter.selectionMode = true;
                adapter.notifyDataSetChanged();
                listView.setOnItemClickListener(selectionClickListener);
                StoredFile item = adapter.getItem(position);
                toggleSelection(item);

                return true; // Consume the event to prevent other click listeners from triggering.
            }
        });

        // Taps start out opening the viewer; a long press replaces this listener with
        // selectionClickListener.
        gridView.setOnItemClickListener(defaultClickListener);
        listView.setOnItemClickListener(defaultClickListener);

    }

    /**
     * Replaces the file-name part of the stored path and keeps the folder and the old extension:
     * for /sdcard/DCIM/a.jpg and the name b the result is /sdcard/DCIM/b.jpg. Only the in-memory
     * path changes; the same list is then reassigned to the active adapter to redraw it.
     */
    public void renameItem(int position, String name) {
        String oldPath = mediaItems.get(position).path;
        //directory part of oldPath
        String fileName = oldPath.substring(0, oldPath.lastIndexOf("/") + 1);
        //append new name and the old extension to fileName
        String oldName = oldPath.substring(oldPath.lastIndexOf("/") + 1);
        int dot = oldName.lastIndexOf(".");
        // Because the test is dot > 0, a name with no dot, or one whose only dot comes first such
        // as .nomedia, is treated as having no extension, and nothing is appended.
        fileName = fileName + name + (dot > 0 ? oldName.substring(dot) : "");
        mediaItems.get(position).path = fileName;
        if (FileUtils.isGridView) {
            gridAdapter.setItems(mediaItems);
        } else {
            listAdapter.setItems(mediaItems);
        }

    }

    /**
     * Handles the result of the viewer started with code 101. It scrolls back to "leftpos" (0 if
     * absent) and, when "media_deleted" (the deleted path) is present, removes that entry from mediaItems before
     * notifying the active adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
                // Scrolling goes back to the position the viewer reports, or to 0 when it reports
                // none.
                int index = data.getIntExtra("leftpos",0);
                if (FileUtils.isGridView) {
                    //get the string message
                    String message = data.getStringExtra("media_deleted");
                    if (message != null) {
                        // Collections.singleton yields a Set, so this call binds to the Set
                        // overload of removeDeletedFiles.
                        removeDeletedFiles(Collections.singleton(new File(message)));
                        gridAdapter.notifyDataSetChanged();
                    }
                    gridView.smoothScrollToPosition(index);
                } else {
                    String message = data.getStringExtra("media_deleted");
                    if (message != null) {
                        removeDeletedFiles(Collections.singleton(new File(message)));
                        listAdapter.notifyDataSetChanged();
                    }
                    listView.smoothScrollToPosition(index);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cached view makes the next onCreateView inflate the layout and query
        // MediaStore again.
        rootView = null;
    }

    /**
     * The view is inflated and loaded once for each view of the fragment; onDestroyView drops
     * the old one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.view_grid_layout_media_chooser, container, false);
            viewSwitcher = rootView.findViewById(R.id.viewSwitcher);
            ((MediaActivity)getActivity()).viewModeButton.setSelected(FileUtils.isGridShown(viewSwitcher));
            listView = rootView.findViewById(R.id.listViewFromMediaChooser);
            gridView = rootView.findViewById(R.id.gridViewFromMediaChooser);
            if (bucketName != null) {
                loadBucketMedia(bucketName);
            } else {
                loadAllMedia();
            }
        }

        // Runs on every onCreateView, including when the cached view is returned.
        refreshAds();

        return rootView;
    }

    public void changeView(MenuItem item) {
        System.out.println("<<<checking ImageFragment.changeView() ");
        FileUtils.switchView(viewSwitcher,item);
    }

    /**
     * For each deleted file, removes the first entry in mediaItems whose File is equal to it, then
     * gives the list to the active adapter. File.equals compares abstract paths, so a relative and
     * an absolute form of the same file do not match. The break right after remove keeps the
     * for-each loop from throwing ConcurrentModificationException.
     */
    public void removeDeletedFiles(HashSet<File> deletedImagesList) {

        System.out.println("<<<checking BucketImageFragment.deleteView()0 " + deletedImagesList.size());
        for (File paname: deletedImagesList){
            System.out.println("<<<checking BucketImageFragment.deleteView()1 " + paname.getAbsolutePath());

            for (StoredFile item : mediaItems) {
                System.out.println("<<<checking BucketImageFragment.deleteView() " + paname +" " + new File(item.path));
                System.out.println("<<<checking BucketImageFragment.deleteView() " + new File(item.path).getAbsolutePath());

                if (paname.equals(new File(item.path))){
                    System.out.println("<<<checking BucketImageFragment.deleteView() " + item);

                    mediaItems.remove(item);
                    break;
                }
            }

            System.out.println("<<<checking BucketImageFragment.deleteView()2 ");

        }

        if (FileUtils.isGridView) {
            gridAdapter.setItems(mediaItems);
        } else {
            listAdapter.setItems(mediaItems);
        }
    }

    public final void refreshAds() {
        AdHelper.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void onEvent(ValueHolder event) {


    }


    /**
     * Performs the same removal as the HashSet overload for any Set, including the singleton
     * passed from onActivityResult.
     */
    public void removeDeletedFiles(Set<File> files) {


        System.out.println("<<<checking BucketImageFragment.deleteView()0 " + files.size());
        for (File paname: files){
            System.out.println("<<<checking BucketImageFragment.deleteView()1 " + paname.getAbsolutePath());

            for (StoredFile item : mediaItems) {
                System.out.println("<<<checking BucketImageFragment.deleteView() " + paname +" " + new File(item.path));
                System.out.println("<<<checking BucketImageFragment.deleteView() " + new File(item.path).getAbsolutePath());

                if (paname.equals(new File(item.path))){
                    System.out.println("<<<checking BucketImageFragment.deleteView() " + item);

                    mediaItems.remove(item);
                    break;
                }
            }

            System.out.println("<<<checking BucketImageFragment.deleteView()2 ");

        }

        if (FileUtils.isGridView) {
            gridAdapter.setItems(mediaItems);
        } else {
            listAdapter.setItems(mediaItems);
        }
    }

    /**
     * Flips one item's selection. Selecting is refused with a toast when the file is over the
     * image size limit or when selectedCount already equals maxSelectable, while deselecting skips
     * both checks. An accepted change sets the flag, redraws the active adapter, keeps
     * selectedPaths and the shared counter in step, and informs MediaActivity and the listener.
     */
    public final void toggleSelection(StoredFile item) {
        if (!item.selected) {
            // Always checked against the image limit. checkFileSize returns 0 when the file fits,
            // so any non-zero value means too large: with a limit of 10000 MB, a 12000 MB file
            // returns 12000.
            long size = FileSizeLimits.checkFileSize(new File(item.path.toString()), false);
            if (size != 0) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.file_size_exeeded)
                                +"  "+FileSizeLimits.maxImageSizeMb +" "+ getActivity().getResources().getString(R.string.mb),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // Compared for equality with the process-wide counter; with maxSelectable 1000 and
            // 1000 already selected, the next selection is refused.
            if (FileSizeLimits.maxSelectable == FileSizeLimits.selectedCount){
                // Picks the singular or plural word to follow the count in the message.
                if (FileSizeLimits.selectedCount < 2){
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.max_limit_file )
                                    +"  "+FileSizeLimits.selectedCount +" "+ getActivity().getResources().getString(R.string.file),
                            Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.max_limit_file )
                                    +"  "+FileSizeLimits.selectedCount +" "+ getActivity().getResources().getString(R.string.files),
                            Toast.LENGTH_SHORT).show();
                }

                return;
            }
        }
        item.selected = !item.selected;

        if (FileUtils.isGridView){
            gridAdapter.notifyDataSetChanged();
        } else{
            listAdapter.notifyDataSetChanged();
        }

        // selectedCount is static and counts selections across every instance in the process,
        // while selectedPaths belongs to this fragment alone.
        if (item.selected) {
            selectedPaths.add(item.path.toString());
            FileSizeLimits.selectedCount++;
        } else {
            selectedPaths.remove(item.path.toString().trim());
            FileSizeLimits.selectedCount--;
        }
        ((MediaActivity) getActivity()).updateSelection(item);

        // The host gets the new count, and the activity's result is replaced on each change, so
        // the latest toggle decides the list returned when the activity finishes.
        if (listener != null) {
            listener.onSelectionChanged(selectedPaths.size());
            Intent resultIntent = new Intent();
            resultIntent.putStringArrayListExtra("list", selectedPaths);
            getActivity().setResult(Activity.RESULT_OK, resultIntent);
        }
    }

    /**
     * Queries every external image with MediaProjections.imageProjection, newest DATE_TAKEN first,
     * and fills the views. Any exception, including one from populateFromCursor, is printed and
     * swallowed, and the views stay unfilled.
     */
    public final void loadAllMedia(){
        try {
            // Query all images, newest first
            String selectOrderBy = MediaStore.Images.Media.DATE_TAKEN+" DESC";
            Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            // requireActivity throws when the fragment is detached; the catch below handles that
            // as well.
            ContentResolver c = requireActivity().getContentResolver();
            cursor = c.query(
                    images,
                    MediaProjections.imageProjection,
                    null,
                    null,
                    selectOrderBy
            );

            populateFromCursor(cursor);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Works like loadAllMedia, but keeps only rows whose BUCKET_DISPLAY_NAME equals bucketName.
     */
    public void loadBucketMedia(String bucketName){

        try {
            // Bound through the ? placeholder, so the bucket name is matched exactly and is not
            // parsed as SQL.
            String[] selectionArgs = {"" + bucketName };
            // Query the images of one bucket, newest first
            String selectOrderBy = MediaStore.Images.Media.DATE_TAKEN+" DESC";
            Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            ContentResolver c = requireActivity().getContentResolver();
            cursor = c.query(
                    images,
                    MediaProjections.imageProjection,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?",
                    selectionArgs,
                    selectOrderBy
            );

            populateFromCursor(cursor);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
