/*
 * Stores the recent-files list in a SQLite table as one Gson JSON string per item and reads it
 * back. open must be called before saving or loading, since it creates the helper and the writable
 * database, and close releases the helper. Saving replaces the whole table, so the table holds
 * exactly the last list saved.
 */
package app.recent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RecentFilesDbManager {

    private SQLiteDatabase database;

    private RecentFilesOpenHelper dbHelper;

    private Gson gson;
    private Context context;

    public RecentFilesDbManager(Context context) {
        this.context = context;
        gson = new Gson();
    }

    public RecentFilesDbManager open() throws SQLException {
        dbHelper = new RecentFilesOpenHelper(context);
        this.database = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Deletes every row first, then inserts one row per item, with its JSON in section_item and an
     * empty description.
     */
    public void saveRecentFiles(List<RecentFileItem> data) {
        clearTable();

        for (RecentFileItem item : data) {

            String json = gson.toJson(item);
            ContentValues contentValue = new ContentValues();
            contentValue.put("section_item", json);
            contentValue.put("description", "");
            database.insert("RECENT_FILES", null, contentValue);

        }
    }

    private void clearTable() {
        database.execSQL("DELETE FROM RECENT_FILES");
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Reads every row and decodes column 1 back into a RecentFileItem, returning an empty list for
     * an empty table. The query has no ORDER BY, so rows come back in whatever order SQLite
     * returns them.
     */
    public List<RecentFileItem> loadRecentFiles() {
        List<RecentFileItem> list = new ArrayList<RecentFileItem>();
        String[] arrColumns = new String[]{"_id", "section_item", "description"};
        Cursor cursor = this.database.query("RECENT_FILES", arrColumns, null, null, null, null, null);

        if (cursor != null) {

            int i = 0;

            while (cursor.moveToNext()) {
                int anInt = cursor.getInt(0);

                String json = cursor.getString(1);
                System.out.println("RecentFilesDBManager.getRecentList " + ++i + " " + json);

                String string2 = cursor.getString(2);
                list.add(this.gson.fromJson(json, RecentFileItem.class));

            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

}
