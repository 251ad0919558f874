/*
 * Static helpers the file screens call to classify, describe, change, share and find files on
 * external storage. Classification is one chain: getMimeType feeds getFileType, and its numeric
 * codes pick the icon and decide which thumbnail path is taken. Delete and rename change the file
 * first and then the MediaStore row found by its absolute path in the DATA column; a failure in
 * that second step is swallowed. The grid/list flag is a single static field shared by every
 * screen that calls switchView, so it has to stay in step with each ViewSwitcher's displayed
 * child.
 */
package com.application.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;
import android.widget.ViewSwitcher;

import androidx.core.content.FileProvider;

import com.app.filemanager.R;

import app.backup.ui.AppUtils;
import app.media.util.MediaUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Static file helpers shared by the screens: mime types, sizes, dates, icons, thumbnails, delete,
 * rename, unzip, share, the grid/list flag and the WhatsApp folders.
 */
public class FileUtils {
    public static final String appFolderName = "FileManager";
    /**
     * A path relative to storage, "FileManager" then the separator then "AppBackup", not an
     * absolute file.
     */
    public static final String APP_BACKUP_DIR = appFolderName + File.separator + "AppBackup";

    /** Whether the media and document screens show their grid (the ViewSwitcher's second child). */
    public static boolean isGridView = false;

    /**
     * Read once when the class loads, and the WhatsApp folders below are built from that value.
     */
    private static final File root = Environment.getExternalStorageDirectory();
    public static final File whatsappMediaFolder = new File(root, "WhatsApp/Media");
    public static final File whatsappBusinessFolder = new File(root, "WhatsApp Business/Media");
    public static final File whatsappDocumentsFolder = new File(root, "WhatsApp/Media/WhatsApp Documents");

    /** Hidden files and folders are left out of listings. */
    public static final FileFilter fileFilter = file -> !file.isHidden();

    public interface OperationListener {
        /**
         * Called once with the number of items the operation finished, which can be fewer than
         * were passed in.
         */
        void onResult(int itemsProcessed);
    }

    public static String getMimeType(File file) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        if (ext == null || ext.isEmpty()) {
            int dot = file.getName().lastIndexOf('.');
            ext = dot >= 0 ? file.getName().substring(dot + 1) : "";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }

    /** The mime type all files share, else their common top-level type with "/*", else "*&#47;*". */
    public static String getCommonMimeType(Collection<File> files) {
        String common = null;
        for (File file : files) {
            String type = getMimeType(file);
            if (common == null) {
                common = type;
            } else if (!common.equals(type)) {
                String group = common.split("/")[0];
                common = group.equals(type.split("/")[0]) ? group + "/*" : "*/*";
            }
        }
        return common != null ? common : "*/*";
    }

    /** 1 image, 2 video, 3 audio, 4 apk, 5 pdf, 6 text, 9 archive, 11 document, 16 gif, 14 other. */
    public static int getFileType(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        String type = getMimeType(file);
        // GIF is tested before the image mime check, which would otherwise classify it as 1; the
        // mime checks run before the extension checks.
        if (name.endsWith(".gif")) return 16;
        if (type.startsWith("image/")) return 1;
        if (type.startsWith("video/")) return 2;
        if (type.startsWith("audio/")) return 3;
        if (name.endsWith(".apk")) return 4;
        if (name.endsWith(".pdf")) return 5;
        if (type.startsWith("text/")) return 6;
        if (name.endsWith(".zip") || name.endsWith(".rar") || name.endsWith(".7z") || name.endsWith(".tar") || name.endsWith(".gz")) return 9;
        if (name.endsWith(".doc") || name.endsWith(".docx") || name.endsWith(".xls") || name.endsWith(".xlsx")
                || name.endsWith(".ppt") || name.endsWith(".pptx")) return 11;
        return 14;
    }

    public static int getTypeIconResource(int type) {
        switch (type) {
            // GIF (16) shares the image icon; PDF, text and office documents share the document
            // icon, and 14 or any unlisted code gets the generic file icon.
            case 1: case 16: return R.drawable.ic_type_image;
            case 2: return R.drawable.ic_type_video;
            case 3: return R.drawable.ic_type_audio;
            case 4: return R.drawable.ic_type_apk;
            case 5: case 6: case 11: return R.drawable.ic_type_document;
            case 9: return R.drawable.ic_type_archive;
            default: return R.drawable.ic_type_file;
        }
    }

    public static int getFileIconResource(File file) {
        return file.isDirectory() ? R.drawable.ic_type_folder : getTypeIconResource(getFileType(file));
    }

    public static void deleteFiles(Activity activity, Collection<File> files, OperationListener listener) {
        int deleted = 0;
        // Walks a snapshot, so changes made to the passed collection during the loop don't change
        // which files are visited.
        for (File file : new ArrayList<>(files)) {
            MediaUtils.deleteRecursively(file);
            // Counts by outcome, not by the delete call's result: a file that is gone afterwards
            // counts, including one that was already missing, and its MediaStore row is removed
            // only then.
            if (!file.exists()) {
                removeMediaStoreRow(activity.getContentResolver(), file);
                deleted++;
            }
        }
        listener.onResult(deleted);
    }

    /** Deletes the file and its MediaStore row; true when the file is gone. */
    public static boolean deleteFile(ContentResolver resolver, File file) {
        // A file that is already missing counts as deleted; the MediaStore row is removed whether
        // or not the delete worked.
        boolean deleted = !file.exists() || file.delete();
        removeMediaStoreRow(resolver, file);
        return deleted;
    }

    private static void removeMediaStoreRow(ContentResolver resolver, File file) {
        try {
            resolver.delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        } catch (RuntimeException ignored) {
            // no MediaStore row to remove
        }
    }

    /** The name without its extension, as MediaStore's title holds it. */
    public static String titleOf(String name) {
        // Cuts at the last dot, so "clip.final.mp4" gives "clip.final" and ".nomedia" gives an
        // empty title.
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    /** Renames the file and moves its MediaStore row to the new name. */
    public static boolean renameFile(Activity activity, File from, File to) {
        // Refuses to overwrite an existing target; once the file itself is renamed the result is
        // true even when the MediaStore update finds no row or throws.
        if (to.exists() || !from.renameTo(to)) return false;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, to.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, to.getName());
        values.put(MediaStore.MediaColumns.TITLE, titleOf(to.getName()));
        try {
            // The row is found by the old path, so this must run after the rename but with from's
            // path, not to's.
            activity.getContentResolver().update(MediaStore.Files.getContentUri("external"), values,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{from.getAbsolutePath()});
        } catch (RuntimeException ignored) {
            // no MediaStore row to move
        }
        return true;
    }

    public static void unzip(Activity activity, File zip, File targetDir) throws IOException {
        try (ZipFile zipFile = new ZipFile(zip)) {
            java.util.Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(targetDir, entry.getName());
                String targetPath = targetDir.getCanonicalPath();
                String outPath = out.getCanonicalPath();
                // Each entry's canonical path must be the target folder or lie beneath it; the
                // separator is appended so a sibling such as "target2" does not pass as inside
                // "target". A failing entry ends the whole extraction with IOException, and files
                // already written stay.
                if (!outPath.equals(targetPath) && !outPath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Entry is outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parents are created here because an archive may list a file without a separate
                // entry for its folder.
                out.getParentFile().mkdirs();
                // FileOutputStream replaces any existing file of the same name; the copy goes in 8
                // KB chunks until read returns no more bytes.
                try (InputStream in = zipFile.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) os.write(buffer, 0, read);
                }
            }
        }
    }

    public static String getNames(Collection<File> files) {
        StringBuilder names = new StringBuilder();
        for (File file : files) {
            // Comma-separated in iteration order, for example "a.jpg, b.png"; an empty collection
            // gives "".
            if (names.length() > 0) names.append(", ");
            names.append(file.getName());
        }
        return names.toString();
    }

    private static long sizeOf(File file) {
        long size = 0;
        File[] children = file.listFiles();
        // A null listing (a plain file, or a folder that can't be listed) falls back to length();
        // folders are summed recursively.
        if (children == null) return file.length();
        for (File child : children) size += sizeOf(child);
        return size;
    }

    public static String getTotalSize(Collection<File> files) {
        long size = 0;
        for (File file : files) size += sizeOf(file);
        return formatSize(size);
    }

    public static String getFileSize(File file) {
        return formatSize(file.length());
    }

    public static String formatSize(long size) {
        if (size <= 0) return "0 B";
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The unit index is the floor of the base-1024 logarithm, capped at TB: 1536 gives
        // log10(1536)/log10(1024) ≈ 1.06, so index 1 and "1.5 KB"; 1023 gives index 0 and "1,023
        // B".
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        // One decimal at most, with grouping and separators from the default locale.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    public static String formatDate(long time) {
        // A new formatter on each call, using the default locale and time zone.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(time));
    }

    public static String getLastModified(String path) {
        // A missing path has lastModified 0, so it formats as the epoch date rather than failing.
        return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(new Date(new File(path).lastModified()));
    }

    public static int countChildren(File folder) {
        String[] children = folder.list();
        // Counts every entry including hidden ones, unlike the listing filter; an unreadable
        // folder gives 0.
        return children == null ? 0 : children.length;
    }

    public static CharSequence getSubtitle(File file) {
        // The word "items" is fixed text, not a string resource.
        if (file.isDirectory()) return countChildren(file) + " items";
        return formatSize(file.length()) + "  " + formatDate(file.lastModified());
    }

    public static Bitmap getThumbnail(File file) {
        int type = getFileType(file);
        if (type == 1 || type == 16) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of the width and height, a sixteenth of the pixels, which is
            // enough for list and grid cells.
            options.inSampleSize = 4;
            return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        }
        if (type == 2) {
            return ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        }
        // Types other than image, GIF and video have no thumbnail; decode failures also come back
        // as null.
        return null;
    }

    /** Like getThumbnail(File), and apk files give their app icon; large keeps the full image. */
    public static Bitmap getThumbnail(File file, Context context, boolean large) {
        if (getFileType(file) == 4) {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
            if (info == null) return null;
            ApplicationInfo app = info.applicationInfo;
            // Pointing both source paths at the archive lets loadIcon read the icon from a package
            // that is not installed.
            app.sourceDir = app.publicSourceDir = file.getAbsolutePath();
            return AppUtils.drawableToBitmap(app.loadIcon(pm));
        }
        // The full-size decode applies only to type 1, so a GIF still takes the sampled path.
        if (large && getFileType(file) == 1) return BitmapFactory.decodeFile(file.getAbsolutePath());
        return getThumbnail(file);
    }

    public static boolean isGridShown(ViewSwitcher viewSwitcher) {
        // Reads the switcher itself, whereas isGridView is the shared flag.
        return viewSwitcher.getDisplayedChild() == 1;
    }

    /** Toggles between the list (first child) and the grid (second child). */
    public static void switchView(ViewSwitcher viewSwitcher, MenuItem item) {
        // The switcher must already show the child matching the old flag, because showNext and
        // showPrevious move relative to the current child.
        isGridView = !isGridView;
        if (isGridView) viewSwitcher.showNext();
        else viewSwitcher.showPrevious();
        if (item != null) item.setChecked(isGridView);
    }

    public static boolean canShowDialog(Activity activity) {
        // False for a null activity or one that is finishing or destroyed, when showing a dialog
        // on it would fail.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static String getWhatsAppPath() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp").getAbsolutePath();
    }

    /** The new language is applied by recreating the screen, which reads it in attachBaseContext. */
    public static void onLanguageChanged(Activity activity) {
        activity.recreate();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service, or no active network, counts as offline.
        return info != null && info.isConnected();
    }

    /** Shares the files at the paths through the app's FileProvider; type null means their common type. */
    public static void shareFiles(Context context, List<String> paths, String type) {
        ArrayList<Uri> uris = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            files.add(file);
            // The authority is the package name plus ".provider" and must match the provider
            // declared for the app; FileProvider throws for a path outside its configured roots.
            uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
        }
        // One path sends a single stream; any other count, including none, uses
        // ACTION_SEND_MULTIPLE with the list.
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setType(type != null ? type : getCommonMimeType(files));
        if (uris.size() == 1) intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        else intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The read grant lets the receiving app open the content URIs; NEW_TASK lets a
        // non-activity context start this, and the chooser gets the flag again because it wraps
        // the intent in a new one.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Whether a full-screen ad may be tried now; the ad helper checks the purchase itself. */
    public static boolean shouldShowAds(Context context) {
        // Decides only on connectivity.
        return isNetworkAvailable(context);
    }

    /**
     * The files under the folder (searched through its subfolders) that any of the filters
     * accepts; a limit above 0 stops the search at that many files.
     */
    public File[] findFiles(File folder, FilenameFilter[] filters, int limit) {
        // A limit of 0 or less means no limit; a null or unlistable folder gives an empty array.
        List<File> found = new ArrayList<>();
        collectFiles(folder, filters, limit, found);
        return found.toArray(new File[0]);
    }

    private static void collectFiles(File folder, FilenameFilter[] filters, int limit, List<File> found) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Checked before every child, including inside subfolders, so the result never exceeds
            // the limit and the outer loops stop once it is reached.
            if (limit > 0 && found.size() >= limit) return;
            // Folders are searched but never tested against the filters themselves.
            if (child.isDirectory()) {
                collectFiles(child, filters, limit, found);
                continue;
            }
            for (FilenameFilter filter : filters) {
                // Filters get the parent folder and the name; the break adds a file once even when
                // several filters accept it.
                if (filter.accept(folder, child.getName())) {
                    found.add(child);
                    break;
                }
            }
        }
    }
}
