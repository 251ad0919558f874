/*
 * A mutable record of one media file: its path, byte size, added time, video duration text and
 * whether it is selected.
 */
package app.media.chooser;

public class StoredFile {

    public String path = null;
    public long size;
    public long dateAdded;
    public String duration;
    public boolean selected = false;
    public StoredFile(String path, boolean isCheck) {
        this.path = path;
        this.selected = isCheck;
    }
}
