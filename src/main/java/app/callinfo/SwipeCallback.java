/*
 * Passes ItemTouchHelper drag and swipe gestures on a RecyclerView to an ItemActionListener as
 * adapter positions. Long-press drag and swipe are both enabled.
 */
package app.callinfo;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeCallback extends ItemTouchHelper.Callback {
    private final ItemActionListener listener;

    public SwipeCallback(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // view type 0 drags vertically, view type 1 drags horizontally
        int flags = viewHolder.getItemViewType() == 0 ? 3 : viewHolder.getItemViewType() == 1 ? 48 : 0;
        return ItemTouchHelper.Callback.makeMovementFlags(flags, flags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper that the move happened, so the listener has to
        // reorder the adapter data itself.
        this.listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        this.listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
