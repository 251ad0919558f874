/*
 * Shows one category of files in a three-column grid without item dividers, and shows a
 * full-screen ad before opening gifs, images and videos. onCreateView reads the category from the
 * arguments, attaches a FileGridAdapter with this fragment as its listener, calls finishHost, and
 * starts a MediaScanTask with the category's code. onFilesChosen maps the returned code back to a
 * category name and feeds the adapter, showing the empty label when nothing was found. Taps and
 * selection counts come back from the adapter through FileSelectionListener.
 */
package app.gallery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.filemanager.R;
import com.application.whatsCleanner.activity.ImagePriview;
import com.application.whatsCleanner.activity.VideoActivityWhats;

import app.fetch.BaseFragment;
import app.fetch.MediaScanTask;
import app.gallery.adapter.FileGridAdapter;
import app.media.listener.MediaCallback;
import app.media.util.MediaUtils;

import app.ads.AdHelper;

import java.io.File;
import java.util.ArrayList;

public class FileListFragment extends BaseFragment implements MediaCallback, FileGridAdapter.FileSelectionListener {
    public String category;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public FileGridAdapter adapter;
    public TextView emptyText;

    /**
     * Factory that stores the category under the "name" key, which onCreateView reads back into
     * the category field.
     */
    public static final FileListFragment newInstance(String name) {
        FileListFragment f = new FileListFragment();
        Bundle bdl = new Bundle(2);
        bdl.putString("name", name);
        f.setArguments(bdl);
        return f;
    }

    /**
     * Codes map to 1 Image, 2 Video, 3 Audio, 5 Doc and 7 Gif. These differ from the codes
     * DividedFileListFragment uses, so each fragment only understands its own scans, and other
     * codes leave the grid untouched.
     */
    @Override
    public void onFilesChosen(ArrayList<File> files, int fetchMode, String category) {
        // reloadHost runs before the adapter is updated, on every result.
        reloadHost();
        // scan codes as passed to MediaScanTask in loadFiles()
        switch (fetchMode) {
            case 1:
                // An empty result shows the empty label and empties the adapter.
                if (files.size() > 0) {
                    adapter.updateItems(files, "Image");
                } else {
                    adapter.updateItems(files, "Image");
                    emptyText.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (files.size() > 0) {
                    adapter.updateItems(files, "Video");
                } else {
                    adapter.updateItems(files, "Video");
                    emptyText.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (files.size() > 0) {
                    adapter.updateItems(files, "Audio");
                } else {
                    adapter.updateItems(files, "Audio");
                    emptyText.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                if (files.size() > 0) {
                    adapter.updateItems(files, "Doc");
                } else {
                    adapter.updateItems(files, "Doc");
                    emptyText.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                if (files.size() > 0) {
                    adapter.updateItems(files, "Gif");
                } else {
                    adapter.updateItems(files, "Gif");
                    emptyText.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onProgressUpdated(int progress, int total, long len) {

    }

    /**
     * AdHelper.showFullAds is called before the gif, image and video viewers are launched, but not
     * for Doc or Audio, which open through MediaUtils.openFile. Other categories ignore the tap.
     */
    @Override
    public void onFileClicked(File file) {
        switch (category) {
            case "Gif":
                AdHelper.getInstance().showFullAds(getActivity(), false);
                startActivity(new Intent(getActivity(), VideoActivityWhats.class).putExtra("boolean_videogallery", true).putExtra("timedate", file.lastModified()).putExtra("video", file.getPath()));
                return;
            case "Image": {
                AdHelper.getInstance().showFullAds(getActivity(), false);
                Intent mIntent = new Intent(getActivity(), ImagePriview.class);
                mIntent.putExtra("fileuri", file.getPath());
                startActivity(mIntent);
                return;
            }
            case "Doc":
                MediaUtils.openFile(file.getPath(), getActivity());
                return;
            case "Video":AdHelper.getInstance().showFullAds(getActivity(), false);
                startActivity(new Intent(getActivity(), VideoActivityWhats.class).putExtra("boolean_videogallery", true).putExtra("timedate", file.lastModified()).putExtra("video", file.getPath()));
                return;
            case "Audio":
                MediaUtils.openFile(file.getPath(), getActivity());
                return;
            default:
                return;
        }

    }

    /**
     * Sets the host activity's toolbar title, looked up by id on each call. The fragment's own
     * tool_bar stays hidden; with 2 files selected the title reads "2 item selected".
     */
    @Override
    public void onSelectionCountChanged(int count) {
        ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle(count + " item selected");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.own_gallary, container, false);
        this.category = getArguments().getString("name");

        toolbar = view.findViewById(R.id.tool_bar);
        // The fragment's own toolbar is hidden, and the empty label stays hidden until an empty
        // scan result arrives.
        toolbar.setVisibility(View.GONE);
        emptyText = view.findViewById(R.id.noCreation);
        emptyText.setVisibility(View.GONE);
        TextView videoCount = view.findViewById(R.id.count);
        recyclerView = view.findViewById(R.id.recycler_View);

        // Three fixed columns with vertical scrolling and no reversed layout.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FileGridAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);

        // The adapter exists before loadFiles starts the scan whose result it will receive.
        finishHost();

        loadFiles();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts a scan for the category's code. A category without a case starts nothing, and the
     * grid stays empty.
     */
    public void loadFiles() {

        switch (category) {
            case "Image":
                new MediaScanTask(this, true).runParallel(1);
                return;
            case "Gif":
                new MediaScanTask(this, true).runParallel(7);
                return;
            case "Video":
                new MediaScanTask(this, true).runParallel(2);
                return;
            case "Audio":
                new MediaScanTask(this, true).runParallel(3);
                return;
            case "Doc":
                new MediaScanTask(this, true).runParallel(5);
                return;
            default:
                return;
        }
    }
}
