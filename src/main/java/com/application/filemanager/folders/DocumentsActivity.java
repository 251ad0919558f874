/*
 * Shows up to two DocumentsFragment lists backed by the shared SelectionState: one over the
 * selected items, and one over the pending items when showsPendingItems allows it and some exist.
 * The fragments list holds every list shown, so the view switch, selection mode and redraws reach
 * all of them. Results of BaseFileActivity's file operations arrive through the on… callbacks.
 * These edit the SelectionState lists in place (dropping missing files, renaming entries, setting
 * selection flags) before redrawing. Subclasses override showsPendingItems and reloadFileList to
 * change which lists appear and how the file list reloads.
 */
package com.application.filemanager.folders;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.app.filemanager.R;
import com.application.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.cleaner.list.BaseFileActivity;
import app.cleaner.list.DocumentsFragment;
import app.cleaner.list.NoDataFragment;
import app.mediabrowser.MediaItem;
import app.mediabrowser.SelectionState;

/**
 * The documents screen (extra page_type): DocumentsFragment over SelectionState's selected items
 * (the documents and text files), and a second one over its pending items (the text files) when
 * there are some; list or grid, open, select and act on the selection.
 */
public class DocumentsActivity extends BaseFileActivity {

    public View switchViewButton;
    /**
     * Filled only by addFragment, in the order the containers are added; on the no-data path it
     * stays empty, so the loops below do nothing.
     */
    public final List<DocumentsFragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
        setSupportActionBar((Toolbar) findViewById(R.id.documents_toolbar));
        setupToolbar(getIntent().getStringExtra("page_type"));
        switchViewButton = findViewById(R.id.switch_view);
        switchViewButton.setOnClickListener(v -> {
            // The flag is a shared static, so the choice also holds for other screens that read
            // FileUtils.isGridView.
            FileUtils.isGridView = !FileUtils.isGridView;
            for (DocumentsFragment fragment : fragments) {
                fragment.toggleViewSwitcher();
            }
            switchViewButton.setSelected(FileUtils.isGridView);
        });
        // With no data, NoDataFragment is shown and onCreate stops before any DocumentsFragment is
        // created.
        if (getIntent().getBooleanExtra("no_data", false) || SelectionState.getInstance().getSelectedItems() == null) {
            switchViewButton.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.selected_container, new NoDataFragment()).commitNow();
            return;
        }
        // Loaded before addFragment, whose commitNow attaches the fragment at once.
        reloadFileList();
        addFragment(R.id.selected_container, true);
        List<MediaItem> pending = SelectionState.getInstance().getPendingItems();
        // The second list appears only when pending items exist: with an empty or null pending
        // list just the selected list shows.
        if (showsPendingItems() && pending != null && !pending.isEmpty()) {
            findViewById(R.id.pending_container).setVisibility(View.VISIBLE);
            addFragment(R.id.pending_container, false);
        }
    }

    /** The documents page shows the text files as well; DataActivity shows one list. */
    public boolean showsPendingItems() {
        return true;
    }

    private void addFragment(int container, boolean selectionMode) {
        DocumentsFragment fragment = new DocumentsFragment(selectionMode);
        fragments.add(fragment);
        // commitNow attaches the fragment synchronously, so it is in place before onCreate goes
        // on.
        getSupportFragmentManager().beginTransaction().replace(container, fragment).commitNow();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /** A long press turns the lists into selection lists: a tap then selects instead of opening. */
    public void pauseFragments() {
        for (DocumentsFragment fragment : fragments) {
            fragment.resetItemClickListener();
            fragment.listAdapter.showChecks = true;
            fragment.gridAdapter.showChecks = true;
            fragment.notifyAdapters();
        }
    }

    /**
     * Null lists are left out, so callers never get null; pending is left out too when
     * showsPendingItems is false.
     */
    private List<List<MediaItem>> lists() {
        List<List<MediaItem>> lists = new ArrayList<>();
        if (SelectionState.getInstance().getSelectedItems() != null) lists.add(SelectionState.getInstance().getSelectedItems());
        if (showsPendingItems() && SelectionState.getInstance().getPendingItems() != null) lists.add(SelectionState.getInstance().getPendingItems());
        return lists;
    }

    /** Drops the items whose file is gone (deleted or moved away). */
    private void dropMissingItems() {
        for (List<MediaItem> list : lists()) {
            // The iterator's remove lets items be dropped while walking the list without a
            // ConcurrentModificationException.
            for (Iterator<MediaItem> it = list.iterator(); it.hasNext(); ) {
                if (!new File(it.next().getFilePath()).exists()) it.remove();
            }
        }
    }

    /** Redraws; a renamed item is kept until onFileRenamed gives it its new name. */
    @Override
    public void refreshList() {
        // The file list is reloaded before the fragments are told to redraw.
        reloadFileList();
        for (DocumentsFragment fragment : fragments) {
            fragment.notifyAdapters();
        }
    }

    @Override
    public void setSelectAllState(boolean state) {
        // Selection mode is switched on first, so the check marks are showing when the new flags
        // are drawn.
        pauseFragments();
        for (List<MediaItem> list : lists()) {
            for (MediaItem item : list) item.setSelected(state);
        }
        refreshList();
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
        // Moved files no longer exist at their old paths, so their items are dropped before the
        // redraw.
        dropMissingItems();
        refreshList();
    }

    @Override
    public void onFileRenamed(int index, String name) {
        // A negative index skips the rename and only redraws.
        if (index >= 0) {
            // The old path is read from allFiles at the renamed position before refreshList
            // reloads that list.
            String oldPath = allFiles.get(index).getAbsolutePath();
            for (List<MediaItem> list : lists()) {
                for (MediaItem item : list) {
                    if (oldPath.equals(item.getFilePath())) {
                        // Example: renaming /docs/a.txt to b.txt sets the path to /docs/b.txt;
                        // every matching item in either list is updated.
                        item.setFilePath(new File(new File(oldPath).getParentFile(), name).getAbsolutePath());
                        item.setTitle(FileUtils.titleOf(name));
                    }
                }
            }
        }
        refreshList();
    }

    @Override
    public void onFilesDeleted(HashSet<File> deletedFiles) {
        // BaseFileActivity refreshes the list after this call
        dropMissingItems();
    }

    @Override
    public void onSelectionCleared() {
        for (DocumentsFragment fragment : fragments) {
            fragment.exitSelectionMode();
        }
    }
}
