package app.thumbs;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;

/**
 * Keyed by File. Size is counted in bitmap bytes, so maxSize is a byte budget.
 */
public class BitmapLruCache extends LruCache<File, Bitmap> {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    // use 24mb of the available memory for this memory cache.
    public BitmapLruCache() {
        this(24 * 1024 * 1024);
    }

    @Override
    public int sizeOf(File file, Bitmap bitmap) {
        return bitmap.getByteCount();
    }

}
