/*
 * Fills rows of a file list, one java.io.File per row, from a single row layout. getView reuses a
 * recycled row or inflates one through createItemView, which stores a FileViewHolder in the view's
 * tag. getView then reads that tag to find the name, details and icon views. Folders show their
 * child count and modified date with a resource icon, while files show their size and a thumbnail
 * bitmap from the FileClickHandler.
 */
package app.ui.files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.filemanager.R;
import com.application.utils.FileUtils;

import app.thumbs.FileViewHolder;
import app.thumbs.FileClickHandler;

import java.io.File;
import java.util.List;

public class FileListAdapter extends ArrayAdapter<File> {

    /**
     * Supplies the thumbnail bitmaps for non-folder rows.
     */
    public final FileClickHandler iconCache;
    public boolean selectable;
    public final int layoutResId;

    public FileListAdapter(Context context, int layoutResId, List<File> datas, FileClickHandler iconCache) {
        super(context, layoutResId, datas);
        this.layoutResId = layoutResId;
        this.iconCache = iconCache;
    }

    public View createItemView(int position, ViewGroup parent) {
        final View view = ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                getLayoutResId(position), parent, false);
        final FileViewHolder holder = new FileViewHolder(view);
        view.setTag(holder);
        return view;
    }

    /**
     * Ignores its argument and always returns the constructor's layout, so every row shares one
     * layout.
     */
    public int getLayoutResId(int viewType) {
        return layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated; recycled rows already carry their holder tag from
        // createItemView.
        if (convertView == null) {
            convertView = createItemView(position, parent);
        }
        FileViewHolder h = (FileViewHolder) convertView.getTag();
        File listedFile = getItem(position);
        TextView txtFileName = (TextView) h.findView(R.id.tvFileName);
        TextView txtFileDetails = (TextView) h.findView(R.id.tvFileDetails);
        ImageView imgFileIcon = (ImageView) h.findView(R.id.imgFileIcon);
        txtFileName.setText(listedFile.getName());

        if (listedFile.isDirectory()) {
            int count = FileUtils.countChildren(listedFile);
            // An empty folder shows only the empty-folder text with no date; otherwise, for
            // example, 3 children give the folder string for 3 followed by " | " and the formatted
            // date.
            if (count == 0) {
                txtFileDetails.setText(R.string.folder_empty);
            } else {
                txtFileDetails.setText(getContext().getString(R.string.folder, count) + " | " +
                        FileUtils.formatDate(listedFile.lastModified()));
            }
            imgFileIcon.setImageResource(FileUtils.getFileIconResource(listedFile));
        } else {
            txtFileDetails.setText(getContext().getString(R.string.size_s, FileUtils.getFileSize(listedFile)));
            imgFileIcon.setImageBitmap(iconCache.getThumbnail(listedFile));
        }
        return convertView;

    }
}
