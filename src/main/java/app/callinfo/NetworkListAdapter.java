/*
 * Fills a RecyclerView from a NetworkModelList, one row per entry. Each row shows the entry's
 * callback and time, plus network info and additional info when present. setModels swaps the list
 * at runtime and redraws every row.
 */
package app.callinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.android.R;
import com.calldorado.ui.debug_dialog_items.model.NetworkModelList;

public class NetworkListAdapter extends RecyclerView.Adapter<NetworkListAdapter.NetworkViewHolder> {

    private Context context;

    /**
     * May be null, in which case the adapter shows no rows.
     */
    private NetworkModelList networkModels;

    public NetworkListAdapter(Context context, NetworkModelList networkModels) {
        this.context = context;
        this.networkModels = networkModels;
    }

    @Override
    public int getItemCount() {
        return networkModels == null ? 0 : networkModels.size();
    }

    @Override
    public NetworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated against the parent but not attached to it, because RecyclerView
        // attaches them itself.
        View v = LayoutInflater.from(context).inflate(R.layout.I, parent, false);
        return new NetworkViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NetworkViewHolder holder, final int position) {
        // The callback and time lines are always shown; the two info lines depend on whether their
        // values are null.
        holder.callbackText.setText("Callback: " + networkModels.get(position).getCallback());

        if (networkModels.get(position).getNetworkInfo() != null) {
            // Both branches set visibility because holders are recycled. A row reused from an
            // entry that had network info would otherwise keep showing that line.
            holder.setVisible(holder.networkInfoText, true);
            holder.networkInfoText.setText("Network info: " + networkModels.get(position).getNetworkInfo());
        } else {
            holder.setVisible(holder.networkInfoText, false);
        }

        if (networkModels.get(position).getAdditionalInfo() != null) {
            holder.setVisible(holder.additionalInfoText, true);
            holder.additionalInfoText.setText("Additional info: " + networkModels.get(position)
                    .getAdditionalInfo());
        } else {
            holder.setVisible(holder.additionalInfoText, false);
        }

        holder.timeText.setText("Time: " + networkModels.get(position).getTime());
    }

    public void setModels(NetworkModelList models) {
        this.networkModels = models;
        // notifyDataSetChanged rebinds every row, since no per-item change information is
        // available.
        notifyDataSetChanged();
    }

    public NetworkModelList getModels() {
        return this.networkModels;
    }

    public class NetworkViewHolder extends RecyclerView.ViewHolder {

        private TextView callbackText;
        private TextView networkInfoText;
        private TextView additionalInfoText;
        private TextView timeText;

        /**
         * Looks up the four text views once per holder, so binding does not search the view tree
         * each time.
         */
        public NetworkViewHolder(View itemView) {
            super(itemView);
            callbackText = itemView.findViewById(R.id.H1);
            networkInfoText = itemView.findViewById(R.id.I1);
            additionalInfoText = itemView.findViewById(R.id.G1);
            timeText = itemView.findViewById(R.id.J1);
        }

        /**
         * GONE removes the view from layout, so hidden lines leave no gap. A null view, as
         * findViewById returns when an id is not found, is ignored.
         */
        public void setVisible(View view, boolean visible) {
            if (view != null) {
                if (visible) {
                    view.setVisibility(View.VISIBLE);

                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }

    }

}
