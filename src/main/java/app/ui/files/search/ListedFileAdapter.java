/*
 * Lists the files held by a ClipboardHelper in the list_item_file row layout, binding each row
 * through FileListAdapter. Since the list is copied at construction, later clipboard changes do
 * not appear in this adapter.
 */
package app.ui.files.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.filemanager.R;

import app.thumbs.FileClickHandler;
import app.ui.files.FileListAdapter;

public class ListedFileAdapter extends FileListAdapter {

    public ListedFileAdapter(Context context, ClipboardHelper clipboardHelper, FileClickHandler iconCache) {
        // The adapter lists a copy of the clipboard's files as they are now.
        super(context, R.layout.list_item_file, new java.util.ArrayList<>(clipboardHelper.getFiles()), iconCache);
    }

    /**
     * Adds nothing to the parent's row binding.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }
}
