/*
 * Imports SMS messages from sms elements, keyed by address, date and type, so existing messages
 * are skipped. The element text is collected as the body between onRecordStart and onValuesReady.
 * Once parsing finishes, a delete is issued on the conversations URI.
 */
package app.importer;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.Telephony.Sms;

import com.app.filemanager.R;

import org.xml.sax.SAXException;

public class SmsImporter extends KeyedImporter {

	public static final Uri CONVERSATIONS_URI =
		Uri.parse("content://sms/conversations/-1");

	public static final String NAME = "sms";
	public static final int NAMEID = R.string.backup_sms;

	public StringBuilder text;

	public SmsImporter(Context context, ImportTask task) {
		setup(context, task, "sms", Sms.CONTENT_URI, new String[] { Sms.ADDRESS, Sms.DATE, Sms.TYPE, Sms.DATE_SENT, Sms.READ,
				Sms.SEEN, Sms.STATUS, Sms.SUBJECT, Sms.SERVICE_CENTER, Sms.LOCKED }, new String[] { Sms.ADDRESS, Sms.DATE, Sms.TYPE }, false);
	}

	@Override
	public void characters(char buffer[], int start, int length) throws SAXException {
		// character data of one element may arrive in several chunks
		if (inRecord) {
			// The builder is created in onRecordStart, which runs in startElement before any of
			// the record's text arrives.
			text.append(buffer, start, length);
		}
	}

	@Override
	public void endDocument() throws SAXException {
		// delete on the conversations URI once the whole document has been imported
		context.getContentResolver().delete(CONVERSATIONS_URI, null, null);
	}

	@Override
	public void onValuesReady(ContentValues values) {
		// The body is added after the lookup query has run, so it plays no part in matching
		// existing messages.
		values.put("body", text.toString());
	}

	@Override
	public void onRecordStart() {
		text = new StringBuilder();
	}

}
