/*
 * Runs device-content searches on a background thread and hands each result set to a callback on
 * the main thread. A position code passed to execute picks which searches run. Each search fills
 * one of the list or string fields and returns a progress code. publishProgress sends that code to
 * onProgressUpdate, which reads the matching field and calls publishResult. The MediaStore
 * searches share one cursor field: each closes the previous cursor before replacing it, and
 * onPostExecute closes the last one. The APK searches and getAlbumArt use local cursors that they
 * close themselves.
 */
package app.cleaner.list;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.webkit.MimeTypeMap;

import app.mediabrowser.FileSearcher;
import app.mediabrowser.MediaItem;
import app.mediabrowser.MediaProjections;
import app.mediabrowser.StorageHelper;

import com.application.filemanager.custom.SearchResultsProvider;
import com.application.utils.FileUtils;

import device.storage.util.StorageDirectories;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The input Integer is the position code read in doInBackground. The progress Integer is a result
 * code that onProgressUpdate switches on. No final result is returned, because every delivery goes
 * through progress updates.
 */
public class FileFetchTask extends AsyncTask<Integer, Integer, Void> {


    /**
     * Called only from onProgressUpdate, so publishResult always runs on the main thread.
     */
    public FetchCallback callback;

    public interface FetchCallback {
        /**
         * position is the progress code. items is null for codes 9, 12 and 13. imageCount carries
         * either a list size as text or a storage info string. textItems is non-null only for code
         * 7.
         */
        public void publishResult(int position, List<MediaItem> items, String imageCount, List<MediaItem> textItems);
    }

    /**
     * Shared by the MediaStore searches and buildItemFromCursor, which reads whatever row this
     * cursor is on. Only the most recent query stays open here.
     */
    public Cursor cursor;


    public Context context;

    /**
     * Filled by searchInternalStorage and searchExternalStorage in the form "used |
     * total#percent". The external string also has the volume path and "@" in front. Each stays
     * null until its search succeeds.
     */
    public String internalStorageInfo, externalStorageInfo;

    /**
     * Each search takes its MIME lookup from these arrays by index. Reordering an array changes
     * which file type a query selects and which item type the results get.
     */
    public String[] pdfExtensions = new String[]{"pdf"};
    public String[] textExtensions = new String[]{"txt", "csv", "xml"};
    public String[] archiveExtensions = new String[]{"zip", "rar"};
    public String[] officeExtensions = new String[]{"doc", "docx", "ppt", "pptx", "xls"};
    /**
     * Only index 0, "apk", is read, in searchApkMedia.
     */
    public String[] allExtensions = new String[]{"apk", "pdf", "txt", "csv", "xml", "zip", "rar", "doc", "docx", "ppt", "pptx", "xls"};

    public List<MediaItem> imageItems;

    public List<MediaItem> videoItems;

    public List<MediaItem> audioItems;

    public List<MediaItem> apkItems;

    public List<MediaItem> docItems;

    public List<MediaItem> textItems, pdfItems, archiveItems;

    /**
     * Created once per task and filled only in onProgressUpdate code 7, with document items first
     * and then text items.
     */
    public List<MediaItem> docAndTextItems = new ArrayList<>();

    public List<MediaItem> downloadItems;

    /**
     * Created lazily and only appended to, so repeated searchApkMedia calls on the same task add
     * duplicates of earlier rows.
     */
    public List<MediaItem> allApkItems;

    /**
     * Row interval at which searchAudio sends a partial list before it finishes.
     */
    public int batchSize = 50;

    /**
     * Left at 0 when the WhatsApp images directory is missing.
     */
    public int whatsappImageCount;

    public String externalStoragePathInfo;

    /**
     * The context supplies the content resolver, package manager and formatter for every search,
     * so it must stay valid until the task finishes.
     */
    public FileFetchTask(Context context, FetchCallback callback) {
        this.context = context;
        this.callback = callback;

        System.out.println("<<<checking FetchData.FetchData() Constructor ");

    }

    /**
     * Read once when the class loads and used as the search root in searchByExtension.
     */
    public static String externalStoragePath = Environment.getExternalStorageDirectory().getPath();


    /**
     * Returns the last storage path that does not lie on the primary external storage, or null.
     */
    public static String findSdCardPath(final Context context) {
        String finalPath = null;
        final String expectedSdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        final String paths[] = StorageDirectories.getPaths(context);
        for (String path : paths) {
            System.out.println("<<<checking FetchData.searchExternal " + path + " " + expectedSdCardPath);
            // This is a substring test. With a primary path of "/storage/emulated/0",
            // "/storage/emulated/0/Android" is skipped and "/storage/sdcard1" is kept. Later
            // matches overwrite earlier ones.
            if (!path.contains(expectedSdCardPath)) {
                finalPath = path;
            }
        }
        return finalPath;
    }

    @Override
    public Void doInBackground(Integer... positions) {


        System.out.println("<<<checking FetchData.FetchData() doInBackground " + positions[0]);

        int position = positions[0];

        switch (position) {

            case 1:
                publishProgress(searchImages());
                break;

            case 2:
                publishProgress(searchAudio());
                break;

            case 3:
                publishProgress(searchVideos());
                break;

            // Code 4 runs a fresh file-system scan first. Code 14 below only reads rows the
            // provider already holds.
            case 4:
                publishProgress(searchByExtension(".apk"));
                break;

            case 5:
                publishProgress(searchDocs());
                break;

            case 6:
                publishProgress(searchTextFiles());
                break;

            case 7:
                publishProgress(searchDocsAndText());
                break;

            case 8:
                publishProgress(searchPdfs());
                break;

            case 9:
                publishProgress(searchWhatsappImages());
                break;

            case 10:
                publishProgress(searchArchives());
                break;

            case 11:
                publishProgress(searchDownloads());
                break;

            case 14:
                publishProgress(searchApkResults());
                break;

            // searchApkMedia returns 15, and onProgressUpdate has no branch for 15. So only the
            // image list from this case reaches the callback.
            case 15:
                publishProgress(searchApkMedia());
                publishProgress(searchImages());
                break;

            // Produces codes 12 and 13, the two storage summaries.
            case 102:
                publishProgress(searchInternalStorage());
                publishProgress(searchExternalStorage());
                break;

            // Any other position runs every search in turn and delivers each result as it
            // completes. Documents and text arrive together under code 7.
            default:
                publishProgress(searchInternalStorage());
                publishProgress(searchExternalStorage());
                publishProgress(searchImages());
                publishProgress(searchVideos());
                publishProgress(searchAudio());
                publishProgress(searchApkResults());
                publishProgress(searchDocsAndText());
                publishProgress(searchArchives());
                publishProgress(searchPdfs());
                publishProgress(searchWhatsappImages());
                publishProgress(searchDownloads());
                publishProgress(searchByExtension(".apk"));
                break;
        }


        return null;
    }

    /**
     * Looks up one album row by id and returns its album-art path. It returns null when the cursor
     * is null or no row matches. It is called once per track by searchAudio, so each track costs
     * one extra query.
     */
    public final String getAlbumArt(long albumId){
        ContentResolver cr = this.context.getContentResolver();
        Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Audio.Albums._ID+"=?";
        String[] selectionArgs = {Long.toString(albumId)};
        Cursor cursor = cr.query(uri, new String[]{MediaStore.Audio.Albums.ALBUM_ART}, selection, selectionArgs, null);

        String albumArt = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                albumArt = cursor.getString(0);
            }
            cursor.close();
        }
        return albumArt;
    }

    /**
     * Copies the shared cursor's current row into a new item tagged with the given type. The
     * caller must already have moved the cursor onto a valid row. The projection must include the
     * title, data, size, date and MIME type columns, or getColumnIndexOrThrow throws.
     */
    public final MediaItem buildItemFromCursor(int position) {
        MediaItem item = new MediaItem();

        item.setType(position);
        item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)));
        item.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
        item.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)));
        // MediaStore DATE_ADDED is in seconds, so ×1000 gives milliseconds; 1,000 s becomes
        // 1,000,000 ms. DATE_MODIFIED on the next line is stored unscaled.
        item.setDateAdded(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)) * 1000L);
        item.setDateModified(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)));
        // The MIME type string is stored through setFolderPath, and the other searches do the
        // same.
        item.setFolderPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)));
        System.out.println("<<<checking MainActivity.fetchData.getFileMediaData() " + item.getFolderPath());

        return item;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Must run before every reassignment of cursor, or the replaced cursor is never closed.
     */
    private void closeSharedCursor() {
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Closes whichever MediaStore cursor the last search left open.
        if(cursor != null)
            cursor.close();

    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        switch (values[0]) {

            case 1:
                callback.publishResult(values[0], imageItems, String.valueOf(imageItems.size()), null);
                break;

            case 2:
                callback.publishResult(values[0], audioItems, String.valueOf(audioItems.size()), null);
                break;

            case 3:
                callback.publishResult(values[0], videoItems, String.valueOf(videoItems.size()), null);
                break;

            case 4:
                callback.publishResult(values[0], apkItems, String.valueOf(apkItems.size()), null);
                break;

            case 5:
                callback.publishResult(values[0], docItems, String.valueOf(docItems.size()), null);
                break;

            case 6:
                callback.publishResult(values[0], textItems, String.valueOf(textItems.size()), null);
                break;

            case 7:
                // These lists are built by searchDocsAndText before code 7 is posted.
                docAndTextItems.addAll(docItems);
                docAndTextItems.addAll(textItems);
                callback.publishResult(values[0], docAndTextItems, String.valueOf(docAndTextItems.size()), textItems);
                break;

            case 8:
                callback.publishResult(values[0], pdfItems, String.valueOf(pdfItems.size()), null);
                break;

            case 9:
                // Only a count is sent for WhatsApp images, so the list argument is null.
                callback.publishResult(values[0], null, String.valueOf(whatsappImageCount), null);
                break;

            case 10:
                callback.publishResult(values[0], archiveItems, String.valueOf(archiveItems.size()), null);
                break;

            case 11:
                callback.publishResult(values[0], downloadItems, String.valueOf(downloadItems.size()), null);
                break;

            case 12:
                // Sends the formatted storage string in place of a count.
                callback.publishResult(values[0], null, internalStorageInfo, null);
                break;

            case 13:
                callback.publishResult(values[0], null, externalStorageInfo, null);
                break;

            case 14:
                // Unlike code 4, an empty APK list is not delivered at all.
                if(apkItems.size() > 0)
                    callback.publishResult(values[0], apkItems, String.valueOf(apkItems.size()), null);
                break;
        }

    }

    /**
     * Lists only the top level of the public Download directory and does not recurse.
     * Subdirectories appear as items too. Any exception ends the loop, keeps the items gathered so
     * far, and still returns 11.
     */
    public final int searchDownloads() {
        downloadItems = new ArrayList<>();
        try {
            String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            String path = downloadPath.toString();

            File directory = new File(path);

            // listFiles returns null when the directory is missing or unreadable, and the list
            // then stays empty.
            File[] files = directory.listFiles();

            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    MediaItem item = new MediaItem();
                    int type = FileUtils.getFileType(files[i]);
                    item.setType(type);
                    item.setFilePath(files[i].getAbsolutePath());
                    item.setTitle(files[i].getName());
                    item.setFolderPath(FileUtils.getMimeType(new File(item.getFilePath())));
                    item.setSize(new File(item.getFilePath()).length());
                    item.setDateAdded(new File(item.getFilePath()).lastModified());

                    // Type 4 from FileUtils.getFileType marks a package archive. Those files are
                    // parsed so the item carries the app's ApplicationInfo.
                    if (type == 4) {
                        PackageInfo p = context.getPackageManager().getPackageArchiveInfo(item.getFilePath(), 0);
                        if (p != null) {
                            // getPackageArchiveInfo leaves these paths unset. Pointing them at the
                            // archive lets ApplicationInfo load the icon and label from the file.
                            p.applicationInfo.sourceDir = item.getFilePath();
                            p.applicationInfo.publicSourceDir = item.getFilePath();
                            item.setAppInfo(p.applicationInfo);
                        }
                    }
                    downloadItems.add(item);
                }
            }
        } catch (Exception e) {

        }

        // The code is returned even after an exception, so the callback may get a partial or empty
        // list.
        return 11;
    }

    /**
     * Counts the direct entries of the WhatsApp images folder without building any items. Each of
     * the Sent and Private subfolders that exists takes one off the count, because listFiles
     * counts them as entries.
     */
    public final int searchWhatsappImages() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath().toString() + File.separator + "WhatsApp/Media/WhatsApp Images";
        String sentPath = Environment.getExternalStorageDirectory().getAbsolutePath().toString() + File.separator + "WhatsApp/Media/WhatsApp Images/Sent";
        String privatePath = Environment.getExternalStorageDirectory().getAbsolutePath().toString() + File.separator + "WhatsApp/Media/WhatsApp Images/Private";
        System.out.println("<<<checking MainActivity.searchWhatsapp() " + path);

        File directory = new File(path);

        if (directory.exists() && directory.listFiles() != null) {
            System.out.println("<<<checking MainActivity.fetchData.searchWhatsapp() " + directory.listFiles().length);

            whatsappImageCount = directory.listFiles().length;
            File sentFile = new File(sentPath);
            File privateFile = new File(privatePath);

            // For example, 10 entries that include both Sent and Private give a count of 8.
            if (sentFile.exists()) {
                whatsappImageCount--;
            }

            if (privateFile.exists()) {
                whatsappImageCount--;
            }
        }

        return 9;
    }


    /**
     * Used space is total minus available, as reported by StorageHelper. For 64 GB total and 16 GB
     * free, that is 48 GB used and 75 percent.
     */
    public final int searchInternalStorage() {

        File storage = new File(externalStoragePath);
        long totalStorage = StorageHelper.getTotalMemory(context);
        long freeStorage = StorageHelper.getAvailableMemory(context);
        long internalUsedSpace = (totalStorage - freeStorage);
        internalStorageInfo = Formatter.formatFileSize(context, internalUsedSpace) + " | " + Formatter.formatFileSize(context, totalStorage);
        // Float division means a zero total does not throw. When used and total are both 0, the
        // NaN result casts to 0.
        int per = (int) ((internalUsedSpace / (float) totalStorage) * 100);
        System.out.println("<<<checking MainActivity.fetchData.searchInternal() " + String.valueOf(per));
        // The percentage follows "#" so the receiver can split it from the size text.
        internalStorageInfo = internalStorageInfo + "#" + String.valueOf(per);

        return 12;
    }

    /**
     * Reports usage for the volume found by findSdCardPath. If no such volume exists, or its
     * directory is missing, externalStorageInfo keeps its prior value (null on a fresh task), and
     * that is what code 13 delivers.
     */
    public final int searchExternalStorage() {
        try {

            // The path is also stored in externalStoragePathInfo, because it becomes the prefix
            // before "@" in the final string.
            if ((externalStoragePathInfo = findSdCardPath(context)) != null) {

                File dir = new File(externalStoragePathInfo);
                if (dir.exists()) {
                    System.out.println("<<<checking FetchData.searchExternal() exists " + externalStoragePathInfo);
                    // This uses File space queries on the volume root, unlike the internal
                    // figures, which come from StorageHelper.
                    long externalUsedSpace = dir.getTotalSpace() - dir.getFreeSpace();
                    externalStorageInfo = Formatter.formatFileSize(context, externalUsedSpace) + " | " + Formatter.formatFileSize(context, dir.getTotalSpace());
                    int per = (int) (externalUsedSpace / (float) dir.getTotalSpace() * 100);
                    System.out.println("<<<checking MainActivity.fetchData.searchExternal() " + String.valueOf(per));
                    externalStorageInfo = externalStorageInfo + "#" + String.valueOf(per);
                    // Final form: "path@used | total#percent".
                    externalStorageInfo = externalStoragePathInfo + "@" + externalStorageInfo;
                }
            }
        } catch (Exception e) {

        }


        return 13;
    }


    /**
     * Builds the image list newest first by date taken. If the query returns null, moveToNext
     * throws.
     */
    public final int searchImages() {

        imageItems = new ArrayList<>();

        // Closes the cursor from the previous search before the field is overwritten.
        closeSharedCursor();
        cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaProjections.imageProjection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        while (cursor.moveToNext()) {

            MediaItem item = new MediaItem();
            item.setType(1);
            // The row _ID is what gets stored through setDateTaken. searchVideos and searchAudio
            // do the same.
            item.setDateTaken(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)));
            item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)));
            item.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
            item.setFolderPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)));
            imageItems.add(item);

        }
        return 1;
    }

    /**
     * Same row mapping as searchImages, but over the video store, with type 2 and result code 3.
     */
    public final int searchVideos() {
        videoItems = new ArrayList<>();

        closeSharedCursor();
        cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaProjections.videoProjection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");

        while (cursor.moveToNext()) {

            MediaItem item = new MediaItem();
            item.setType(2);
            item.setDateTaken(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)));
            item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)));
            item.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
            item.setFolderPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)));
            videoItems.add(item);

        }
        return 3;
    }


    /**
     * Reads only rows flagged as music, newest first. Besides the final code 2 it can post extra
     * code 2 updates along the way.
     */
    public final int searchAudio() {
        closeSharedCursor();
        cursor = this.context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaProjections.audioProjection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DATE_ADDED + " DESC");


        audioItems = new ArrayList<>();
        List<MediaItem> items = new ArrayList<>();

        while (cursor.moveToNext()) {

            MediaItem item = new MediaItem();
            item.setType(3);
            item.setDateTaken(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)));
            item.setFolderPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)));
            item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)));
            item.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
            item.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)));
            item.setDateAdded(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)) * 1000L);
            item.setDateModified(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)));
            item.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)));
            item.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
            item.setAlbumName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
            item.setFolderPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)));
            // This is the per-row album-art lookup. It uses its own cursor, so the shared cursor's
            // position is not disturbed.
            item.setThumbnailPath(getAlbumArt(cursor.getLong(cursor.getColumnIndexOrThrow("album_id"))));
            System.out.println("<<<checking MainActivity.fetchData.searchAudio() " + item.getThumbnailPath());
            items.add(item);

            // Sends the partial list every 50 rows, so the callback sees a copy of the growing list
            // several times before the final delivery from doInBackground. At 120 tracks that
            // means deliveries at 50 and 100, then the final one with all 120.
            if (items.size() % batchSize == 0) {
                // A new list is assigned each time, so a delivery that is already queued keeps the
                // snapshot it was posted with. The search goes on adding to items, not to the
                // delivered list.
                audioItems = new ArrayList<>(items);
                publishProgress(2);
            }

        }
        // After the loop the field holds the working list itself rather than a copy.
        audioItems = items;
        return 2;
    }


    /**
     * Reads the rows already stored in the search-results provider without running a new scan.
     * Only rows whose file parses as a package archive are kept.
     */
    public final int searchApkResults() {
        String[] projectionApk = new String[]{"NAME", "PATH"};
        Cursor cursor = context.getContentResolver().query(SearchResultsProvider.SEARCH, projectionApk, null, null, "_id DESC");
        apkItems = new ArrayList<>();

        while (cursor.moveToNext()) {

            MediaItem item = new MediaItem();
            item.setType(4);
            item.setTitle(cursor.getString(0));
            item.setFilePath(cursor.getString(1));
            item.setFolderPath("application/vnd.android.package-archive");
            item.setSize(new File(item.getFilePath()).length());
            item.setDateAdded(new File(item.getFilePath()).lastModified());
            PackageInfo p = context.getPackageManager().getPackageArchiveInfo(cursor.getString(1), 0);
            // Rows whose file no longer parses, for example a deleted file, are dropped here.
            // searchByExtension keeps them.
            if(p != null) {
                p.applicationInfo.sourceDir = item.getFilePath();
                p.applicationInfo.publicSourceDir = item.getFilePath();
                item.setAppInfo(p.applicationInfo);
                apkItems.add(item);
            }


        }
        cursor.close();
        return 14;
    }

    /**
     * Scans external storage for the query, replaces the provider's stored results with the new
     * ones, then reads every stored row back. Whatever query is passed, each row is tagged as an
     * APK with type 4.
     */
    public final int searchByExtension(String query) {

        FileSearcher fileSearcher = new FileSearcher(context);
        fileSearcher.setTargetUri(SearchResultsProvider.SEARCH);
        fileSearcher.setQuery(query);
        File rootDir = new File("/");


        // "/" is the root only if the static external path is null.
        if (externalStoragePath != null) {
            rootDir = new File(externalStoragePath);
        }

        // Old results are cleared before the scan, so the rows read back below come from this scan
        // only.
        fileSearcher.deleteResults();
        fileSearcher.setRootDir(rootDir);
        fileSearcher.search(rootDir);

        String[] projectionApk = new String[]{"NAME", "PATH"};
        Cursor cursor = context.getContentResolver().query(SearchResultsProvider.SEARCH, projectionApk, null, null, "_id DESC");
        apkItems = new ArrayList<>();

        while (cursor.moveToNext()) {

            MediaItem item = new MediaItem();
            item.setType(4);
            item.setTitle(cursor.getString(0));
            item.setFilePath(cursor.getString(1));
            item.setFolderPath("application/vnd.android.package-archive");
            item.setSize(new File(item.getFilePath()).length());
            item.setDateAdded(new File(item.getFilePath()).lastModified());
            PackageInfo p = context.getPackageManager().getPackageArchiveInfo(cursor.getString(1), 0);
            if(p != null) {
                p.applicationInfo.sourceDir = item.getFilePath();
                p.applicationInfo.publicSourceDir = item.getFilePath();
                item.setAppInfo(p.applicationInfo);
            }

            // Each row is added even when parsing fails, in which case the item has no
            // ApplicationInfo.
            apkItems.add(item);
        }
        cursor.close();
        return 4;
    }

    /**
     * Fills allApkItems from MediaStore rows whose MIME type matches the "apk" extension. The list
     * is not delivered by onProgressUpdate.
     */
    public final int searchApkMedia() {
        if (allApkItems == null) {
            allApkItems = new ArrayList<>();
        }
        closeSharedCursor();
        cursor = this.context.getContentResolver().query(MediaStore.Files.getContentUri("external"), MediaProjections.fileProjection, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(allExtensions[0])}, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        while (cursor.moveToNext()) {
            // Items get type 14 and the MediaStore date scaling from buildItemFromCursor.
            allApkItems.add(buildItemFromCursor(14));
        }

        return 15;
    }

    /**
     * Runs three MIME-type queries in turn, for txt, csv and xml, and gives their items types 6, 7
     * and 8. total is only logged. The xml cursor stays open in the field afterwards.
     */
    public final int searchTextFiles() {

        final ContentResolver contentResolver = this.context.getContentResolver();
        final Uri contentUri = MediaStore.Files.getContentUri("external");
        textItems = new ArrayList<>();
        //TXT
        closeSharedCursor();
        cursor = contentResolver.query(contentUri, MediaProjections.fileProjection, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(textExtensions[0])}, null);
        int total = cursor.getCount();

        while (cursor.moveToNext()) {
            textItems.add(buildItemFromCursor(6));
        }

        System.out.println("<<<checking MainActivity.searchText()plain " + cursor.getCount());
        //CSV
        closeSharedCursor();
        cursor = contentResolver.query(contentUri, MediaProjections.fileProjection, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(textExtensions[1])}, null);
        total = total + cursor.getCount();

        while (cursor.moveToNext()) {
            // These item types are MediaItem tags. They are separate from the progress codes in
            // onProgressUpdate, even where the numbers match.
            textItems.add(buildItemFromCursor(7));
        }

        System.out.println("<<<checking MainActivity.searchText()csv " + cursor.getCount());
        //XML
        closeSharedCursor();
        cursor = contentResolver.query(contentUri, MediaProjections.fileProjection, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(textExtensions[2])}, null);
        total = total + cursor.getCount();

        while (cursor.moveToNext()) {
            textItems.add(buildItemFromCursor(8));
        }

        System.out.println("<<<checking MainActivity.searchText()xml " + cursor.getCount());

        System.out.println("<<<checking MainActivity.fetchData.searchText()total " + total);
        return 6;
    }


    /**
     * Fills both docItems and textItems and reports one code, 7. onProgressUpdate then merges the
     * two lists for the callback.
     */
    public final int searchDocsAndText() {

        searchDocs();
        searchTextFiles();

        return 7;
    }

    /**
     * Runs five MIME queries (doc, docx, ppt, pptx, xls) into one list. Word files get type 11,
     * PowerPoint files 12 and Excel files 13. Unlike pdfs and archives, the queries apply no sort
     * order.
     */
    public final int searchDocs() {
        final ContentResolver contentResolver = context.getContentResolver();
        final Uri contentUri = MediaStore.Files.getContentUri("external");

        docItems = new ArrayList<>();

        //DOC
        closeSharedCursor();
        cursor = contentResolver.query(contentUri, MediaProjections.fileProjection, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(officeExtensions[0])}, null);
        int total = cursor.getCount();

        while (cursor.moveToNext()) {
            docItems.add(buildItemFromCursor(11));
        }
        System.out.println("<<<checking MainActivity.searchText()doc " + cursor.getCount());

        //DOCX
        closeSharedCursor();
        cursor = contentResolver.query(contentUri, MediaProjections.fileProjection, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(officeExtensions[1])}, null);
        total = total + cursor.getCount();

        while (cursor.moveToNext()) {
            docItems.add(buildItemFromCursor(11));
        }
        System.out.println("<<<checking MainActivity.searchText()docx " + cursor.getCount());

        //PPT
        closeSharedCursor();
        cursor = contentResolver.query(contentUri, MediaProjections.fileProjection, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(officeExtensions[2])}, null);
        total = total + cursor.getCount();

        while (cursor.moveToNext()) {
            docItems.add(buildItemFromCursor(12));
        }
        System.out.println("<<<checking MainActivity.searchText()ppt " + cursor.getCount());

        //PPTX
        closeSharedCursor();
        cursor = contentResolver.query(contentUri, MediaProjections.fileProjection, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(officeExtensions[3])}, null);
        total = total + cursor.getCount();

        while (cursor.moveToNext()) {
            docItems.add(buildItemFromCursor(12));
        }
        System.out.println("<<<checking MainActivity.searchText()pptx " + cursor.getCount());

        //XLS
        closeSharedCursor();
        cursor = contentResolver.query(contentUri, MediaProjections.fileProjection, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(officeExtensions[4])}, null);
        total = total + cursor.getCount();

        while (cursor.moveToNext()) {
            docItems.add(buildItemFromCursor(13));
        }
        System.out.println("<<<checking MainActivity.searchText()xls " + cursor.getCount());
        System.out.println("<<<checking MainActivity.fetchData.searchDocs()total " + total);
        return 5;
    }

    /**
     * One query for the pdf MIME type, newest first, with every item given type 5.
     */
    public final int searchPdfs() {
        pdfItems = new ArrayList<>();
        closeSharedCursor();
        cursor = this.context.getContentResolver().query(MediaStore.Files.getContentUri("external"), MediaProjections.fileProjection, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(pdfExtensions[0])}, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");

        while (cursor.moveToNext()) {
            pdfItems.add(buildItemFromCursor(5));
        }

        return 8;
    }

    /**
     * Zip rows come first, then rar rows, each group sorted newest first on its own. Items are
     * tagged 9 for zip and 10 for rar.
     */
    public final int searchArchives() {
        final ContentResolver contentResolver = context.getContentResolver();
        final Uri contentUri = MediaStore.Files.getContentUri("external");
        archiveItems = new ArrayList<>();

        closeSharedCursor();
        cursor = this.context.getContentResolver().query(MediaStore.Files.getContentUri("external"), MediaProjections.fileProjection, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(archiveExtensions[0])}, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        System.out.println("<<<checking MainActivity.searchArchives()zip " + cursor.getCount());
        int total = cursor.getCount();

        while (cursor.moveToNext()) {
            // A zip entry is read while the first cursor is still open. The RAR query below
            // replaces that cursor only after this loop ends.
            archiveItems.add(buildItemFromCursor(9));
        }
        //RAR
        closeSharedCursor();
        cursor = contentResolver.query(contentUri, MediaProjections.fileProjection, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(archiveExtensions[1])}, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        System.out.println("<<<checking MainActivity.searchArchives()rar " + cursor.getCount());
        total = total + cursor.getCount();

        while (cursor.moveToNext()) {
            archiveItems.add(buildItemFromCursor(10));
        }

        System.out.println("<<<checking MainActivity.fetchData.searchArchives()total " + total);
        return 10;
    }

}
