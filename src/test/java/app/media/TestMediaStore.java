/*
 * Runs a content provider for tests under the "media" authority that keeps image and video rows in
 * two tables of an in-memory SQLite database with identical columns. Each call picks its table
 * from the URI path, so queries, inserts, updates and deletes on a path containing "/images/" or
 * "/video/" reach that table. install() registers the provider, and registration runs onCreate to
 * build the tables, so it must come before add() or count(), which use the database directly.
 * add() writes a real file on external storage and inserts a row describing it, with its times set
 * back by the given age.
 */
package app.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;


import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's MediaStore for a test run: image and video rows in SQLite behind the "media"
 * authority, each for a real file made on external storage.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Both tables share this column list; SQLite assigns _id, so each insert gets a fresh row id.
     */
    private static final String COLUMNS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, _data TEXT, _size INTEGER,"
            + " datetaken INTEGER, mime_type TEXT, bucket_id INTEGER, date_added INTEGER, date_modified INTEGER,"
            + " bucket_display_name TEXT, duration INTEGER)";
    private SQLiteDatabase db;

    public static TestMediaStore install() {
        return Robolectric.setupContentProvider(TestMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        // create(null) opens a database in memory, so each provider starts empty and nothing
        // outlives the test.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images " + COLUMNS);
        db.execSQL("CREATE TABLE video " + COLUMNS);
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPath().contains("/images/") ? "images" : uri.getPath().contains("/video/") ? "video" : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLite's new row id is appended to the URI, so row 3 inserted at .../images/media
        // returns .../images/media/3.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String table = table(uri);
        if (table != null) return db.delete(table, selection, args);
        // When the path names no table, the same selection is applied to both tables and the two
        // counts are added.
        return db.delete("images", selection, args) + db.delete("video", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    public int count(String table) {
        Cursor c = db.query(table, null, null, null, null, null, null);
        int n = c.getCount();
        // Only the row count is needed, so the cursor is closed before returning.
        c.close();
        return n;
    }

    /** Writes a small PNG (or video bytes) at folder/name and adds its row; ageSeconds orders them. */
    public File add(boolean video, String folder, String name, long ageSeconds) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (video) out.write(new byte[2048]);
            else Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Seconds since the epoch, moved back by ageSeconds, so a file added with 60 is one minute
        // older than one added with 0; date_added and date_modified take seconds, while datetaken
        // and the file's mtime take milliseconds.
        long now = System.currentTimeMillis() / 1000 - ageSeconds;
        file.setLastModified(now * 1000);
        ContentValues v = new ContentValues();
        v.put("_display_name", name);
        v.put("_data", file.getAbsolutePath());
        v.put("_size", file.length());
        v.put("datetaken", now * 1000);
        v.put("mime_type", video ? "video/mp4" : "image/png");
        // Rows from the same folder share a bucket_id because it is the hash of the folder's
        // absolute path.
        v.put("bucket_id", dir.getAbsolutePath().hashCode());
        v.put("bucket_display_name", dir.getName());
        v.put("date_added", now);
        v.put("date_modified", now);
        v.put("duration", 65000);
        // The row goes straight into the database rather than through a ContentResolver, so no URI
        // is built and the row id is not returned.
        db.insert(video ? "video" : "images", null, v);
        return file;
    }
}
