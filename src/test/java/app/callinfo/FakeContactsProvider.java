/*
 * Stands in for the contacts provider in tests. query returns an id and display-name cursor with
 * one row for each stored name equal to the first selection argument. The other operations do
 * nothing and return null, zero or true.
 */
package app.callinfo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/** A contacts provider holding the names put in it, with no photos. */
public class FakeContactsProvider extends ContentProvider {
    /**
     * Static, so tests fill it without a provider instance. Ids are the list index plus one, so
     * the first name gets id 1, and a name listed twice yields two rows.
     */
    static final List<String> names = new ArrayList<>();

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
        // Null selection arguments or any other URI give an empty cursor, not null.
        if (args != null && uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
            for (int i = 0; i < names.size(); i++) {
                if (names.get(i).equals(args[0])) cursor.addRow(new Object[]{i + 1L, names.get(i)});
            }
        }
        return cursor;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
