/*
 * Lists one folder in a ListView. The folder path comes from the "directory" argument, and its
 * children are filtered with FileUtils.fileFilter. They are sorted with folders first and then by
 * name ignoring case, and shown through a FileAdapter. A tap on a folder starts MainActivity for
 * that folder; a tap on a file starts the intent that ShortcutHelper builds for it.
 */
package app.cleaner.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.app.filemanager.R;
import com.application.filemanager.folders.MainActivity;
import com.application.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.thumbs.FileClickHandler;
import app.thumbs.ShortcutHelper;

/**
 * The files of one directory (argument "directory"), as the folder browser lists them; a tap
 * opens a folder in MainActivity and a file in its viewer.
 */
public class FileListFragment extends Fragment {

    /**
     * Passed to the adapter; cleared and refilled each time the view is created, so it never holds
     * the entries of an earlier pass.
     */
    public final List<File> files = new ArrayList<>();
    public FileAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_list, container, false);
        ListView listView = view.findViewById(R.id.file_list);
        listView.setEmptyView(view.findViewById(R.id.file_list_empty));
        // Requires a "directory" argument; getArguments() is null for a fragment created without
        // arguments.
        File directory = new File(getArguments().getString("directory"));
        File[] children = directory.listFiles(FileUtils.fileFilter);
        files.clear();
        // listFiles returns null when the path is not a directory or cannot be read, which leaves
        // the list empty and the empty view showing.
        if (children != null) {
            files.addAll(Arrays.asList(children));
        }
        // Folders sort before files; within each group names compare ignoring case, so a folder
        // "zeta" comes before a file "Alpha.txt", and "apple" before "Banana".
        Collections.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        adapter = new FileAdapter(getContext(), files, new FileClickHandler(getContext()));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                File file = adapter.getItem(position);
                if (file.isDirectory()) {
                    // Each folder opens in a new MainActivity on top of this one instead of
                    // replacing this list.
                    startActivity(new Intent(getContext(), MainActivity.class)
                            .putExtra("directory", file.getAbsolutePath()));
                } else {
                    try {
                        startActivity(ShortcutHelper.createOpenIntent(getContext(), file));
                    } catch (android.content.ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return view;
    }
}
