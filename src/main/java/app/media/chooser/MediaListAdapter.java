/*
 * Binds StoredFile items to list rows that show a thumbnail, the file name, a formatted date,
 * either a size or (in video mode) a duration text, and a check overlay for selected items. Rows
 * are recycled through a ViewHolder kept in each view's tag. getItem and getCount read the
 * adapter's own items list, which setItems can replace. Every bind starts a new thumbnail load: a
 * ThumbnailLoadTask tied to thumbnailOwner for video, or a ThumbnailLoader with a placeholder for
 * images.
 */
package app.media.chooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.filemanager.R;
import com.application.utils.FileUtils;

import java.util.List;
import java.util.Locale;

public class MediaListAdapter extends ArrayAdapter<StoredFile> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Used only in video mode, where it is handed to each ThumbnailLoadTask.
     */
    public VideoChooserFragment thumbnailOwner;
    public List<StoredFile> items;
    public int placeholderRes = R.drawable.ic_cat_image;
    /**
     * Edge length in pixels requested for each square thumbnail.
     */
    public int thumbnailSize = 100;
    public boolean videoMode;
    public boolean selectionMode;

    public MediaListAdapter(@NonNull Context context, int resourceId, @NonNull List<StoredFile> items, boolean isVideo, boolean isWhatsApp) {
        super(context, resourceId, items);
        this.items = items;
        this.context = context;
        this.videoMode = isVideo;
        this.inflater = LayoutInflater.from(context);
        // Video mode takes precedence, so a video adapter gets the video placeholder even when
        // isWhatsApp is true.
        if (videoMode) {
            placeholderRes = R.drawable.ic_cat_video;
        } else if (isWhatsApp) {
            placeholderRes = R.drawable.ic_cat_whatsapp;
        }
    }

    @Override
    public StoredFile getItem(int position) {
        return items.get(position);
    }
    public void setAllChecked(boolean select) {
        for (StoredFile item : items) {
            item.selected = select;
        }
        notifyDataSetChanged();
    }
    //setter for items
    public void setItems(List<StoredFile> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size(); // Return the total number of items in your data set.
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.custom_media_listrow, parent, false);

            viewHolder.thumbnail = convertView.findViewById(R.id.img_category);
            viewHolder.nameText = convertView.findViewById(R.id.txt_medianame);
            viewHolder.pathText = convertView.findViewById(R.id.txt_mediapath);
            viewHolder.sizeText = convertView.findViewById(R.id.txt_mediasize);
            viewHolder.checkOverlay = convertView.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Rows are recycled, so a load starts on every bind, even when the row already showed an
        // image.
        if (videoMode) {
            ThumbnailLoadTask task = new ThumbnailLoadTask(thumbnailOwner, viewHolder.thumbnail,false, thumbnailSize);
            task.execute(ThumbnailType.IMAGE_FILE, new String[]{items.get(position).path.toString()});
        } else {
            ThumbnailLoader loader = new ThumbnailLoader(context, viewHolder.thumbnail, thumbnailSize, placeholderRes);
            loader.execute(ThumbnailType.IMAGE_FILE, new String[]{items.get(position).path});
        }

        // Both branches set visibility because a recycled row may still show the overlay from an
        // earlier item.
        if (items.get(position).selected) {
            viewHolder.checkOverlay.setVisibility(View.VISIBLE);
        }else{
            viewHolder.checkOverlay.setVisibility(View.GONE);
        }
        if (videoMode){
            viewHolder.sizeText.setText(items.get(position).duration);
        } else {
            viewHolder.sizeText.setText(FileUtils.formatSize(items.get(position).size));
        }
        // Shows the text after the last slash; a path with no slash is shown whole, since
        // lastIndexOf gives -1 and the substring starts at 0.
        viewHolder.nameText.setText(items.get(position).path.substring(items.get(position).path.lastIndexOf("/") + 1));
        // The pathText view shows the added date, upper-cased in the default locale, not the path.
        viewHolder.pathText.setText(FileUtils.formatDate(items.get(position).dateAdded).toUpperCase(Locale.getDefault()));

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it changes whenever an earlier item is removed.
        return position; // Return a unique ID for the item at the specified position.
    }

    public class ViewHolder {
        public ImageView thumbnail;
        public FrameLayout checkOverlay;
        public TextView pathText;
        public TextView sizeText;
        public TextView nameText;
    }
}
