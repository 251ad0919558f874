package app.backup.export;

import android.provider.CallLog.Calls;

/*
 * We do not need to override anything, since the most Exporter would do is just create
 * elements from cursor element name and value (if the value is not null) pairs.
 */
public class PlainExporter extends Exporter {

	public PlainExporter(ExportTask task) {
		super(task);
		uri = Calls.CONTENT_URI;
		tagName = "call";
		columns = new String[] { Calls.NUMBER, Calls.DATE, Calls.DURATION, Calls.TYPE };
		requiredColumns = new String[] { Calls.NEW, Calls.CACHED_NAME };
	}
}
