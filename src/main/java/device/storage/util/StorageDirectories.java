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
        Set<String> paths = new LinkedHashSet<>();
        paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir == null) continue;
            String path = dir.getAbsolutePath();
            int android = path.indexOf("/Android/data/");
            paths.add(android > 0 ? path.substring(0, android) : path);
        }
        return paths.toArray(new String[0]);
    }
}
