/*
 * Adapts a list of MediaItems to a three-column grid of square tiles, each showing an image, the
 * file name and a check overlay for selected items. The tile side is computed once in the
 * constructor from the screen width and applied to the image and overlay only when a row view is
 * first inflated; recycled views keep those sizes and only have their content rebound. Type 4
 * items show an installed app's icon, types 3 and 1 load a thumbnail from the thumbnail path or
 * the file path, and other types give the loader no path.
 */
package app.mediabrowser;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.filemanager.FileManagerApplication;
import com.app.filemanager.R;
import com.application.filemanager.custom.mediachooser.RoundedImageView;
import com.application.utils.FileUtils;

import app.media.chooser.ThumbnailLoader;
import app.media.chooser.ThumbnailType;

import java.util.List;

public class GridMediaAdapter extends BaseAdapter {

    public List<MediaItem> items;
    public Context context;
    public LayoutInflater inflater;
    public boolean showChecks;
    public int itemSize;
    public PackageManager packageManager;

    public GridMediaAdapter(Context context, List<MediaItem> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.packageManager = context.getPackageManager();
        // Screen width less twice the horizontal spacing and twice the padding, split in three
        // with integer division; e.g. width 1080, spacing 8 and padding 12 give (1080 - 40) / 3 =
        // 346 pixels.
        this.itemSize = (FileManagerApplication.screenWidth - (context.getResources().getDimensionPixelSize(R.dimen.grid_horizontalspace)*2+context.getResources().getDimensionPixelSize(R.dimen.grid_padding)*2))/3;
    }

    // converts n to pixels by the screen's x density; type 4 items get no inset
    public int scaleForDensity(int n, int type) {
        int rounded = 0;
        if (type != 4) {
            // Ratio of the horizontal dpi to the 160 dpi baseline; e.g. n = 4 at 320 xdpi gives
            // round(4 * 2.0) = 8.
            float densityRatio = context.getResources().getDisplayMetrics().xdpi / (float) DisplayMetrics.DENSITY_DEFAULT;
            rounded = Math.round(n * densityRatio);
        }
        return rounded;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MediaItem getItem(int i) {
        return items.get(i);
    }
    public void setItems(List<MediaItem> items){
        this.items=items;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GridViewHolder holder;
        // Inflation, child lookups and sizing run only for new views; the holder is stored as the
        // tag so a recycled view skips findViewById.
        if (view == null) {
            holder = new GridViewHolder();
            view = inflater.inflate(R.layout.custom_media_gridrow, viewGroup, false);
            GridViewHolder.setImage(holder, (RoundedImageView) view.findViewById(R.id.img_category));
            GridViewHolder.setTitle(holder, (TextView) view.findViewById(R.id.txt_medianame));
            holder.checkFrame = view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            if (this.items.get(i).getType() == 4) {
                GridViewHolder.getImage(holder).getLayoutParams().height = itemSize;
                GridViewHolder.getImage(holder).getLayoutParams().width = itemSize;
                holder.checkFrame.getLayoutParams().height=itemSize;
                holder.checkFrame.getLayoutParams().width=itemSize;
            } else {
                GridViewHolder.getImage(holder).getLayoutParams().height = itemSize;
                GridViewHolder.getImage(holder).getLayoutParams().width = itemSize;
                // scaleForDensity is given 0 here, which yields 0, so the overlay ends up the same
                // size as the image in both branches.
                holder.checkFrame.getLayoutParams().height=itemSize-scaleForDensity(0, items.get(i).getType());
                holder.checkFrame.getLayoutParams().width=itemSize-scaleForDensity(0, items.get(i).getType());
            }
            view.setTag(holder);
        } else holder = (GridViewHolder) view.getTag();
        // Visibility is set on every bind because a recycled view may still show the previous
        // item's check.
        if(this.items.get(i).isSelected())
            holder.checkFrame.setVisibility(View.VISIBLE);
        else
            holder.checkFrame.setVisibility(View.GONE);
        if (this.items.get(i).getType() == 4) {
            ((FrameLayout.LayoutParams)GridViewHolder.getImage(holder).getLayoutParams()).gravity=Gravity.CENTER;
            // A type 4 item without app info gets a transparent drawable, so a recycled tile does
            // not keep an earlier icon.
            if (this.items.get(i).getAppInfo() != null) {
                GridViewHolder.getImage(holder).setImageDrawable(packageManager.getApplicationIcon(this.items.get(i).getAppInfo()));
            } else {
                GridViewHolder.getImage(holder).setImageResource(R.drawable.transparent);
            }
        } else if (this.items.get(i).getType() == 3) {
            // The loader gets the tile size and the type's icon resource along with the path; type
            // 3 items are read from their thumbnail path.
            new ThumbnailLoader(context, GridViewHolder.getImage(holder), this.itemSize,
                    FileUtils.getTypeIconResource(this.items.get(i).getType())).
                    execute(ThumbnailType.IMAGE_FILE, new String[]{this.items.get(i).getThumbnailPath()});
        } else if(this.items.get(i).getType()==1) {
            new ThumbnailLoader(context, GridViewHolder.getImage(holder), this.itemSize,
                    FileUtils.getTypeIconResource(this.items.get(i).getType())).
                    execute(ThumbnailType.IMAGE_FILE, new String[]{this.items.get(i).getFilePath()});
        }else {
            // A one-element array holding null is passed, so the loader receives no file path,
            // only the type's icon resource.
            new ThumbnailLoader(context, GridViewHolder.getImage(holder), this.itemSize,
                    FileUtils.getTypeIconResource(this.items.get(i).getType())).
                    execute(ThumbnailType.IMAGE_FILE, new String[1]);
        }
        // Shows the text after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg"; a path
        // with no slash is shown whole because lastIndexOf returns -1.
        GridViewHolder.getTitle(holder).setText(this.items.get(i).getFilePath().substring(this.items.get(i).getFilePath().lastIndexOf("/") + 1));
        return view;
    }

    /**
     * Caches a tile's three child views; the static accessors take the holder as an argument, and
     * each setter returns the view it stores.
     */
    public class GridViewHolder {
        public RoundedImageView image;
        public TextView title;
        public FrameLayout checkFrame;

        public static RoundedImageView getImage(GridViewHolder gridViewHolder) {
            return gridViewHolder.image;
        }

        public static RoundedImageView setImage(GridViewHolder gridViewHolder,RoundedImageView imageView) {
            gridViewHolder.image=imageView;
            return imageView;
        }

        public static TextView getTitle(GridViewHolder gridViewHolder) {
            return gridViewHolder.title;
        }
        public static TextView setTitle(GridViewHolder gridViewHolder,TextView textView) {
             gridViewHolder.title=textView;
            return textView;
        }
    }
}
