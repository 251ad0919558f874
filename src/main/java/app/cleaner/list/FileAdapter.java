/*
 * Adds a selection icon and a folder arrow to the rows that FileListAdapter builds. A file counts
 * as selected when it is in the set given to setSelectedFiles, which is kept by reference, so
 * later changes to that set show at the next getView. With no set, nothing is selected. The
 * inherited selectable flag shows or hides the selection icon and, for directories, swaps it with
 * the navigation arrow.
 */
package app.cleaner.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.filemanager.R;

import app.ui.files.FileListAdapter;
import app.thumbs.FileClickHandler;
import app.thumbs.FileViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FileAdapter extends FileListAdapter {

    /**
     * Null until setSelectedFiles is called; isSelected treats null as an empty set.
     */
    public Set<File> selectedFiles = null;

    public FileAdapter(Context context, FileClickHandler fileClickHandler) {
        // Starts with an empty list of capacity zero.
        this(context, new ArrayList<File>(0), fileClickHandler);
    }

    public FileAdapter(Context context, List<File> files, FileClickHandler fileClickHandler) {
        // Uses the list_item_file row layout by default.
        super(context, R.layout.list_item_file, files, fileClickHandler);
    }

    public FileAdapter(Context context, int textViewResourceId, List<File> files, FileClickHandler fileClickHandler) {
        super(context, textViewResourceId, files, fileClickHandler);
    }

    /**
     * Membership uses File.equals, which compares abstract paths.
     */
    public boolean isSelected(File file) {
        return selectedFiles != null && selectedFiles.contains(file);
    }

    public void setSelectionListener(SelectionListener listener) {
    }

    public void setSelectedFiles(Set<File> selectedFiles) {
        this.selectedFiles = selectedFiles;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass builds or recycles the row and tags it with a FileViewHolder, which the
        // cast below depends on.
        View view = super.getView(position, convertView, parent);
        File file = getItem(position);
        FileViewHolder FileViewHolder = (FileViewHolder) view.getTag();
        ImageView select = (ImageView) FileViewHolder.findView(R.id.selection);
        select.setSelected(isSelected(file));
        System.out.println("FileAdapter.getView " + selectable);
        select.setVisibility(selectable ? View.VISIBLE : View.GONE);
        // Clears any background left on a recycled row.
        view.setBackgroundResource(android.R.color.transparent);

        ImageView img = (ImageView) FileViewHolder.findView(R.id.img_nav_arrow);
        // Directories show the arrow only when rows are not selectable, and plain files never show
        // it.
        if (getItem(position).isDirectory()) {
            img.setVisibility((selectable ? View.GONE : View.VISIBLE));
        }
        else {
            img.setVisibility( View.GONE);
        }
        return view;
    }



    static public interface SelectionListener {

    }

}
