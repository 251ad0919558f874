/*
 * Stores search matches in one SQLite table and serves them through the ContentResolver. Every
 * operation ignores the Uri it receives and works on the single results table. Selection,
 * arguments and sort order go straight through to SQLite. Query cursors are registered for change
 * notification on SEARCH, so a caller that notifies that Uri after writing makes open cursors
 * reload; insert, update and delete here send no notification themselves. The helper is built in
 * onCreate, and the database file is opened on the first read or write.
 */
package com.application.filemanager.custom;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The matches of a file search (FileSearcher, FileFetchTask): one row per file, with its NAME and
 * PATH, kept until the next search deletes them.
 */
public class SearchResultsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.app.filemanager.search";
    public static final Uri SEARCH = Uri.parse("content://" + AUTHORITY + "/results");
    /** The same Uri object as SEARCH: FileSearcher compares the two by reference. */
    public static final Uri contentUri = SEARCH;
    private static final String TABLE = "results";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "search_results.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // _id is an AUTOINCREMENT key, so ids are not reused after deletes; the id insert
                // gets becomes the last segment of the Uri it returns.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, PATH TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // A version change drops the table and every stored match before recreating it
                // empty.
                db.execSQL("DROP TABLE IF EXISTS " + TABLE);
                onCreate(db);
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        Context context = getContext();
        cursor.setNotificationUri(context.getContentResolver(), SEARCH);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The dir type, meaning a set of rows, is returned for every Uri, including the single-row
        // Uris that insert hands back.
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".results";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        // SQLite's insert returns -1 on failure, which then becomes a Uri ending in /-1 rather
        // than an exception.
        return ContentUris.withAppendedId(SEARCH, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }
}
