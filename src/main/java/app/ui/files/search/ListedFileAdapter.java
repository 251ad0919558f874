package app.ui.files.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.filemanager.R;

import app.ui.model.FileClickHandler;
import app.ui.files.FileListAdapter;

/**
 * Lists the files held by the clipboard helper using the standard file row layout.
 */
public class ListedFileAdapter extends FileListAdapter {

    public ListedFileAdapter(Context context, ClipboardHelper clipboardHelper, FileClickHandler callback) {
        // The adapter keeps the list it is given, so later changes to that list appear after
        // notifyDataSetChanged.
        super(context, R.layout.list_item_file, clipboardHelper.getFiles(), callback);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        return v;
    }
}
