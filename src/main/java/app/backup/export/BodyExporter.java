/*
 * Exports SMS rows as sms elements. The base exporter writes address, date, type and whichever
 * optional columns exist as attributes. This class adds the body as HTML-encoded element text.
 */
package app.backup.export;

import android.database.Cursor;
import android.provider.Telephony.Sms;
import android.text.TextUtils;

import app.backup.ArrayUtils;

import java.io.IOException;
import java.io.Writer;

public class BodyExporter extends Exporter {

	public int bodyIndex = -1;

	public BodyExporter(ExportTask task) {
		super(task);
		uri = Sms.CONTENT_URI;
		tagName = "sms";
		columns = new String[] { Sms.ADDRESS, Sms.DATE, Sms.TYPE };
		requiredColumns = new String[] { Sms.DATE_SENT, Sms.READ, Sms.SEEN, Sms.STATUS, Sms.SUBJECT, Sms.SERVICE_CENTER, Sms.LOCKED };
	}

	@Override
	public void writeContent(Cursor cur, Writer writer) throws IOException {
		// The body index is looked up on the first row and reused for every later row.
		if (bodyIndex == -1)
			bodyIndex = cur.getColumnIndex("body");
		String body = cur.getString(bodyIndex);
		if (body != null)
			writer.write(TextUtils.htmlEncode(body));
	}

	@Override
	public boolean hasColumns(String[] available, String[] required) {
		// Export is refused unless the cursor also has a body column.
		return super.hasColumns(available, required) && ArrayUtils.indexOf(available, "body") > -1;
	}

}
