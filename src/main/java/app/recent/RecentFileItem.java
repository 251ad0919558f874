/*
 * Holds one recent-files section: a title, a path for its icon and label click, and its media
 * items, kept by reference so RecentSectionAdapter.removeItem edits the same list.
 */
package app.recent;

import app.mediabrowser.MediaItem;

import java.util.List;

public class RecentFileItem {
    public String path, title;
    public List<MediaItem> files;

    public String getPath() {
        return path;
    }

    public List<MediaItem> getFiles() {
        return files;
    }

    public String getTitle() {
        return title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFiles(List<MediaItem> files) {
        this.files = files;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
