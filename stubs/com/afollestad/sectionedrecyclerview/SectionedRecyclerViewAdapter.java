// Stand-in for afollestad sectioned-recyclerview: Maven Central serves 0.5.0, but built on the old support
// RecyclerView, which does not link with androidx. Only the members the app calls.
package com.afollestad.sectionedrecyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the sections out one after another: a header row, the section's items, then a footer row
 * when footers are on. An empty section shows nothing unless headers for empty sections are on.
 * View types: -2 header, -1 item, -3 footer.
 */
public abstract class SectionedRecyclerViewAdapter<VH extends SectionedViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int VIEW_TYPE_HEADER = -2;
    public static final int VIEW_TYPE_ITEM = -1;
    public static final int VIEW_TYPE_FOOTER = -3;

    private boolean showHeadersForEmptySections;
    private boolean showFooters;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section, boolean expanded);

    public abstract void onBindFooterViewHolder(VH holder, int section);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    public final void shouldShowHeadersForEmptySections(boolean show) {
        showHeadersForEmptySections = show;
        notifyDataSetChanged();
    }

    public final void shouldShowFooters(boolean show) {
        showFooters = show;
        notifyDataSetChanged();
    }

    /** Header and footer rows take the whole width of the grid. */
    public final void setLayoutManager(final GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isHeader(position) || isFooter(position) ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    public ItemCoord getRelativePosition(int absolutePosition) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int count = getItemCount(section);
            if (count == 0 && !showHeadersForEmptySections) continue;
            int rows = 1 + count + (showFooters ? 1 : 0);
            if (absolutePosition < start + rows) return new ItemCoord(section, absolutePosition - start - 1);
            start += rows;
        }
        return new ItemCoord(-1, -1);
    }

    public final boolean isHeader(int position) {
        return getRelativePosition(position).relativePos() == -1;
    }

    public final boolean isFooter(int position) {
        ItemCoord coord = getRelativePosition(position);
        return coord.section() >= 0 && coord.relativePos() == getItemCount(coord.section());
    }

    @Override
    public final int getItemCount() {
        int total = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int count = getItemCount(section);
            if (count == 0 && !showHeadersForEmptySections) continue;
            total += 1 + count + (showFooters ? 1 : 0);
        }
        return total;
    }

    @Override
    public final int getItemViewType(int position) {
        if (isHeader(position)) return VIEW_TYPE_HEADER;
        return isFooter(position) ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        holder.adapter = this;
        ItemCoord coord = getRelativePosition(position);
        if (coord.relativePos() == -1) {
            // Always passes expanded as true, since this stub cannot collapse a section; in the
            // library a collapsed section passes false.
            onBindHeaderViewHolder(holder, coord.section(), true);
        } else if (coord.relativePos() == getItemCount(coord.section())) {
            onBindFooterViewHolder(holder, coord.section());
        } else {
            onBindViewHolder(holder, coord.section(), coord.relativePos(), position);
        }
    }
}
