/*
 * Holds process-wide, mutable limits for picking media and a running count of selected items.
 * checkFileSize compares a file's whole megabytes against the image or the video limit.
 */
package app.media.chooser;

import java.io.File;

public class FileSizeLimits {
    public static int maxImageSizeMb = 10000;
    public static int maxVideoSizeMb = 10000;
    public static int selectedCount = 0;

    public static int maxSelectable = 1000;


    // Returns the size in MB when it exceeds the limit, otherwise 0
    public static long checkFileSize(File file, boolean isVideo) {
        long size = file.length();
        // Integer division rounds down twice, so a 10.9 MB file counts as 10 and passes a limit of
        // 10.
        long sizeMb = size / 1024 / 1024;
        if (sizeMb > (isVideo ? maxVideoSizeMb : maxImageSizeMb)) {
            return sizeMb;
        } else {
            return 0;
        }
    }
}
