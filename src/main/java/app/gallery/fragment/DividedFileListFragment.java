/*
 * Shows one category of files in a three-column grid, with spacing drawn both between columns and
 * between rows. onCreateView reads the category from the arguments, builds a FileGridAdapter with
 * this fragment as its listener, and calls finishHost. loadFiles then starts a MediaScanTask with
 * a numeric scan code for that category. The task calls back onFilesChosen with the same code,
 * which is mapped back to a category name for the adapter. The adapter reports taps to
 * onFileClicked, which opens a viewer chosen by the fragment's own category, and reports selection
 * counts to the host activity's toolbar title.
 */
package app.gallery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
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

import java.io.File;
import java.util.ArrayList;

public class DividedFileListFragment extends BaseFragment implements MediaCallback, FileGridAdapter.FileSelectionListener {
    public String category;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public FileGridAdapter adapter;
    public TextView emptyText;

    /**
     * Factory that stores the category under the "name" key, which onCreateView reads back. The
     * Bundle size argument is only a capacity hint.
     */
    public static final DividedFileListFragment newInstance(String name) {
        DividedFileListFragment f = new DividedFileListFragment();
        Bundle bdl = new Bundle(2);
        bdl.putString("name", name);
        f.setArguments(bdl);
        return f;
    }

    /**
     * Each code maps to the category string the adapter's bind switch expects: 12 Image, 11 Video,
     * 13 Audio, 14 Doc and 10 Gif. An empty list is still passed to the adapter so old items are
     * cleared, and it also reveals the empty label. Other codes change nothing.
     */
    @Override
    public void onFilesChosen(ArrayList<File> files, int fetchMode, String category) {
        Log.d("SendFragments", "Test onTaskFinished,,,," + fetchMode + "  " + files.size());
        // reloadHost runs before the grid is updated, on every result.
        reloadHost();
        // scan codes as passed to MediaScanTask in loadFiles()
        switch (fetchMode) {
            case 12:
                if (files.size() > 0) {
                    adapter.updateItems(files, "Image");
                } else {
                    adapter.updateItems(files, "Image");
                    emptyText.setVisibility(View.VISIBLE);
                }
                break;
            case 11:
                if (files.size() > 0) {
                    adapter.updateItems(files, "Video");
                } else {
                    adapter.updateItems(files, "Video");
                    emptyText.setVisibility(View.VISIBLE);
                }
                break;
            case 13:
                if (files.size() > 0) {
                    adapter.updateItems(files, "Audio");
                } else {
                    adapter.updateItems(files, "Audio");
                    emptyText.setVisibility(View.VISIBLE);
                }
                break;
            case 14:
                if (files.size() > 0) {
                    adapter.updateItems(files, "Doc");
                } else {
                    adapter.updateItems(files, "Doc");
                    emptyText.setVisibility(View.VISIBLE);
                }
                break;
            case 10:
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

    @Override
    public void onFileClicked(File file) {
        // Chooses the viewer by the fragment's category, not the adapter's. Gif and Video both
        // open the video activity with the path and the file's last-modified time. Doc and Audio
        // go to MediaUtils.openFile, and any other category ignores the tap.
        switch (category) {
            case "Gif":
                startActivity(new Intent(getActivity(), VideoActivityWhats.class).putExtra("boolean_videogallery", true).putExtra("timedate", file.lastModified()).putExtra("video", file.getPath()));
                return;
            case "Image": {
                Intent mIntent = new Intent(getActivity(), ImagePriview.class);
                mIntent.putExtra("fileuri", file.getPath());
                startActivity(mIntent);
                return;
            }
            case "Doc":
                MediaUtils.openFile(file.getPath(), getActivity());
                return;
            case "Video":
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
     * Writes the count into the host activity's toolbar, looked up by id on each call, rather than
     * the fragment's own tool_bar, which stays hidden. With 3 files selected the title reads "3
     * item selected".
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
        // The fragment's own toolbar is hidden. The empty label starts hidden and is shown only by
        // an empty scan result.
        toolbar.setVisibility(View.GONE);
        emptyText = view.findViewById(R.id.noCreation);
        emptyText.setVisibility(View.GONE);
        TextView videoCount = view.findViewById(R.id.count);
        recyclerView = view.findViewById(R.id.recycler_View);
        // Orientation 0 is DividerItemDecoration.HORIZONTAL and 1 is VERTICAL, so the same spacing
        // drawable is drawn between columns and between rows.
        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), 0);
        divider.setDrawable(getActivity().getResources().getDrawable(R.drawable.recycler_space_divider));
        recyclerView.addItemDecoration(divider);

        divider = new DividerItemDecoration(recyclerView.getContext(), 1);
        divider.setDrawable(getActivity().getResources().getDrawable(R.drawable.recycler_space_divider));
        recyclerView.addItemDecoration(divider);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FileGridAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);

        // The adapter is created before loadFiles, because the scan result is delivered to it.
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
     * Starts a scan for the category. A category without a case starts nothing, and the grid stays
     * empty.
     */
    public void loadFiles() {
        Log.d("SendFragments", "Test onCreateViewimage..." + category);
        switch (category) {
            case "Image":
                new MediaScanTask(this, true).runParallel(12);
                return;
            case "Gif":
                new MediaScanTask(this, true).runParallel(10);
                return;
            case "Video":
                new MediaScanTask(this, true).runParallel(11);
                return;
            case "Audio":
                new MediaScanTask(this, true).runParallel(13);
                return;
            case "Doc":
                new MediaScanTask(this, true).runParallel(14);
                return;
            default:
                return;
        }
    }
}
