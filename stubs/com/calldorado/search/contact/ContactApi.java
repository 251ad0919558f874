// Stand-in for the Calldorado SDK core's contacts access (host program, not rebuilt): finds a contact
// by display name in the contacts provider.
package com.calldorado.search.contact;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.calldorado.search.data_models.Contact;

public class ContactApi {
    private static final ContactApi instance = new ContactApi();

    public static ContactApi b() { return instance; }

    /** Prepares the contacts cache (none here). */
    public void h() { }

    public Contact e(Context context, String name) {
        try (Cursor c = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                ContactsContract.Contacts.DISPLAY_NAME + " = ?", new String[]{name}, null)) {
            if (c != null && c.moveToFirst()) return new Contact(c.getLong(0), c.getString(1));
        }
        return null;
    }
}
