/*
 * Holds one entry shown by the grid, list and pager code: a file with its paths, size, title and
 * dates, or an installed app when type is 4. type selects how the adapters draw it: 4 from
 * appInfo, 3 from thumbnailPath, 1 from filePath in the grid, other values from a static type
 * icon. selected drives the check overlay in both adapters.
 */
package app.mediabrowser;

import android.content.pm.ApplicationInfo;

import java.io.Serializable;

/**
 * Serializable so it can travel in a Bundle and be cached as JSON. The ApplicationInfo is left out
 * of both: it is read again from the file when needed.
 */
public class MediaItem implements Serializable {
    public long size;
    public int type;
    public String folderPath,filePath,title,thumbnailPath;
    /**
     * Both flags start false; selected is the one the adapters read to show the check overlay.
     */
    public boolean selected=false,marked=false;
    /**
     * Being transient, it is skipped by Java serialization, so a deserialized copy returns null
     * from getAppInfo until it is set again.
     */
    public transient ApplicationInfo appInfo;
    /**
     * Passed to FileUtils.formatDate for the list row's date line.
     */
    public long dateAdded;

    public MediaItem(){}

    public void setAlbumName(String name) {
    }

    public void setDuration(long duration) {
    }

    public void setMimeType(String mimeType) {
    }

    public long dateModified;

    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public ApplicationInfo getAppInfo() {
        return this.appInfo;
    }

    public long getDateAdded() {
        return this.dateAdded;
    }
    public long getDateModified() {
        return this.dateModified;
    }

    public String getThumbnailPath() {
        return this.thumbnailPath;
    }

    public String getFolderPath() {
        return this.folderPath;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public long getSize() {
        return this.size;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isMarked() {
        return this.marked;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setDateAdded(long d) {
        this.dateAdded=d;
    }

    public void setDateTaken(long dateTaken) {
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
