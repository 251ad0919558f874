/*
 * Shows media grouped by day as a sectioned grid and tracks a multi-selection over it. The map
 * passed in is keyed by section index, and getSectionCount and getItemCount read it directly, so
 * its keys must run from 0 to size minus one. Each row has a checkbox that stays hidden until a
 * long press turns selectionMode on. From then on, taps toggle checkboxes instead of opening the
 * viewer. Every checkbox change updates the item's checked flag and selectedItems, then reports
 * the new count to the SelectionListener.
 */
package app.status.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.filemanager.R;
import com.application.whatsCleanner.MediaData;
import com.application.whatsappstory.activity.GalleryStoryCaseActivity;
import com.squareup.picasso.Picasso;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import app.ads.AdHelper;
import app.fetch.FileUtils2;
import app.story.fragment.OwnGalleryFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoryGalleryAdapter extends SectionedRecyclerViewAdapter<StoryGalleryAdapter.GalleryViewHolder> {

	public Context context;
	/**
	 * Keyed by section index, and each list holds the items of one section. The first item's time
	 * in each list labels that section's header.
	 */
	public HashMap<Integer, List<MediaData>> mediaMap;
	/**
	 * Holds the same MediaData objects as mediaMap, in the order they were checked; the listener
	 * is only told its size.
	 */
	public List<MediaData> selectedItems;
	public StoryGalleryAdapter.SelectionListener listener;

	/**
	 * The fragment argument is not stored. context must be an Activity, because a tap on an item
	 * casts it to one before calling AdHelper.
	 */
	public StoryGalleryAdapter(HashMap<Integer, List<MediaData>> mediaMap, Context context,OwnGalleryFragment ownGalleryFragment, StoryGalleryAdapter.SelectionListener listener) {
		this.mediaMap = mediaMap;
		this.context = context;
		this.listener = listener;
		selectedItems = new ArrayList<>();
		System.out.println("my own gallery item " + mediaMap.size());

	}
	public List<MediaData> getSelectedItems(){
		return selectedItems;
	}

	public interface SelectionListener {
		void onSelectionChanged(int selectionCount);
	}

	/**
	 * One holder type serves headers, items and footers, so each view lookup is only relied on for
	 * the view type whose layout has it.
	 */
	public static class GalleryViewHolder extends SectionedViewHolder implements View.OnClickListener, View.OnLongClickListener {

		public final TextView titleView;
		public final ImageView galleryImage;
		public final CheckBox checkBox;

		public final StoryGalleryAdapter adapter;

		public GalleryViewHolder(View itemView, StoryGalleryAdapter adapter, int viewType) {
			super(itemView);
			titleView = itemView.findViewById(R.id.title);
			this.galleryImage = itemView.findViewById(R.id.galleryImage);
			this.checkBox = itemView.findViewById(R.id.checkbox);

			this.adapter = adapter;
			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Header taps do nothing, and footers are filtered next, so only item rows react.
			if (isHeader()) {
				return;
			}

			if (! isFooter()) {
				if(! adapter.selectionMode){
					System.out.println("my gallery pos in story view adapter "+getRelativePosition().relativePos());
					// Passes the MediaData itself, its section and index, and its path both as a
					// Uri and as a plain string. It then calls AdHelper.showFullAds with the
					// context cast to Activity.
					getContextOf(adapter).startActivity(new Intent(getContextOf(adapter), GalleryStoryCaseActivity.class)
							.putExtra("_selected_image_path_", adapter.mediaMap.get(getRelativePosition().section()).get(getRelativePosition().relativePos()))
							.putExtra("section", getRelativePosition().section())
							.putExtra("relativepos",getRelativePosition().relativePos())
							.putExtra("imageuri_new", Uri.parse(adapter.mediaMap.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).getPath()))
							.putExtra("imageuri", adapter.mediaMap.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).getPath()));
					AdHelper.getInstance().showFullAds((Activity)getContextOf(adapter),false);
				}else {
					// performClick toggles the box and runs the checkbox listener set in
					// onBindViewHolder. That listener already updates the checked flag,
					// selectedItems and the reported count, and the next line writes the same flag
					// again.
					checkBox.performClick();
					adapter.mediaMap.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).setChecked(checkBox.isChecked());
				}
			}


		}

		@Override
		public boolean onLongClick(View v) {
			if (isHeader() || isFooter()) {
				return false;
			}
			// Turning selection mode on and rebinding every row makes all checkboxes visible.
			// Clicking this row's box then makes the pressed item part of the selection.
			adapter.selectionMode = true;
			adapter.notifyDataSetChanged();
			checkBox.performClick();
			// Returning true consumes the long press, so no regular click follows.
			return true;
		}
	}

	/**
	 * False until the first long press, and nothing in this class sets it back to false.
	 */
	public boolean selectionMode;

	@Override
	public void onBindViewHolder(StoryGalleryAdapter.GalleryViewHolder holder, final int section, final int position, int absPosition) {
        HashMap<Integer, List<MediaData>> mediaMap2 = mediaMap;

        // The video thumbnail becomes the background, and Picasso then loads the file itself on
        // top of it, scaled and cropped to fill the image view.
        Bitmap bm= ThumbnailUtils.createVideoThumbnail(mediaMap2.get(section).get(position).getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
		RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bm);

		drawable.setCircular(false);


		holder.galleryImage.setBackgroundDrawable(drawable);
	Picasso.get().load(new File(mediaMap.get(section).get(position).getPath())).fit().centerCrop().into(holder.galleryImage);

	System.out.println("my data is here dqgasdG "+mediaMap2.size());


		// Rows are recycled, so the box state is restored from the item rather than kept from
		// whatever item the row showed before.
		holder.checkBox.setChecked(mediaMap2.get(section).get(position).isChecked());
		if (!selectionMode){
			holder.checkBox.setVisibility(View.GONE);

		}
		else {
			holder.checkBox.setVisibility(View.VISIBLE);
		}



		// The listener is replaced on every bind so that it captures this row's current section
		// and position.
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				CheckBox checkBox = (CheckBox) v;
				mediaMap.get(section).get(position).setChecked(checkBox.isChecked());

				if (checkBox.isChecked()){
					getSelectedItemsOf(StoryGalleryAdapter.this).add(mediaMap.get(section).get(position));
				}
				else {

					// remove matches by equals, so it drops the entry that was added when this
					// item was checked.
					getSelectedItemsOf(StoryGalleryAdapter.this).remove(mediaMap.get(section).get(position));

                }

				getListenerOf(StoryGalleryAdapter.this).onSelectionChanged(getSelectedItemsOf(StoryGalleryAdapter.this).size());
			}
		});




	}


	@Override
	public void onBindFooterViewHolder(StoryGalleryAdapter.GalleryViewHolder holder, int position) {

	}

	@Override
	public void onBindHeaderViewHolder(StoryGalleryAdapter.GalleryViewHolder holder, int position, boolean isExpandable) {
		Log.d("StoryGalleryAdapter", "Hello onBindHeaderViewHolderasdgasgsgasgsag ");
		// Here position is the section index, and the header shows the formatted day of that
		// section's first item.
		holder.titleView.setText(FileUtils2.formatDateLabel(mediaMap.get(position).get(0).getTime()));
	}

	@Override
	public StoryGalleryAdapter.GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int layoutId = R.layout.list_item_footer;
		// -2 is a section header, -1 a gallery item, anything else a footer
		switch (viewType) {
			case -2:
				layoutId = R.layout.db_item_header;
				break;
			case -1:
				layoutId = R.layout.own_gallary_items;
				break;
			default:
				layoutId = R.layout.list_item_footer;
				break;
		}
		 // The parent is passed for layout params with attachToRoot false, because RecyclerView
		 // attaches the view itself.
		 View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
		return new StoryGalleryAdapter.GalleryViewHolder(v, this, viewType);

	}



	@Override
	public int getSectionCount() {
		return mediaMap.size();
	}

	@Override
	public int getItemCount(int section) {
		// Assumes every index below getSectionCount has a list in the map.
		return mediaMap.get(section).size();
	}

	/**
	 * These static accessors let the anonymous checkbox listener and the holder reach the
	 * adapter's fields.
	 */
	public static List<MediaData> getSelectedItemsOf(StoryGalleryAdapter adapter) {
		return adapter.selectedItems;
	}

	public static StoryGalleryAdapter.SelectionListener getListenerOf(StoryGalleryAdapter adapter) {
		return adapter.listener;
	}

	public static Context getContextOf(StoryGalleryAdapter adapter) {
		return adapter.context;
	}
}
