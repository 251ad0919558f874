// Stand-in for afollestad sectioned-recyclerview: Maven Central serves 0.5.0, but built on the old support
// RecyclerView, which does not link with androidx. Only the members the app calls.
package com.afollestad.sectionedrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedViewHolder extends RecyclerView.ViewHolder {
    SectionedRecyclerViewAdapter<?> adapter;

    public SectionedViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isHeader() {
        return adapter.isHeader(getAdapterPosition());
    }

    public boolean isFooter() {
        return adapter.isFooter(getAdapterPosition());
    }

    public ItemCoord getRelativePosition() {
        return adapter.getRelativePosition(getAdapterPosition());
    }
}
