/*
 * loadThumbnail tags the view with the path and serves a hit straight from the cache; a miss is
 * queued on the shared fixed pool. The background work tries a video frame first, then a
 * quarter-size image decode, and crops the result to width by height unless the aspect is kept. It
 * then caches the bitmap and posts it to the fragment's activity. The tag check on the UI thread
 * keeps a recycled view from showing an older path's thumbnail.
 */
package app.media.chooser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Thumbnails of video (or image) files by path, kept in an LruCache of cacheBytes bytes. A miss
 * is decoded on ThumbnailType.IMAGE_FILE and shown if the view still waits for that path.
 */
public class MemoryCache {
    public LruCache<String, Bitmap> bitmaps;
    public int width, height;

    public MemoryCache(int cacheBytes, int width, int height) {
        this.width = width;
        this.height = height;
        // The limit counts bytes because sizeOf reports each bitmap's byte count; a 96x96
        // ARGB_8888 thumbnail, for example, weighs 36,864 bytes.
        bitmaps = new LruCache<String, Bitmap>(cacheBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public void loadThumbnail(Fragment fragment, String path, ImageView imageView, boolean keepAspect) {
        imageView.setScaleType(keepAspect ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        // The tag records the latest path asked of this view; a later call on a recycled view
        // overwrites it.
        imageView.setTag(path);
        Bitmap cached = bitmaps.get(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        ThumbnailType.IMAGE_FILE.execute(() -> {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            if (bitmap == null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // When no video frame comes out, the file is decoded as an image at a quarter of
                // each side, so a 4000x3000 photo becomes 1000x750.
                options.inSampleSize = 4;
                bitmap = BitmapFactory.decodeFile(path, options);
            }
            if (bitmap == null) {
                return;
            }
            // Only the cropped variant is scaled to width by height; with keepAspect the decoded
            // bitmap is cached as it is, and FIT_CENTER fits it.
            if (!keepAspect) {
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);
            }
            bitmaps.put(path, bitmap);
            Activity activity = fragment.getActivity();
            final Bitmap thumb = bitmap;
            // A detached fragment has no activity, so the bitmap stays cached but is not shown.
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    if (path.equals(imageView.getTag())) {
                        imageView.setImageBitmap(thumb);
                    }
                });
            }
        });
    }
}
