/*
 * Shows a video thumbnail by passing a file path to a MemoryCache that every instance shares
 * through ThumbnailCacheHolder. The constructor creates that cache only on first use. It is sized
 * from the app's memory class. doInBackground only hands back its first argument, and
 * onPostExecute asks the cache to draw that path into the ImageView for the fragment.
 */
package app.media.chooser;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class ThumbnailLoadTask extends ThumbnailType<String, String, String> {
    public Fragment fragment;
    public ImageView imageView;
    public int size;
    public boolean keepAspect;
    public static MemoryCache memoryCache;

    public ThumbnailLoadTask(Fragment fragment, ImageView imageView,
                             boolean keepAspect, int width) {
        this.imageView = imageView;
        this.fragment = fragment;
        this.size = width;
        this.keepAspect = keepAspect;

        ActivityManager am = (ActivityManager) fragment.getActivity()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // The memory class is in megabytes, so this is an eighth of it in bytes: a class of 128
        // gives 1024*1024*128/8 = 16777216.
        int cacheSize = 1024 * 1024 * am.getMemoryClass() / 8;

        ThumbnailCacheHolder holder = ThumbnailCacheHolder.getInstance();
        // Only the first task creates the cache, so later tasks with a different width reuse the
        // first task's thumbnail dimensions.
        if (holder.cache == null)
            holder.cache = new MemoryCache(cacheSize, size, size);

        memoryCache = holder.cache;
    }

    @Override
    public String doInBackground(String... params) {
        return params[0].toString();
    }

    @Override
    public void onPostExecute(String path) {

        memoryCache.loadThumbnail(fragment, path, imageView,
                keepAspect);
    }
}
