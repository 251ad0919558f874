/*
 * Shows one directory at a time: openDirectory sets the current folder, ends any selection and
 * refills allFiles, which the FileAdapter draws. While an action mode is active a tap toggles a
 * file's selection; otherwise it enters a folder or opens a file. A long press makes the adapter
 * selectable and toggles the pressed file. Back climbs to the parent until the storage root or an
 * unreadable parent. The copy, move and extract callbacks reload the listing, and selection
 * changes redraw the adapter.
 */
package com.application.filemanager.folders;

import android.content.ActivityNotFoundException;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.app.filemanager.R;
import com.application.utils.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.cleaner.list.BaseFileActivity;
import app.cleaner.list.FileAdapter;
import app.thumbs.FileClickHandler;
import app.thumbs.ShortcutHelper;

/**
 * Folder browser: lists the files of one directory (extra "directory", else the storage root),
 * opens a folder on tap and a file in its viewer; a long press selects files for the actions of
 * BaseFileActivity.
 */
public class MainActivity extends BaseFileActivity {
    public static int apiLevel = Build.VERSION.SDK_INT;

    public File currentDirectory;
    public FileAdapter adapter;
    public ListView listView;
    public TextView pathView;
    public TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_browser);
        setSupportActionBar((Toolbar) findViewById(R.id.folder_toolbar));
        listView = findViewById(R.id.folder_list);
        pathView = findViewById(R.id.folder_path);
        emptyView = findViewById(R.id.folder_empty);
        listView.setEmptyView(emptyView);
        // refreshList fills allFiles in place and then only notifies, so the adapter is never
        // handed a new list.
        adapter = new FileAdapter(this, allFiles, new FileClickHandler(this));
        adapter.setSelectedFiles(selectedFiles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = adapter.getItem(position);
                // While actionMode is set, a tap toggles the file instead of opening it.
                if (actionMode != null) {
                    toggleSelection(file, !selectedFiles.contains(file));
                } else if (file.isDirectory()) {
                    openDirectory(file.getAbsolutePath());
                } else {
                    openFile(file);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                File file = adapter.getItem(position);
                // selectable is turned on before the toggle, so the redraw that follows already
                // shows the rows as selectable.
                adapter.selectable = true;
                toggleSelection(file, !selectedFiles.contains(file));
                // Returning true keeps the tap listener from also firing for this press.
                return true;
            }
        });
        String directory = getIntent().getStringExtra("directory");
        // Without a directory extra the external storage root is opened.
        openDirectory(directory != null ? directory : Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    public File getCurrentDirectory() {
        return currentDirectory;
    }

    public void openDirectory(String path) {
        // Any selection is ended before the listing changes, so it cannot carry over into the new
        // folder.
        finishActionMode(false);
        currentDirectory = new File(path);
        setupToolbar(currentDirectory.getName());
        pathView.setText(currentDirectory.getAbsolutePath());
        refreshList();
    }

    public void openFile(File file) {
        try {
            // With no app able to handle the intent, the toast below is shown instead of a crash.
            startActivity(ShortcutHelper.createOpenIntent(this, file));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Oops! No Applications found to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    /** The drawer closes on a tap; a selection in progress ends with it. */
    public void onDrawerItemClicked() {
        finishActionMode(false);
    }

    /** Folders first, then files, each by name. */
    @Override
    public void refreshList() {
        allFiles.clear();
        // listFiles returns null when the folder can't be read or isn't a directory; the list then
        // stays empty and the empty view shows.
        File[] children = currentDirectory.listFiles(FileUtils.fileFilter);
        if (children != null) {
            allFiles.addAll(Arrays.asList(children));
        }
        // Example: files b.txt and a.txt with folders Docs and music sort to Docs, music, a.txt,
        // b.txt; folders come first and names compare ignoring case.
        Collections.sort(allFiles, (a, b) -> a.isDirectory() != b.isDirectory()
                ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        // Covers a call before onCreate has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        File parent = currentDirectory == null ? null : currentDirectory.getParentFile();
        // Up one level only when the parent exists and can be read and the current folder isn't
        // the storage root; otherwise back goes to the normal handling, so from the root it leaves
        // the screen.
        if (parent != null && parent.canRead()
                && !currentDirectory.equals(Environment.getExternalStorageDirectory())) {
            openDirectory(parent.getAbsolutePath());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setSelectAllState(boolean state) {
        // Select-all turns selection display on; clearing it leaves it on while selectedFiles
        // still holds files.
        adapter.selectable = state || !selectedFiles.isEmpty();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFilesCopied(Set<File> copiedFiles) {
        refreshList();
    }

    @Override
    public void onFileExtracted(File newfile) {
        refreshList();
    }

    @Override
    public void onFilesMoved(Set<File> movedFiles) {
        refreshList();
    }

    @Override
    public void onFileRenamed(int index, String name) {
        // BaseFileActivity refreshes the list around this call
    }

    @Override
    public void onFilesDeleted(HashSet<File> deletedFiles) {
        // BaseFileActivity refreshes the list around this call
    }

    @Override
    public void onSelectionCleared() {
        adapter.selectable = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateActionMode() {
        super.updateActionMode();
        // Redraws after the action mode updates, so each row's state matches the selection.
        adapter.notifyDataSetChanged();
    }
}
