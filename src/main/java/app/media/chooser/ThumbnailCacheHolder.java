package app.media.chooser;

/**
 * Holds the one MemoryCache that all ThumbnailLoadTasks share.
 */
public class ThumbnailCacheHolder {
    public static ThumbnailCacheHolder instance;
    public MemoryCache cache;

    /**
     * cache starts null and stays so until a caller assigns it.
     */
    public static ThumbnailCacheHolder getInstance() {
        if (instance == null)
            instance = new ThumbnailCacheHolder();
        return instance;
    }
}
