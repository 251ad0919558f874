/*
 * One image folder's entry for the chooser adapters: id, display name, image path, date, image
 * count and selection flag.
 */
package app.media.chooser;

public class FileRecord {
    public int bucketId;
    public long dateAdded;
   public int imageCount;
    public String name;
    public String path = null;
    public boolean selected = false;

    public FileRecord(int id, String name, String path, boolean asset) {
        this.bucketId = id;
        this.name = nullToEmpty(name);
        this.path = path;
    }

    /**
     * Only bucketId counts, so records with equal ids match whatever their name or path.
     */
    public boolean equals(Object o) {
        if (!(o instanceof FileRecord)) {
            return false;
        }
        return this.bucketId == ((FileRecord) o).bucketId;
    }

    public int hashCode() {
        return this.bucketId;
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }
}
