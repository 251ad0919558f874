/*
 * Shows media items grouped into dated sections, with a header per section and a video thumbnail
 * per item, and lets the user pick items. A long press starts selection mode. While it is on,
 * tapping an item or its checkbox flips the item's checked flag, adds it to or removes it from
 * selectedItems, and reports the new count to the SelectionListener. Outside selection mode a tap
 * shows a full-screen ad and opens VideoActivity for that item.
 */
package app.status.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.filemanager.R;
import com.application.whatsCleanner.MediaData;
import com.application.whatsappstory.activity.VideoActivity;
import com.squareup.picasso.Picasso;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import app.fetch.FileUtils2;
import app.media.util.PrefStore;
import app.media.util.VideoThumbnailHandler;
import app.story.fragment.SavedStoryFragment;
import app.ads.AdHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryAdapter extends SectionedRecyclerViewAdapter<GalleryAdapter.GalleryViewHolder> {

    /**
     * Keys must be the section indices 0 to size-1, because sections are looked up by index. A gap
     * makes get return null and the bind fails.
     */
    public HashMap<Integer, List<MediaData>> groupedMedia;
    public Context context;
    /**
     * Kept in step with each MediaData's checked flag by the checkbox listener. Removal relies on
     * equals on MediaData.
     */
    public List<MediaData> selectedItems;
    public SelectionListener listener;
    public boolean selectionMode;

    public Picasso picasso;

    public interface SelectionListener {
        void onSelectionCountChanged(int size);
    }
    public List<MediaData> getSelectedList(){return selectedItems;}
    public GalleryAdapter(HashMap<Integer, List<MediaData>> groupedMedia, Context context, SavedStoryFragment fragment, SelectionListener listener) {
        this.groupedMedia = groupedMedia;
        this.context = context;
        PrefStore mPrefStore = new PrefStore(context);
        this.listener=listener;
        selectedItems = new ArrayList<>();

        picasso = VideoThumbnailHandler.picasso(context);

        System.out.println("my own gallery item "+groupedMedia.size());
    }

    @Override
    public int getSectionCount() {
        return groupedMedia.size();
    }

    @Override
    public int getItemCount(int section) {
        return groupedMedia.get(section).size();
    }

    @Override
    public void onBindFooterViewHolder(GalleryViewHolder holder, int section) {
    }

    @Override
    public void onBindHeaderViewHolder(GalleryViewHolder holder, int section, boolean expanded) {
        // The header label is formatted from the first item's time, so every section list must be
        // non-empty.
        holder.title.setText(FileUtils2.formatDateLabel(groupedMedia.get(section).get(0).getTime()));
    }

    @Override
    public void onBindViewHolder(final GalleryViewHolder holder, final int section, final int position, int absolutePosition) {
        // Every item goes through the video scheme, so VideoThumbnailHandler draws each thumbnail.
        picasso.load(VideoThumbnailHandler.videoScheme+ ":"+groupedMedia.get(section).get(position).getPath())
                .fit().centerCrop().into(holder.image);
        System.out.println("my data is here dqgasdG "+groupedMedia.size());
        // Restoring the state here does not fire the listener below, because that listener reacts
        // to clicks, not to check changes. This stops a recycled holder from showing another
        // item's tick.
        holder.checkBox.setChecked(groupedMedia.get(section).get(position).isChecked());

        // Checkboxes show only in selection mode. The notifyDataSetChanged after a long press
        // rebinds every item, so they all appear.
        if(!selectionMode ){
            holder.checkBox.setVisibility(View.GONE);
        }else{
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        // The listener captures section and position from this bind and is replaced on each
        // rebind.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                groupedMedia.get(section).get(position).setChecked(cb.isChecked());
                if(cb.isChecked()){
                    selectedItems.add(groupedMedia.get(section).get(position));
                }else{
                    selectedItems.remove(groupedMedia.get(section).get(position));
                }

                // Reports the count after every toggle, including a drop to zero.
                listener.onSelectionCountChanged(selectedItems.size());
            }
        });
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            // section header
            case -2: {
                layout = R.layout.db_item_header;
                break;
            }
            // media item
            case -1: {
                layout = R.layout.whatsapp_video_gallery;
                break;
            }
            default: {
                layout = R.layout.list_item_footer;
                break;
            }
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new GalleryViewHolder(view, this, viewType);
    }

    /**
     * Handles its own taps and long presses. The item is found through getRelativePosition, which
     * gives the section and the index inside it.
     */
    public static class GalleryViewHolder extends SectionedViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final TextView title;
        public final ImageView image;
        public final CheckBox checkBox;
        public final GalleryAdapter adapter;

        public GalleryViewHolder(View itemView, GalleryAdapter adapter, int viewType) {
            super(itemView);
            title =  itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.galleryImage);
            checkBox = itemView.findViewById(R.id.checkbox);

            this.adapter = adapter;

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (isHeader()) {

            } else if (isFooter()) {

            } else {
                if(!adapter.selectionMode){
                    // The context is cast to Activity, so the adapter must be built with an
                    // activity context or this tap throws ClassCastException.
                    AdHelper.getInstance().showFullAds((Activity) adapter.context,false);
                    // VideoActivity receives the MediaData itself, its section and index, a flag
                    // marking the gallery as the caller, and the item's time and path.
                    adapter.context.startActivity(new Intent(adapter.context, VideoActivity.class)
                            .putExtra("_selected_image_path_",adapter.groupedMedia.get(getRelativePosition().section()).get(getRelativePosition().relativePos()))
                            .putExtra("section",getRelativePosition().section())
                            .putExtra("relativepos",getRelativePosition().relativePos())
                            .putExtra("boolean_videogallery",true)
                            .putExtra("timedate", adapter.groupedMedia.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).getTime())
                            .putExtra("video", adapter.groupedMedia.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).getPath())
                    );
                }else{
                    // performClick toggles the checkbox and runs its listener, which updates the
                    // flag, selectedItems and the count.
                    checkBox.performClick();
                    adapter.groupedMedia.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).setChecked(checkBox.isChecked());
                }
            }
        }
        @Override
        public boolean onLongClick(View v) {
            if (isHeader() || isFooter()) {
                return false;
            }
            // Turning selection mode on and rebinding shows every checkbox, and the performClick
            // then selects the pressed item. A long press on an item that is already checked
            // unchecks it instead.
            adapter.selectionMode=true;
            adapter.notifyDataSetChanged();
            checkBox.performClick();

            // Returns true, so the long press is marked as consumed.
            return true;
        }


    }
}
