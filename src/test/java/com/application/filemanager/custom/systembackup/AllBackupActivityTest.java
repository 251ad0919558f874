/*
 * Tests export and restore of SMS and contacts on the backup screen, using two in-memory providers
 * registered under the "sms" and "com.android.contacts" authorities. Each test seeds rows through
 * the ContentResolver and opens the screen with an id extra (the SMS tests pass 3, the contacts
 * tests 8) plus a name resource. It then presses export, and restores by clicking the first backup
 * row and confirming the dialog. Restoring twice checks that rows already present are not added
 * again. setUp runs async tasks inline, resets the preferences singleton and deletes earlier
 * backup files, while ShadowXml routes android.util.Xml.parse to the JDK's SAX parser so the
 * written XML can be read back.
 */
package com.application.filemanager.custom.systembackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.provider.Telephony.Sms;
import android.util.Xml;
import android.widget.TextView;



import com.app.filemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.backup.BackupAdapter;
import app.backup.BackupPrefs;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = AllBackupActivityTest.ShadowXml.class)
public class AllBackupActivityTest {

    ContentResolver resolver;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clearing the static instance makes the next use build a new one rather than reuse one
        // from an earlier test.
        ReflectionHelpers.setStaticField(BackupPrefs.class, "instance", null);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Robolectric.buildContentProvider(SmsProvider.class).create("sms");
        Robolectric.buildContentProvider(ContactsProvider.class).create("com.android.contacts");
        // When BackupAdapter.backupDir is null, backupDir() returns a path whose listFiles is
        // null, and the empty array then skips the loop.
        for (File f : backupDir().listFiles() == null ? new File[0] : backupDir().listFiles()) f.delete();
    }

    static File backupDir() {
        // The fallback path keeps callers from calling listFiles on null; listFiles on a missing
        // folder returns null.
        return BackupAdapter.backupDir != null ? BackupAdapter.backupDir : new File("/nonexistent");
    }

    AllBackupActivity open(int type, int nameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllBackupActivity.class)
                .putExtra("title", "Backup").putExtra("nameid", nameId).putExtra("id", type);
        return Robolectric.buildActivity(AllBackupActivity.class, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void export(AllBackupActivity activity) {
        activity.findViewById(R.id.btn_export).performClick();
        idle();
    }

    void restore(AllBackupActivity activity) {
        // The view argument can be null because only position 0 is used; the click opens a dialog
        // whose positive button starts the restore.
        activity.backupList.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    List<String> column(Uri uri, String column) {
        List<String> values = new ArrayList<>();
        // Sorting by the same column fixes the order, so bodies come back as "hello <1>", "hello
        // <2>", "hello <3>"; try-with-resources closes the cursor.
        try (Cursor c = resolver.query(uri, new String[]{column}, null, null, column)) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    String rowTotal(AllBackupActivity activity) {
        // Builds row 0's view fresh from the adapter and reads its txt_total text, which the tests
        // expect to carry the entry count in parentheses, such as "(3)" for three messages.
        return ((TextView) activity.adapter.getView(0, null, activity.backupList).findViewById(R.id.txt_total)).getText().toString();
    }

    @Test
    public void smsExportThenRestoreAddsTheMissingMessagesOnce() throws Exception {
        for (int i = 1; i <= 3; i++) {
            ContentValues v = new ContentValues();
            // Each message gets its own address, date and body: for i = 2 these are 5550002, 2000
            // and "hello <2>".
            v.put(Sms.ADDRESS, "555000" + i);
            v.put(Sms.DATE, 1000L * i);
            v.put(Sms.TYPE, 1);
            // The angle brackets check that the export escapes markup: the file must hold &lt; and
            // &gt; in place of < and >.
            v.put(Sms.BODY, "hello <" + i + ">");
            resolver.insert(Sms.CONTENT_URI, v);
        }
        AllBackupActivity activity = open(3, R.string.backup_sms);
        export(activity);

        assertEquals(1, activity.adapter.getCount());
        String xml = new String(Files.readAllBytes(activity.adapter.getItem(0).toPath()), StandardCharsets.UTF_8);
        for (int i = 1; i <= 3; i++) assertTrue(xml, xml.contains(">hello &lt;" + i + "&gt;</sms>"));
        assertTrue(rowTotal(activity), rowTotal(activity).contains("(3)"));
        // backup_count is formatted with the number of backup files, here 1.
        assertEquals(activity.getString(R.string.backup_count, 1), activity.countText.getText().toString());
        // the backup's preferences stay private to the app
        assertFalse(new File(Environment.getExternalStorageDirectory(), "AllBackupPreference").exists());

        // Deleting every message leaves all three missing, so the restore must add each one back.
        resolver.delete(Sms.CONTENT_URI, null, null);
        restore(activity);
        assertEquals(List.of("hello <1>", "hello <2>", "hello <3>"), column(Sms.CONTENT_URI, Sms.BODY));

        // A second restore finds all three already present, adds none and reports the
        // skipped-entries toast.
        restore(activity);
        assertEquals(3, column(Sms.CONTENT_URI, Sms.BODY).size());
        assertEquals(activity.getString(R.string.message_skippedallentries), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactsExportThenRestoreAddsTheMissingContactsOnce() {
        addContact("Ann", "111");
        addContact("Bob", "222");
        AllBackupActivity activity = open(8, R.string.backup_contacts);
        export(activity);
        assertTrue(rowTotal(activity), rowTotal(activity).contains("(2)"));

        // Clearing the data table removes names and numbers, while the raw_contacts rows stay.
        resolver.delete(Data.CONTENT_URI, null, null);
        restore(activity);
        // Phone.CONTENT_URI ends in "phones", so the provider reads the view that joins each
        // number to its contact's name.
        assertEquals(List.of("Ann", "Bob"), column(Phone.CONTENT_URI, Phone.DISPLAY_NAME));
        assertEquals(List.of("111", "222"), column(Phone.CONTENT_URI, Phone.NUMBER));

        restore(activity);
        assertEquals(2, column(Phone.CONTENT_URI, Phone.NUMBER).size());
    }

    @Test
    public void longPressedBackupsAreDeleted() {
        addContact("Ann", "111");
        AllBackupActivity activity = open(8, R.string.backup_contacts);
        export(activity);
        File backup = activity.adapter.getItem(0);
        // A long press on row 0 selects it; the file is gone right after the delete click, with no
        // looper idle in between.
        activity.backupList.getOnItemLongClickListener().onItemLongClick(activity.backupList, null, 0, 0);
        activity.findViewById(R.id.btn_delete).performClick();
        assertFalse(backup.exists());
        assertEquals(activity.getString(R.string.backup_count, 0), activity.countText.getText().toString());
    }

    @Test
    public void exportOfAnEmptyProviderWritesNoFile() {
        AllBackupActivity activity = open(3, R.string.backup_sms);
        export(activity);
        // With no rows there is no backup file, only the no-data hint toast.
        assertEquals(0, activity.adapter.getCount());
        assertEquals(activity.getString(R.string.hint_noexportdata), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.backup_count, 0), activity.countText.getText().toString());
    }

    @Test
    public void overrideBackupReplacesThePreviousExport() throws Exception {
        ContentValues v = new ContentValues();
        v.put(Sms.ADDRESS, "5550001");
        v.put(Sms.DATE, 1000L);
        v.put(Sms.TYPE, 1);
        resolver.insert(Sms.CONTENT_URI, v);
        AllBackupActivity activity = open(3, R.string.backup_sms);
        export(activity);
        // The exports are 5 ms apart, and the count of 2 shows that the second export made a new
        // file.
        Thread.sleep(5);
        export(activity);
        assertEquals(2, activity.adapter.getCount());

        // With overridebackup set in the app's AllBackupPreference prefs, the next export replaces
        // the file at item 1: the count stays 2, item 0 is unchanged and the previous item 1 file
        // is gone.
        RuntimeEnvironment.getApplication().getSharedPreferences("AllBackupPreference", 0).edit().putBoolean("overridebackup", true).commit();
        File oldest = activity.adapter.getItem(0), previous = activity.adapter.getItem(1);
        Thread.sleep(5);
        export(activity);
        assertEquals(2, activity.adapter.getCount());
        assertEquals(oldest, activity.adapter.getItem(0));
        assertFalse(previous.exists());
    }

    void addContact(String name, String number) {
        // Inserting an empty raw contact yields the id that links the name row and the phone row.
        long id = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues v = new ContentValues();
        v.put(Data.RAW_CONTACT_ID, id);
        // The name and the number go in separate data rows with different mimetypes, the layout
        // the phones view joins on.
        v.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        v.put(StructuredName.DISPLAY_NAME, name);
        resolver.insert(Data.CONTENT_URI, v);
        v = new ContentValues();
        v.put(Data.RAW_CONTACT_ID, id);
        v.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        v.put(Phone.NUMBER, number);
        v.put(Phone.TYPE, Phone.TYPE_MOBILE);
        resolver.insert(Data.CONTENT_URI, v);
    }

    /** A table per path on an in-memory database: a stand-in for the device's provider. */
    public abstract static class TableProvider extends ContentProvider {
        /**
         * Opened in onCreate; every operation goes to the table or view that table(uri) returns.
         */
        SQLiteDatabase db;

        abstract String[] schema();

        abstract String table(Uri uri);

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            for (String sql : schema()) db.execSQL(sql);
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query(table(uri), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Passing "_id" as the null-column hack lets an empty ContentValues still insert a
            // row, as addContact does for raw contacts.
            return ContentUris.withAppendedId(uri, db.insert(table(uri), "_id", values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // A URI that maps to no table deletes nothing and returns 0.
            return table(uri) == null ? 0 : db.delete(table(uri), selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(table(uri), values, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    public static class SmsProvider extends TableProvider {
        String[] schema() {
            return new String[]{"create table sms (_id integer primary key, address text, date integer, date_sent integer,"
                    + " type integer, read integer default 0, seen integer default 0, status integer default -1, subject text,"
                    + " service_center text, locked integer default 0, body text)"};
        }

        String table(Uri uri) {
            return uri.getPathSegments().isEmpty() ? "sms" : null;
        }
    }

    public static class ContactsProvider extends TableProvider {
        String[] schema() {
            // The phones view gives each phone data row its number columns plus a display_name
            // taken from the name row of the same raw contact; the left join keeps numbers that
            // have no name, and their display_name is null.
            return new String[]{"create table raw_contacts (_id integer primary key)",
                    "create table data (_id integer primary key, raw_contact_id integer, mimetype text, data1 text, data2 text, data3 text)",
                    "create view phones as select p._id, n.data1 as display_name, p.data1, p.data2, p.data3 from data p"
                            + " left join data n on n.raw_contact_id = p.raw_contact_id and n.mimetype = '" + StructuredName.CONTENT_ITEM_TYPE
                            + "' where p.mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'"};
        }

        String table(Uri uri) {
            // The last path segment is used as the table or view name, such as raw_contacts, data
            // or phones.
            return uri.getLastPathSegment();
        }
    }

    /** Robolectric has no native Expat behind android.util.Xml: the JDK's SAX parser stands in. */
    @Implements(Xml.class)
    public static class ShadowXml {
        @Implementation
        protected static void parse(Reader in, ContentHandler handler) throws Exception {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // With namespace awareness on, the handler's element callbacks receive namespace URIs
            // and local names.
            factory.setNamespaceAware(true);
            XMLReader reader = factory.newSAXParser().getXMLReader();
            reader.setContentHandler(handler);
            reader.parse(new InputSource(in));
        }
    }
}
