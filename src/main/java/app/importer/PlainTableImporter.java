/*
 * Imports call log entries from call elements in files prefixed "calllog". A call matching an
 * existing entry by number and date is skipped; otherwise it is inserted.
 */
package app.importer;

import android.content.Context;
import android.provider.CallLog.Calls;

import com.app.filemanager.R;

public class PlainTableImporter extends KeyedImporter {

	public static final String NAME = "calllog";
	public static final int NAMEID = R.string.backup_calllogs;

	public PlainTableImporter(Context context, ImportTask task) {
		setup(context, task, "call", Calls.CONTENT_URI, new String[] { Calls.NUMBER, Calls.DATE, Calls.DURATION, Calls.TYPE,
				Calls.NEW, Calls.CACHED_NAME }, new String[] { Calls.NUMBER, Calls.DATE }, false);
	}
}
