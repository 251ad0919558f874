package app.callinfo;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback that receives a RecyclerView view holder.
 */
public interface ViewHolderListener {

    /**
     * It has one abstract method, so it can be supplied as a lambda.
     */
    void onViewHolderBound(RecyclerView.ViewHolder viewHolder);
}
