/*
 * Caches file thumbnails in memory under each file's MIME type, capped at 5 MB counted by bitmap
 * byte size, and falls back to one lazily decoded placeholder.
 */
package app.thumbs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.app.filemanager.R;
import com.application.utils.FileUtils;

import java.io.File;

public class FileClickHandler extends LruCache<String, Bitmap> {

    public final Context context;
    public Bitmap placeholder = null;

    public FileClickHandler(Context context) {
        super(5 * 1024 * 1024); // 5mb cache
        this.context = context;
    }

    public Bitmap getThumbnail(final File file) {
        String ref = FileUtils.getMimeType(file);
        if (ref == null) {
            return getPlaceholder();
        } else {
            // The key is the MIME type, not the file, so once a thumbnail is cached every file of
            // that type gets the same bitmap.
            Bitmap thumbnail = super.get(ref);
            if (thumbnail == null) {
                thumbnail = FileUtils.getThumbnail(file, context, false);
            }
            // Files that have no picture of their own (documents, folders) show the placeholder.
            if (thumbnail == null) {
                return getPlaceholder();
            }
            put(ref, thumbnail);
            return thumbnail;
        }
    }

    public Bitmap getPlaceholder() {
        // Decoded once and kept outside the cache, so eviction never drops it.
        if (placeholder == null) {
            placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_file);
        }
        return placeholder;
    }

    @Override
    public int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
