/*
 * Shows recent files grouped into sections: each row binds one RecentFileItem to a title, an icon
 * chosen from its path and a nested RecyclerView listing its media items through a
 * RecentFilesAdapter. Row holders read the adapter's context and layoutType when built to choose
 * the nested layout. Label taps report the section path; removeItem edits the section lists and
 * rebinds the changed row.
 */
package app.recent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.filemanager.R;
import com.application.utils.FileUtils;
import app.mediabrowser.MediaItem;

import java.io.File;
import java.util.List;

public class RecentSectionAdapter extends RecyclerView.Adapter<RecentSectionAdapter.SectionViewHolder> {
    public List<RecentFileItem> sections;
    public Context context;
    public LayoutType layoutType;
    public OnPathClickListener clickListener;
    /**
     * Handed to every inner RecentFilesAdapter, so events from items in any section reach this one
     * listener.
     */
    public RecentFilesAdapter.RecentFilesListener itemCallback;

    public RecentSectionAdapter(Context context, LayoutType layoutType,
                                List<RecentFileItem> sections, RecentFilesAdapter.RecentFilesListener callback,
                                OnPathClickListener clickListener) {
        this.context = context;
        itemCallback = callback;
        this.layoutType = layoutType;
        this.sections = sections;
        this.clickListener = clickListener;
    }


    public interface OnPathClickListener {
        void onPathClick(String path);
    }

    @Override
    public SectionViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still used for layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recent_section_layout, parent, false);
        return new SectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SectionViewHolder holder, int position) {
        RecentFileItem s = sections.get(position);
        holder.label.setText(s.getTitle());

        // The icon comes from the section path as a File; with a null path the icon view is not
        // updated here.
        if (s.getPath() != null) {
            holder.icon.setImageResource(FileUtils.getFileIconResource(new File
                    (s.getPath())));
        }

        // A fresh inner adapter is built on every bind that has files. A null or empty file list
        // clears the nested list's adapter.
        if (s.getFiles() != null && s.getFiles().size() > 0) {
            holder.setInnerAdapter(new RecentFilesAdapter
                    (context, s.getFiles(), itemCallback));
            holder.recyclerView.setAdapter(holder.innerAdapter);
        } else {
            holder.setInnerAdapter(null);
            holder.recyclerView.setAdapter(null);
        }

        holder.bind(s, clickListener);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public RecyclerView recyclerView;
        public RecentFilesAdapter innerAdapter;
        public ImageView icon;
        public RelativeLayout labelLayout;

        public SectionViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.section_label);
            labelLayout = view.findViewById(R.id.rl_label);
            recyclerView = view.findViewById(R.id.item_recycler_view);
            icon = view.findViewById(R.id.folder_icon);

            recyclerView.setHasFixedSize(true); // Improve RecyclerView Performance
            // Scrolling is left to the outer list rather than passed through nested scrolling by
            // each inner list.
            recyclerView.setNestedScrollingEnabled(false);

            RecyclerView.LayoutManager mLayoutManager;
            // Chosen once per holder from the outer adapter's layoutType; holders already created
            // keep their layout if that field later changes.
            switch (layoutType) {
                case LINEAR_HORIZONTAL:
                    mLayoutManager = new LinearLayoutManager(
                            context, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(mLayoutManager);
                    break;
                case LINEAR_VERTICAL:
                    mLayoutManager = new LinearLayoutManager(
                            context, LinearLayoutManager.VERTICAL,false);
                    recyclerView.setLayoutManager(mLayoutManager);
                    break;
                case GRID:
                    mLayoutManager = new StaggeredGridLayoutManager(4, LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(mLayoutManager);
                    break;
            }

            // Added in the constructor so each holder gets one decoration; adding it on bind would
            // stack another on every rebind. The same horizontal divider is used for all three
            // layouts.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    recyclerView.getContext(), DividerItemDecoration.HORIZONTAL);
            Drawable verticalDivider = context.getResources().getDrawable(
                    R.drawable.recycler_space_divider);
            dividerItemDecoration.setDrawable(verticalDivider);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        public void setInnerAdapter(RecentFilesAdapter adapter) {
            innerAdapter = adapter;
        }

        public void bind(final RecentFileItem item, final
                         OnPathClickListener listener) {
            // A fresh listener on each bind captures the current item, so a recycled holder never
            // reports the path of the section it showed before.
            labelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPathClick(item.getPath());
                }
            });
        }
    }

    /**
     * Removes the first match only: for example, if sections 0 and 2 both hold the item, it is
     * removed from section 0, row 0 is rebound, and section 2 keeps its copy.
     */
    public void removeItem(MediaItem mediaItem) {
        for (int x = 0; x < sections.size(); x++) {
            RecentFileItem section = sections.get(x);
            for (MediaItem item: section.getFiles()) {
                if (item.equals(mediaItem)) {
                    // Continuing the iteration after this removal could throw
                    // ConcurrentModificationException, so the inner loop breaks at once.
                    section.getFiles().remove(mediaItem);
                    notifyItemChanged(x);
                    // Nulling the target makes every later comparison equals(null), which is
                    // false, so no further section is changed.
                    mediaItem = null;
                    break;
                }
            }
        }
    }
}
