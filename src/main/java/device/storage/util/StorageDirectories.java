package device.storage.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The roots of the device's storages: the primary external storage, then each removable volume
 * (an SD card), found through the app's files folder on every volume.
 */
public class StorageDirectories {

    public static String[] getPaths(Context context) {
        // LinkedHashSet keeps the primary root first and drops a root reported twice.
        Set<String> paths = new LinkedHashSet<>();
        paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        File[] dirs = context.getExternalFilesDirs(null);
        // The first is the primary storage's own folder; the others lie on removable volumes.
        for (int i = 1; i < dirs.length; i++) {
            File dir = dirs[i];
            // A volume that is not available gives a null entry.
            if (dir == null) continue;
            String path = dir.getAbsolutePath();
            // Cuts off the app's folder to reach the volume root, e.g.
            // /storage/ABCD-1234/Android/data/pkg/files gives /storage/ABCD-1234. A path without
            // the marker stays whole.
            int android = path.indexOf("/Android/data/");
            paths.add(android > 0 ? path.substring(0, android) : path);
        }
        return paths.toArray(new String[0]);
    }
}
