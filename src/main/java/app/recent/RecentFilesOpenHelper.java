/*
 * Opens RECENT_FILES.DB at version 1 and creates its single table, in which _id autoincrements and
 * section_item must not be null.
 */
package app.recent;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecentFilesOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "RECENT_FILES.DB";
    private static final String DATABASE_TABLE = "RECENT_FILES";
    private static final int DATABASE_VERSION = 1;

    public RecentFilesOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table RECENT_FILES(_id INTEGER PRIMARY KEY AUTOINCREMENT, section_item TEXT NOT NULL, description TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all stored rows by dropping the table and recreating it
        // empty.
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
        onCreate(db);
    }
}
