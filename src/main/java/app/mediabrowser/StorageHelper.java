/*
 * Static helpers that report storage sizes in bytes. Usage per category comes from MediaStore
 * queries that sum the _size column over matching rows, or, in getFilesSize, from a file search
 * under StorageFragment.storageFile. Free and total space come from StatFs on a path, or, from
 * Android Q on, from StorageStatsManager for the first non-removable volume. The external-storage
 * methods return -1 when storage is not mounted, and the MediaStore methods return 0 when no
 * cursor or no row comes back.
 */
package app.mediabrowser;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.application.utils.FileUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.UUID;

public class StorageHelper {

    /**
     * Compares against the mounted state only; storage mounted read-only reports a different state
     * and counts as not mounted.
     */
    public static boolean isExternalMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static long getFilesSize(Context context, int arrayId) {
        // The extensions come from a string array resource and are written without the leading
        // dot, which each filter adds.
        String[] extensions = context.getResources().getStringArray(arrayId);

        FilenameFilter[] filters = new FilenameFilter[extensions.length];

        int i=0;
        for(String extension : extensions) {
            // Each filter matches names ending in a dot plus one extension and is case-sensitive,
            // so "photo.JPG" does not match "jpg".
            FilenameFilter filter = new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return name.endsWith("." + extension);
                }
            };
            filters[i] = filter;
            i++;
        }
        // Passes the filters and -1 to FileUtils.findFiles over the shared storage root, then sums
        // the lengths of the files it returns.
        File[] selectedFiles = new FileUtils().findFiles(app.cleaner.list.StorageFragment.storageFile, filters, -1);
        long size = 0;
        for(File file : selectedFiles) {
           size += file.length();
        }
        return size;
    }

    // Single aggregate column: the summed size of all matching rows.
    public static String[] sizeProjection = new String[] {"sum(_size)"};

    public static long getApkSize(Context context) {
        String[] extensions = new String[] {"apk"};
        // Matches rows whose MIME type equals the one MimeTypeMap gives for "apk"; the aggregate
        // projection yields a single row holding the summed size.
        Cursor c = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                sizeProjection,
                MediaStore.Files.FileColumns.MIME_TYPE + " IN ( ? ) ",
                new String[] {MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensions[0])},
                null);
        long total = 0;
        // A null cursor or an empty result leaves the total at 0.
        if(c != null  && c.getCount() > 0) {
            c.moveToFirst();
            total = c.getLong(0);
            c.close();
        }
        return total;
    }

    public static long getArchiveSize(Context context) {
        // Two placeholders, filled in the same order as the extensions.
        String[] extensions = new String[] {"zip", "rar"};
        Cursor c = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                sizeProjection,
                MediaStore.Files.FileColumns.MIME_TYPE + " IN ( ? , ? ) ",
                new String[] {MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensions[0]), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensions[1])},
                null);
        long total = 0;
        if(c != null  && c.getCount() > 0) {
            c.moveToFirst();
            total = c.getLong(0);
            c.close();
        }
        return total;
    }

    public static long getExternalAvailableSize() {
        if(isExternalMounted()) {
            File file = app.cleaner.list.StorageFragment.storageFile;
            if(file != null) {
                StatFs stat = new StatFs(file.getPath());
                // The cast to long happens before the multiply, so large volumes do not overflow
                // int: 4096-byte blocks times 1,000,000 available blocks is 4,096,000,000, above
                // the int maximum of 2,147,483,647.
                return (long) stat.getBlockSize() * stat.getAvailableBlocks();
            }
        }
        // Returned when storage is not mounted or the root file is unset.
        return -1;
    }

    /**
     * Returns free bytes of the first non-removable volume.
     * The result is 0 if no volume matches, a service is
     * missing, or the lookup throws.
     */
    public static long getInternalAvailableSize(Context context) {
        long b = 0;
        StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (storageManager != null && storageStatsManager != null) {
            // Visits volumes in the order the storage manager returns them and measures only the
            // first non-removable one.
            for(StorageVolume storageVolume: storageManager.getStorageVolumes()) {
                System.out.println("StorageHelper.getAvailableInternal "+storageVolume.getDescription(context));
                if(!storageVolume.isRemovable()) {
                    // A volume without a UUID is treated as the default primary volume, the form
                    // StorageStatsManager takes for it.
                    UUID uuid = storageVolume.getUuid() == null ? StorageManager.UUID_DEFAULT : UUID.fromString(storageVolume.getUuid());
                    try // get bytes available for the given volume.
                    {
                        System.out.println("StorageHelper.getTotalInternal storage:"+uuid+" : "+storageVolume.getDescription(context)+" : "+storageVolume.getState());
                        b = storageStatsManager.getFreeBytes(uuid);
                    } catch (Exception e) { e.printStackTrace(); }
                    // Stops after the first non-removable volume even if the lookup threw, which
                    // leaves b at 0.
                    break;
                } }
        }
        return b;
    }

    public static long getDataAvailableSize()
    {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Uses the same long cast as above, here over the data partition.
        return (long) stat.getBlockSize() * stat.getAvailableBlocks();
    }

    public static long getAvailableMemory(Context context) {
        System.out.println("StorageHelper.getAvailableMemory "+Build.VERSION.SDK_INT);
        // From Android Q on, free space is read through StorageStatsManager; older versions use
        // StatFs on the data directory.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? getInternalAvailableSize(context) : getDataAvailableSize();
    }

    public static long getDocumentSize(Context context) {
        String[] pdfExtensions = new String[] {"pdf"};
        String[] textExtensions = new String[] {"txt", "csv", "xml"};
        String[] officeExtensions = new String[] {"doc", "docx", "ppt", "pptx", "xls"};
        Cursor c = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                sizeProjection,
                MediaStore.Files.FileColumns.MIME_TYPE + " IN ( ? , ? , ? , ? , ? , ? , ? , ? , ? ) ",
                new String[] {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(pdfExtensions[0]),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(textExtensions[0]),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(textExtensions[1]),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(textExtensions[2]),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(officeExtensions[0]),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(officeExtensions[1]),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(officeExtensions[2]),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(officeExtensions[3]),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(officeExtensions[4])},
                null);
        long total = 0;
        if(c != null  && c.getCount() > 0) {
            c.moveToFirst();
            total = c.getLong(0);
            c.close();
        }
        return total;
    }

    public static long getImageSize(Context context) {
        // With no selection, this sums the size of every row in the external images collection.
        Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                sizeProjection,
                null,
                null,
                null);
        long total = 0;
        if(c != null  && c.getCount() > 0) {
            c.moveToFirst();
            total = c.getLong(0);
            c.close();
        }
        return total;
    }

    public static long getAudioSize(Context context) {
        // With no selection, this sums the size of every row in the external audio collection.
        Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                sizeProjection,
                null,
                null,
                null);
        long total = 0;
        if(c != null  && c.getCount() > 0) {
            c.moveToFirst();
            total = c.getLong(0);
            c.close();
        }
        return total;
    }

    public static long getExternalTotalSize() {
        if(isExternalMounted()) {
            File file = app.cleaner.list.StorageFragment.storageFile;
            StatFs stat = new StatFs(file.getPath());
            // Total capacity multiplies the block size by the full block count instead of the
            // available blocks, with the same long cast.
            return (long) stat.getBlockSize() * stat.getBlockCount();
        }
        return -1;
    }

    public static long getInternalTotalSize(Context context) {
        long b = 0;
        StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (storageManager != null && storageStatsManager != null) {
            for(StorageVolume storageVolume: storageManager.getStorageVolumes()) {
                if(!storageVolume.isRemovable()) {
                    // Uses the same UUID mapping as getInternalAvailableSize, but asks for total
                    // bytes instead of free bytes.
                    UUID uuid = storageVolume.getUuid() == null ? StorageManager.UUID_DEFAULT : UUID.fromString(storageVolume.getUuid());
                    try // get total bytes of the given volume.
                    {
                        System.out.println("StorageHelper.getTotalInternal storage:"+uuid+" : "+storageVolume.getDescription(context)+" : "+storageVolume.getState());
                        b = storageStatsManager.getTotalBytes(uuid);
                    } catch (Exception e) { e.printStackTrace(); }
                    // Stops after the first non-removable volume; a failed lookup leaves the
                    // result at 0.
                    break;
                } }
        }
        return b;
    }

    public static long getDataTotalSize()
    {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return (long) stat.getBlockSize() * stat.getBlockCount();
    }

    public static long getTotalMemory(Context context) {
        // Splits on the Android version the same way getAvailableMemory does, here for total
        // capacity.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? getInternalTotalSize(context) : getDataTotalSize();
    }

    public static long getVideoSize(Context context) {
        // With no selection, this sums the size of every row in the external video collection.
        Cursor c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                sizeProjection,
                null,
                null,
                null);
        long total = 0;
        if(c != null  && c.getCount() > 0) {
            c.moveToFirst();
            total = c.getLong(0);
            c.close();
        }
        return total;
    }
}
