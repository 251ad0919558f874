package app.backup.export;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.app.filemanager.R;

import app.backup.ArrayUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Vector;

/**
 * Writes each cursor row as one XML element. Its non-null columns become attributes, except _id.
 */
public abstract class Exporter extends ExportBase {

	public Context context;
	public Uri uri;
	public String outputPath;
	public String sortOrder;
	public String selection;
	public String[] columns;
	public String[] requiredColumns;
	public String tagName;
	public boolean strictColumns;

	/**
	 * Cursors to export to XML
	 *
	 * @param	path file the exported items are written to
	 * @return	number of entries successfully exported.
	 *          If the number is zero, this.outputPath is set null and no file is created/modified;
	 *          if the export has been cancelled, this.outputPath is set null, and output file deleted.
	 */
	@Override
	public final int exportTo(String path) throws Exception {

		// remember the output file
		this.outputPath = path;

		// query data
		Cursor cur = context.getContentResolver().query(uri, null, selection, null, sortOrder);

		// In strict mode every requested column must exist. Optional requiredColumns are appended
		// only when the cursor has them.
		if (strictColumns && columns != null) {
			if (cur == null || !hasColumns(cur.getColumnNames(), columns)) {
				throw new Exception(context.getString(R.string.error_unsupporteddatabasestructure));
			}
			if (requiredColumns != null && requiredColumns.length > 0) {
				columns = mergeColumns(cur.getColumnNames(), columns, requiredColumns);
			}
		}
		else if (columns == null) { // use available columns
			if (cur == null) {
				outputPath = null;
				return 0; // no data available
			}
			columns = cur.getColumnNames(); // use available columns
		}

		final int n = cur.getCount();
		// An empty result creates no file and clears outputPath.
		if (n == 0) {
			cur.close();
			outputPath = null;
			return 0; // number of exported entries
		}

		task.publishUpdate(1, n); // set records count
		task.publishUpdate(2, 0); // reset progress to 0

		int columnCount = columns.length;
		int[] columnIndexes = new int[columnCount];
		for (int i = 0; i < columnCount; i++) {
			// A missing column gives -1. The getString failure this causes is caught per attribute
			// below.
			columnIndexes[i] = cur.getColumnIndex(columns[i]);
		}

		// open the output file
		BufferedWriter out = new BufferedWriter(new PrintWriter(path, "utf-8"));
		writeHeader(out, tagName, n);

		int progress = 0;
		// Checked before each row, so a cancel takes effect after the current record.
		while (!cancelled && cur.moveToNext()) {
			out.write('<');
			out.write(tagName);
			for (int i = 0; i < columnCount; i++) {
				try {
					String cvalue = cur.getString(columnIndexes[i]);
					// _id is never written, even when it is listed in columns.
					if (cvalue != null && !"_id".equals(columns[i])) {
						out.write(' ');
						out.write(columns[i]);
						out.write("=\"");
						out.write(TextUtils.htmlEncode(cvalue));
						out.write('"');
					}
				}
				catch (Exception err) {
					// ignore
				}
			}
			out.write('>');
			writeContent(cur, out); // virtual method::write the body text
			out.write("</");
			out.write(tagName);
			out.write(">\n");

			task.publishUpdate(2, ++progress);
		}

		cur.close();

		// close the file even if the export was cancelled
		writeFooter(out, tagName);
		out.close();

		// user cancelled
		if (cancelled) {
			// The file is closed before this so it can be deleted. -1 marks a cancel, which 0
			// (empty) does not.
			new File(path).delete(); // delete incomplete backup
			outputPath = null;
			return -1; // indicate that the export has been cancelled
		}
		return n;
	}

	@Override
	public String[] getMessages() {
		return new String[] { outputPath };
	}

	public void writeContent(Cursor cur, Writer writer) throws IOException {
		// no element body by default
	}

	/**
	 * A null required list always matches.
	 */
	public boolean hasColumns(String[] available, String[] required) {
		int length = required != null ? required.length : 0;
		for (int i = 0; i < length; i++) {
			if (ArrayUtils.indexOf(available, required[i]) == -1)
				return false;
		}
		return true;
	}

	/**
	 * Returns all of required, then those of required2 that are present in available. Duplicates
	 * are kept, e.g. required {a}, required2 {a,b}, available {a} gives {a,a}.
	 */
	public final String[] mergeColumns(String[] available, String[] required, String[] required2) {
		Vector<String> columns = new Vector<String>();
		for (String column : required) {
			columns.add(column);
		}
		for (String column : required2) {
			if (ArrayUtils.indexOf(available, column) > -1)
				columns.add(column);
		}
		return columns.toArray(new String[0]);
	}

	protected Exporter(ExportTask task) {
		super(task);
		context = task.getContext();
		strictColumns = true;
	}

}
