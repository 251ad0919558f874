package com.application.whatsCleanner;

import java.io.Serializable;

/**
 * One saved status in the galleries: its path, its time (epoch milliseconds as a decimal string)
 * and whether it is selected.
 */
public class MediaData implements Serializable {
    /**
     * Read as a file path: OwnGallary deletes the file built from it.
     */
    private String path;
    /**
     * Kept as text, so compare after Long.parseLong; "1000" is one second after the epoch.
     */
    private String time;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
