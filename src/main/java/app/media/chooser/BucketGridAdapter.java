/*
 * Feeds a GridView with one cell per bucket record: a square thumbnail, the bucket name, its image
 * count in parentheses and a check overlay shown while the record is selected. Cells are sized to
 * a third of the screen width after margins. getItem and getCount read the buckets field, so
 * setBuckets can swap the whole list and refresh. The gridMode flag chooses between two thumbnail
 * loaders and sets the placeholder icon.
 */
package app.media.chooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.filemanager.FileManagerApplication;
import com.app.filemanager.R;
import com.application.filemanager.custom.mediachooser.RoundedImageView;

import java.util.ArrayList;
import java.util.Iterator;

public class BucketGridAdapter extends ArrayAdapter<FileRecord> {
    /**
     * Only read on the gridMode path; the constructor does not set it.
     */
    public ThumbnailFragment thumbnailOwner;
    public ArrayList<FileRecord> buckets;
    public Context context;
    public boolean gridMode;
    public LayoutInflater inflater;
    public int itemSize;
    public boolean selectionMode;
    public int placeholderIcon = R.drawable.ic_cat_image;

    public class BucketViewHolder {
        public TextView countView;
        public FrameLayout checkContainer;
        public RoundedImageView imageView;
        public TextView nameView;
    }

    /**
     * Scales by the horizontal physical dpi rather than the density bucket: at xdpi 320, 4 dp
     * gives 8 px.
     */
    public int dpToPx(int dp) {
        return Math.round(((float) dp) * (this.context.getResources().getDisplayMetrics().xdpi / 160.0f));
    }

    public BucketGridAdapter(Context context2, int textViewResourceId, ArrayList<FileRecord> objects, boolean gridMode2) {
        super(context2, textViewResourceId, objects);
        this.buckets = objects;
        this.context = context2;
        this.gridMode = gridMode2;
        this.inflater = LayoutInflater.from(context2);
        if (gridMode2) {
            this.placeholderIcon = R.drawable.ic_cat_video;
        }
        // Three cells share the width left after two horizontal spaces and two paddings: a 1080 px
        // screen with 8 px spacing and 10 px padding gives (1080 - 36) / 3 = 348 px.
        this.itemSize = (FileManagerApplication.screenWidth - ((context2.getResources().getDimensionPixelSize(R.dimen.grid_horizontalspace) * 2) + (context2.getResources().getDimensionPixelSize(R.dimen.grid_padding) * 2))) / 3;
    }

    public FileRecord getItem(int position) {
        // Reads buckets rather than the list passed to super, which keeps getItem and getCount in
        // step after setBuckets.
        return this.buckets.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public void setAllSelected(boolean selected) {
        Iterator<FileRecord> it = this.buckets.iterator();
        while (it.hasNext()) {
            it.next().selected = selected;
        }
        notifyDataSetChanged();
    }

    public void setBuckets(ArrayList<FileRecord> buckets2) {
        this.buckets = buckets2;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.buckets.size();
    }

    public View getView(int position, View row, ViewGroup parent) {
        BucketViewHolder holder;
        // Views are inflated and sized only for a new row; recycled rows reuse the holder stored
        // in the tag.
        if (row == null) {
            row = this.inflater.inflate(R.layout.view_grid_bucket_item_media_chooser, parent, false);
            holder = new BucketViewHolder();
            holder.imageView = row.findViewById(R.id.imageViewFromMediaChooserBucketRowView);
            holder.checkContainer = row.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            holder.nameView = row.findViewById(R.id.txt_medianame);
            holder.countView = row.findViewById(R.id.totalcount);
            holder.imageView.getLayoutParams().height = this.itemSize;
            holder.imageView.getLayoutParams().width = this.itemSize;
            // dpToPx(0) is 0, so the overlay covers exactly the thumbnail area.
            holder.checkContainer.getLayoutParams().height = this.itemSize - dpToPx(0);
            holder.checkContainer.getLayoutParams().width = this.itemSize - dpToPx(0);
            row.setTag(holder);
        } else {
            holder = (BucketViewHolder) row.getTag();
        }
        // Set on every bind because a recycled row may carry the previous record's state.
        if (this.buckets.get(position).selected) {
            holder.checkContainer.setVisibility(View.VISIBLE);
        } else {
            holder.checkContainer.setVisibility(View.GONE);
        }
        // A fresh thumbnail task starts for each bind, recycled rows included.
        if (this.gridMode) {
            new ThumbnailLoadTask(this.thumbnailOwner, holder.imageView, false, this.itemSize).execute(ThumbnailType.IMAGE_FILE, new String[]{this.buckets.get(position).path.toString()});
        } else {
            new ThumbnailLoader(this.context, holder.imageView, this.itemSize, this.placeholderIcon).execute(ThumbnailType.IMAGE_FILE, new String[]{this.buckets.get(position).path});
        }
        holder.nameView.setText(this.buckets.get(position).name);
        holder.countView.setText("(" + String.valueOf(this.buckets.get(position).imageCount) + ")");
        return row;
    }
}
