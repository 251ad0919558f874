/*
 * Turns one restored phone row into three provider inserts: an empty raw contact, a
 * structured-name data row tied to that contact's id, and the phone data row itself. All three go
 * through the context's content resolver.
 */
package app.importer;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.app.filemanager.R;

/**
 * Restores contacts through ContactsContract (API 5 and later). A name and number already there is
 * skipped; a new one gets a raw contact with a name row and a phone row.
 */
public class ExtendedImporter extends KeyedImporter {

	public static final String NAME = "contacts";
	public static final int NAMEID = R.string.backup_contacts;

	public ExtendedImporter(Context context, ImportTask task) {
		setup(context, task, "contact", Phone.CONTENT_URI, new String[] { Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE, Phone.LABEL },
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, false);
	}

	@Override
	public void insertValues(ContentValues values) {
		ContentResolver resolver = context.getContentResolver();
		// An empty ContentValues is enough to create the raw contact; the id parsed from the
		// returned URI links both data rows to it.
		long id = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
		ContentValues name = new ContentValues();
		name.put(Data.RAW_CONTACT_ID, id);
		name.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
		name.put(StructuredName.DISPLAY_NAME, values.getAsString(Phone.DISPLAY_NAME));
		resolver.insert(Data.CONTENT_URI, name);
		// The display name is taken out because it already went into the name row; the caller's
		// values, with number, type and label, are then reused as the phone data row, so the
		// caller's object is changed.
		values.remove(Phone.DISPLAY_NAME);
		values.put(Data.RAW_CONTACT_ID, id);
		values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
		resolver.insert(Data.CONTENT_URI, values);
	}
}
