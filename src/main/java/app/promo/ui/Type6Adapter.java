/*
 * Lists AppListItem entries, and each row has an icon and a Lottie animation that replace each
 * other. Binding sends a non-empty src to Picasso, whose callback decides which view shows;
 * otherwise the animation shows at once.
 */
package app.promo.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import resources.app.values.Ids;
import resources.app.values.Layouts;

import app.callbacks.ItemListener;
import app.adconfig.AppListItem;

import java.util.List;

public class Type6Adapter extends RecyclerView.Adapter<Type6Adapter.ViewHolder> {

    public List<AppListItem> items;

    public Type6Adapter(List<AppListItem> items, ItemListener itemListener) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Log.d("Type6Adapter", "Hello onBindViewHolder gjshj " + items.get(i).buttonText);
        AppListItem item = items.get(i);
        // A null or empty src skips the download and goes straight to the animation.
        if (item.src != null && !item.src.isEmpty())
            loadImage(item.src, ViewHolder.getIcon(viewHolder), ViewHolder.getAnimation(viewHolder));
        else {
            // Both visibilities are set because holders are reused, so a row that last showed a
            // loaded icon would otherwise keep it visible.
            ViewHolder.getAnimation(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getIcon(viewHolder).setVisibility(View.GONE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.type6Item, viewGroup, false);
        return new Type6Adapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LottieAnimationView animation;
        public ImageView icon;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(Ids.itemIcon);
            animation = view.findViewById(Ids.itemAnimation);
        }

        public static ImageView getIcon(ViewHolder viewHolder) {
            return viewHolder.icon;
        }

        public static LottieAnimationView getAnimation(ViewHolder viewHolder) {
            return viewHolder.animation;
        }
    }

    // Falls back to the animation when the image cannot be loaded.
    public final void loadImage(String url, ImageView imageview, LottieAnimationView animation) {
        // NO_CACHE skips reading Picasso's memory cache and NO_STORE keeps the result out of it,
        // so every bind fetches again. Until the callback fires, the views keep their earlier
        // visibility.
        Picasso.get().load(url).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageview, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageview.setVisibility(View.VISIBLE);
                        animation.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        // On failure the animation replaces the icon; onSuccess shows the icon
                        // and hides the animation.
                        animation.setVisibility(View.VISIBLE);
                        imageview.setVisibility(View.GONE);
                    }
                });

    }

}
