/*
 * Shows a grid of story files, each cell a cropped thumbnail. Files ending in .mp4 load through
 * the shared Picasso instance with the video scheme, so the custom handler draws their frame, and
 * they get a video marker. Every other file loads as an image through Picasso's default instance.
 * Tapping a cell opens a viewer chosen by extension and passes it the file's path and position.
 */
package app.status.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.filemanager.R;
import com.application.whatsappstory.activity.StoryShowCaseActivity;
import com.application.whatsappstory.activity.VideoActivity;
import com.squareup.picasso.Picasso;

import app.media.util.VideoThumbnailHandler;

import java.io.File;
import java.util.List;

public class DashboardStoriesAdapter extends RecyclerView.Adapter<DashboardStoriesAdapter.DashboardViewHolder>  {

   public   Picasso picasso;
    public List<File> items;
    public Animation fadeAnimation;
    public int viewItemType=1;
    public Context context;
    public DashboardStoriesAdapter(Context context, List<File> items) {
        this.items = items;
        this.context = context;
        // One animation object is shared by all image cells.
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_splash);
        picasso = VideoThumbnailHandler.picasso(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        return viewItemType;
    }


    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if(getItemViewType(position)==viewItemType) {
            String s = items.get(position).getPath();
            // The check is case-sensitive, so a file named CLIP.MP4 takes the image branch.
            if(items.get(position).getAbsoluteFile().getName().endsWith(".mp4")){
                // Putting "video:" in front of the absolute path makes the request match
                // VideoThumbnailHandler.
                picasso.load(VideoThumbnailHandler.videoScheme+ ":"+items.get(position).getAbsoluteFile().getPath())
                        .fit().centerCrop().into(holder.image);
                // The watermark layout marks a cell as a video. Both branches set its visibility
                // because holders are recycled between videos and images.
                holder.watermarkLayout.setVisibility(View.VISIBLE);
            }
            else{
                holder.watermarkLayout.setVisibility(View.GONE);
                // Images use Picasso's default singleton rather than the shared instance, because
                // a plain File load needs no custom handler.
                Picasso.get().load(items.get(position).getAbsoluteFile()).fit().centerCrop().into(holder.image);
                holder.image.setAnimation(fadeAnimation);
            }
            // A new listener is bound on every bind so it captures this position's file and index.
            holder.image.setOnClickListener(createClickListener(items.get(position),position));
        }else{
            holder.container.setVisibility(View.GONE);
            holder.adsLayout.setVisibility(View.VISIBLE);
            holder.adsLayout.removeAllViews();



        }
    }
    /**
     * Builds the tap action for one file. A path ending in .jpg opens StoryShowCaseActivity with
     * the position and the path under both edit_image and imageuri. A path ending in .mp4 opens
     * VideoActivity with the path, the last-modified millis as a string and the caller tag. Any
     * other extension does nothing.
     */
    public final View.OnClickListener createClickListener(final File file, final int position) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("my list postion on clic "+file.getAbsoluteFile().lastModified());
                if(file.getAbsolutePath().endsWith(".jpg")){

                    Intent intent = new Intent(context, StoryShowCaseActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("edit_image", Uri.parse(file.getAbsolutePath()).toString());
                    intent.putExtra("imageuri", Uri.parse(file.getAbsolutePath()).toString());
                    System.out.println("DashboardStoriesAdapter.onClick"+Uri.parse(file.getAbsolutePath()).toString());
                    context.startActivity(intent);
                }else if(file.getAbsolutePath().endsWith(".mp4")){
                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("video", Uri.parse(file.getAbsolutePath()).toString());
                    intent.putExtra("timedate", String.valueOf(file.getAbsoluteFile().lastModified()));
                    intent.putExtra("calling_activity","DashboardStoriesAdapter");
                    context.startActivity(intent);
                }
            }
        };
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_adapter_view, parent, false);
        return new DashboardViewHolder(view);
    }
    /**
     * Looks up the views of dashboard_adapter_view once per holder rather than on every bind.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout container;
        public LinearLayout adsLayout,watermarkLayout;
        public DashboardViewHolder (View itemView)
        {
            super(itemView);
            image = itemView.findViewById(R.id.civ_adapter);
            container = itemView.findViewById(R.id.rl);
            adsLayout = itemView.findViewById(R.id.ads_layout);
            watermarkLayout = itemView.findViewById(R.id.ll_watermark_video);
        }
    }
}
