/*
 * Configures the shared Exporter to write each Settings.System row as a setting element with its
 * name and value.
 */
package app.backup.export;

import android.provider.Settings;

public class SimpleExporter extends Exporter {

	public SimpleExporter(ExportTask task) {
		super(task);
		uri = Settings.System.CONTENT_URI;
		tagName = "setting";
		columns = new String[] { Settings.System.NAME, Settings.System.VALUE };
	}
}
