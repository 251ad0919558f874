/*
 * Memoizes findViewById results for one item view by id, so each found id is searched in the
 * hierarchy only once.
 */
package app.thumbs;

import android.util.SparseArray;
import android.view.View;

public class FileViewHolder {
    public final SparseArray<View> views;
    public final View itemView;

    public FileViewHolder(final View itemView) {
        this.itemView = itemView;
        views = new SparseArray<>(5);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(final int id) {
        // The cast is unchecked: a wrong T fails with ClassCastException at the caller.
        T view = (T) views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
            if (view == null) {
                throw new NullPointerException("Cannot find requested view id " + String.valueOf(id));
            }
        }
        return view;
    }
}
