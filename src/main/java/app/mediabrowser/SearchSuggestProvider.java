/*
 * Serves an in-memory list of suggestion rows: insert appends one, query returns all of them and
 * delete clears them all. Each method that touches the list is synchronized on the provider, so
 * these calls do not interleave.
 */
package app.mediabrowser;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Search suggestions written by FileSearcher (icon, name, path and the path to open), kept in
 * memory until deleted.
 */
public class SearchSuggestProvider extends ContentProvider {
    public static final Uri suggestUri;

    static {
        suggestUri = Uri.parse("content://filemanager.search.suggest");

    }

    /**
     * _id followed by the four keys FileSearcher fills; query copies the values in this order.
     */
    private static final String[] COLUMNS = {"_id", "suggest_icon_1", "suggest_text_1", "suggest_text_2", "suggest_intent_data"};
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (int i = 0; i < rows.size(); i++) {
            ContentValues row = rows.get(i);
            // The _id is the row's index; uri, projection, selection and sort order are ignored,
            // so every stored row is returned.
            cursor.addRow(new Object[]{i, row.get(COLUMNS[1]), row.get(COLUMNS[2]), row.get(COLUMNS[3]), row.get(COLUMNS[4])});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd.android.search.suggest";
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        // Returns suggestUri with the new row's index appended, e.g. /0 for the first insert.
        return Uri.withAppendedPath(suggestUri, String.valueOf(rows.size() - 1));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns how many rows were cleared, which FileSearcher.deleteResults passes back to its
        // caller.
        int count = rows.size();
        rows.clear();
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
