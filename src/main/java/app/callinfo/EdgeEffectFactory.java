/*
 * Supplies RecyclerView with a CdoEdgeEffect, built from the list's own context, for every edge
 * regardless of direction.
 */
package app.callinfo;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ui.views.CdoEdgeEffect;

public class EdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    @Override
    public EdgeEffect createEdgeEffect(RecyclerView recyclerView, int direction) {
        return new CdoEdgeEffect(recyclerView.getContext());
    }
}
