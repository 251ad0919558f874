/*
 * Replaces the media provider with an in-memory SQLite table. install registers it under the
 * "media" authority, and add writes a zero-filled file and inserts the row a media scan would
 * produce. query, delete and update run against the single files table, narrowed by a filter taken
 * from the URI path. The table belongs to the provider instance, so each install starts with an
 * empty table.
 */
package app.cleaner.list;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;

/** Test helper: the device's media provider, over an in-memory table of the files a test makes. */
public class MediaStoreFake extends ContentProvider {
    private SQLiteDatabase db;

    public static void install() {
        Robolectric.buildContentProvider(MediaStoreFake.class).create("media");
    }

    /** Writes the file and adds its row, as the media scanner would. */
    public static File add(Context context, File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        java.nio.file.Files.write(file.toPath(), new byte[bytes]);
        // The name must contain a dot, or the title substring below throws. Its extension must map
        // to a MIME type, or mime.startsWith throws.
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", name);
        v.put("title", name.substring(0, name.lastIndexOf('.')));
        v.put("_size", bytes);
        // date_added and date_modified are in seconds and datetaken in milliseconds; 5,500 ms
        // gives 5 for the first two.
        v.put("date_added", file.lastModified() / 1000);
        v.put("date_modified", file.lastModified() / 1000);
        v.put("datetaken", file.lastModified());
        v.put("mime_type", mime);
        // 1 for images, 2 for audio, 3 for video and 0 otherwise, so a PDF gets 0 and is found
        // only through the unfiltered file URI.
        v.put("media_type", mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0);
        v.put("is_music", mime.startsWith("audio/") ? 1 : 0);
        // Inserts through the resolver, so the row goes to the provider currently registered for
        // "media".
        context.getContentResolver().insert(Uri.parse("content://media/external/file"), v);
        return file;
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database that lives as long as this provider.
        db = SQLiteDatabase.create(null);
        // Column names follow the media store. add leaves duration, artist, album and bucket null.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER,"
                + " mime_type TEXT, media_type INTEGER, is_music INTEGER, duration INTEGER, artist TEXT,"
                + " album_id INTEGER, album_art TEXT, bucket_id INTEGER, bucket_display_name TEXT)");
        return true;
    }

    private static String where(Uri uri, String selection) {
        List<String> s = uri.getPathSegments();
        String type = s.size() > 1 ? s.get(1) : "file";
        String filter = type.equals("images") ? "media_type=1" : type.equals("video") ? "media_type=3"
                : type.equals("audio") ? "media_type=2" : null;
        if (filter == null) return selection;
        // The caller's selection is put in parentheses, so an OR inside it cannot escape the added
        // AND.
        return selection == null ? filter : "(" + selection + ") AND " + filter;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // A null projection returns every column; there is no grouping.
        return db.query("files", projection, where(uri, selection), args, null, null, order);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Always inserts into files whatever the URI; the appended id is the new row id, or -1 if
        // the insert fails.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Uses the same URI filter, so deleting through an images URI leaves video and other rows.
        return db.delete("files", where(uri, selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // The same filter limits updates to the media kind named by the URI.
        return db.update("files", values, where(uri, selection), args);
    }
}
