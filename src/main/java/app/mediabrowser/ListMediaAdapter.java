/*
 * Adapts a list of MediaItems to list rows showing an icon, the title, the formatted date added
 * and the formatted size, with a check overlay for selected items. Row views are inflated once,
 * their children cached in a ListViewHolder stored as the view's tag, and rebound for each
 * position. Type 4 items show an installed app's icon from PackageManager, type 3 items load a
 * thumbnail sized to the list image height, and other types show their static type icon.
 */
package app.mediabrowser;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.filemanager.R;
import com.application.filemanager.custom.mediachooser.RoundedImageList;
import com.application.utils.FileUtils;

import app.media.chooser.ThumbnailLoader;
import app.media.chooser.ThumbnailType;

import java.util.List;
import java.util.Locale;

public class ListMediaAdapter extends BaseAdapter {

    public List<MediaItem> items;
    public Context context;
    public LayoutInflater inflater;
    public boolean showChecks;
    public PackageManager packageManager;

    public ListMediaAdapter(Context context, List<MediaItem> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.packageManager = context.getPackageManager();
    }



    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MediaItem getItem(int i) {
        return (MediaItem) items.get(i);
    }
    public void setItems(List<MediaItem> items){
        // Replaces the whole list and tells the attached list view to redraw from it.
        this.items=items;
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ListViewHolder holder;
        if (view == null) {
            holder = new ListViewHolder();
            view = inflater.inflate(R.layout.custom_media_listrow, viewGroup, false);

            ListViewHolder.setImage(holder,(RoundedImageList) view.findViewById(R.id.img_category));
            ListViewHolder.setTitle(holder,(TextView) view.findViewById(R.id.txt_medianame));
            ListViewHolder.setPath(holder,(TextView) view.findViewById(R.id.txt_mediapath));
            ListViewHolder.setSize(holder, (TextView) view.findViewById(R.id.txt_mediasize));
            holder.checkFrame = view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);

            view.setTag(holder);
        } else holder = (ListViewHolder) view.getTag();
        // Set on every bind because a recycled row may still show the previous item's check.
        if(this.items.get(i).isSelected())
            holder.checkFrame.setVisibility(View.VISIBLE);
        else
            holder.checkFrame.setVisibility(View.GONE);
        if (this.items.get(i).getType() == 4) {
            // Type 4 items must carry ApplicationInfo, which is passed straight to
            // getApplicationIcon.
            ListViewHolder.getImage(holder).setImageDrawable(packageManager.getApplicationIcon(this.items.get(i).getAppInfo()));
        } else if(this.items.get(i).getType()==3)  {
            // The dimension is truncated to whole pixels, applied to the image view, and given to
            // the loader as the target size.
            int imageSize  = (int) context.getResources().getDimension(R.dimen.list_img_height);
            ListViewHolder.getImage(holder).getLayoutParams().height=imageSize;
            ListViewHolder.getImage(holder).getLayoutParams().width=imageSize;
            new ThumbnailLoader(context, ListViewHolder.getImage(holder),imageSize,FileUtils.getTypeIconResource(this.items.get(i).getType())).
                    execute(ThumbnailType.IMAGE_FILE,new String[] { this.items.get(i).getThumbnailPath() });
        }else {
            // Rows without a thumbnail get the static icon resource for their type.
            ListViewHolder.getImage(holder).setImageResource(FileUtils.getTypeIconResource(this.items.get(i).getType()));
        }
        ListViewHolder.getTitle(holder).setText(this.items.get(i).getTitle());
        // The view cached as path shows the date added, formatted by FileUtils and upper-cased in
        // the default locale.
        ListViewHolder.getPath(holder).setText(FileUtils.formatDate(this.items.get(i).getDateAdded()).toUpperCase(Locale.getDefault()));
        ListViewHolder.getSize(holder).setText(FileUtils.formatSize(this.items.get(i).getSize()));
        return view;
    }

    /**
     * Caches the row's four child views and check frame; each static setter stores a view in the
     * given holder and returns it.
     */
    public class ListViewHolder {
        public RoundedImageList image;
        public TextView title;
        public TextView path;
        public TextView size;
        public FrameLayout checkFrame;

        public static RoundedImageList getImage(ListViewHolder listViewHolder) {
            return listViewHolder.image;
        }

        public static RoundedImageList setImage(ListViewHolder listViewHolder, RoundedImageList imageView) {
           listViewHolder.image = imageView;
            return imageView;
        }

        public static TextView getTitle(ListViewHolder listViewHolder) {
            return listViewHolder.title;
        }

        public static TextView setTitle(ListViewHolder listViewHolder, TextView textView) {
            listViewHolder.title = textView;
            return textView;
        }

        public static TextView getPath(ListViewHolder listViewHolder) {
            return listViewHolder.path;
        }

        public static TextView setPath(ListViewHolder listViewHolder, TextView textView) {
            listViewHolder.path = textView;
            return textView;
        }

        public static TextView getSize(ListViewHolder listViewHolder) {
            return listViewHolder.size;
        }

        public static TextView setSize(ListViewHolder listViewHolder, TextView textView) {
            listViewHolder.size = textView;
            return textView;
        }
    }

}
