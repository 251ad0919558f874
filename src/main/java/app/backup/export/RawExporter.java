/*
 * Exports phone contact rows as contact elements with name, number and type, plus the label when
 * present.
 */
package app.backup.export;

import android.provider.ContactsContract.CommonDataKinds.Phone;

public class RawExporter extends Exporter {

	public RawExporter(ExportTask task) {
		super(task);
		uri = Phone.CONTENT_URI;
		tagName = "contact";
		columns = new String[] { Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE };
		requiredColumns = new String[] { Phone.LABEL };
	}
}
