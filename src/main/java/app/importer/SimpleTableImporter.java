/*
 * Imports system settings from setting elements, matching each by name. Existing settings get
 * their value overwritten because replaceExisting is true.
 */
package app.importer;

import android.content.Context;
import android.provider.Settings;

import com.app.filemanager.R;

public class SimpleTableImporter extends KeyedImporter {

	public static final String NAME = "settings";
	public static final int NAMEID = R.string.backup_settings;

	public SimpleTableImporter(Context context, ImportTask task) {
		setup(context, task, "setting", Settings.System.CONTENT_URI, new String[] { Settings.System.NAME, Settings.System.VALUE },
				new String[] { Settings.System.NAME }, true);
	}
}
