package com.application.filemanager.folders;

/**
 * One category's files (extra page_type: Music, Apps, PDF or Compressed; the list in
 * SelectionState's selected items), shown as the documents screen shows its list.
 */
public class DataActivity extends DocumentsActivity {

    @Override
    public boolean showsPendingItems() {
        return false;
    }

    @Override
    public void reloadFileList() {
        loadFilesFromStore();
    }
}
