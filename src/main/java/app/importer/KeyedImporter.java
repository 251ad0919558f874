/*
 * Imports records of one XML element type into a content provider, one row per element.
 * startElement captures the listed columns from the record's attributes. endElement drops null
 * values and applies the skip pairs. It then looks for an existing row by the key columns, or by
 * every non-null column when there are no keys, and inserts, updates or counts the record as
 * skipped. Subclasses call setup first and may hook onRecordStart and onValuesReady.
 */
package app.importer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.backup.ArrayUtils;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * KeyedImporter finds records to update using key-columns.
 */
public abstract class KeyedImporter extends ExportType {

	public String recordTag;
	public Uri targetUri;
	public String[] columnNames;
	public String[] keyColumns; // natural keys
	public String[] skipPairs;
	public int[] keyIndexes;
	public int keyCount;
	public String[] keyValues;
	public boolean replaceExisting;

	public boolean inRecord;
	public String[] rowValues;
	public int processedCount;

	/** Sets what a subclass imports: its record tag, target, columns and natural keys. */
	public void setup(Context context, ImportTask task, String recordTag, Uri targetUri, String[] columnNames, String[] keyColumns, boolean replaceExisting) {
		this.context = context;
		this.task = task;
		this.recordTag = recordTag;
		this.targetUri = targetUri;
		this.columnNames = columnNames;
		this.keyColumns = keyColumns;
		this.replaceExisting = replaceExisting;
		// rowValues is reused for every record, with one slot per column name; keyIndexes maps
		// each key column to its slot in rowValues.
		rowValues = new String[columnNames.length];
		if (keyColumns != null) {
			keyCount = keyColumns.length;
			keyValues = new String[keyCount];
			keyIndexes = new int[keyCount];
			for (int i = 0; i < keyCount; i++)
				keyIndexes[i] = ArrayUtils.indexOf(columnNames, keyColumns[i]);
		}
	}

	// generate WHERE clause according to columns declared in keys
	public static String buildWhereClause(String[] keys) {
		// Example: {"address","date","type"} gives "address=? and date=? and type=?"; an empty
		// array gives null.
		int n = keys.length;
		if (n > 0) {
			StringBuilder where = new StringBuilder(keys[0]);
			where.append("=?");
			for (int j = 1; j < n; j++) {
				where.append(" and ");
				where.append(keys[j]);
				where.append("=?");
			}
			return where.toString();
		}
		return null;
	}

	// Finds out non-null columns to construct matching-condition
	public static Vector<Integer> nonNullIndexes(String[] values) {
		int count = values != null ? values.length : 0;
		Vector<Integer> indexes = new Vector<Integer>(count);
		for (int i = 0; i < count; i++) {
			if (values[i] != null)
				indexes.add(Integer.valueOf(i));
		}
		return indexes;
	}

	// generate WHERE clause from the columns at the given indexes
	public static String buildWhereClauseFor(String[] columnNames, Vector<Integer> indexes) {
		int n = indexes.size();
		if (n > 0) {
			StringBuilder where = new StringBuilder(columnNames[indexes.get(0)]); 
			where.append("=?");
			for (int j = 1; j < n; j++) {
				where.append(" and ");
				where.append(columnNames[indexes.get(j)]);
				where.append("=?");
			}
			return where.toString();
		}
		return null;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {

		// While inRecord is set, nested elements are ignored, so child attributes can't overwrite
		// the captured row or the total.
		if (cancelled || inRecord)
			return;

		if (recordTag.equals(localName)) {
			inRecord = true; // will be published in endElement

			int n = rowValues.length;
			for (int i = 0; i < n; i++) {
				rowValues[i] = attributes.getValue("", columnNames[i]);
			}

			onRecordStart();
		}
		else {
			// Any other element carrying a count attribute sets the expected total and the
			// progress maximum; a non-numeric count is ignored.
			String val = attributes.getValue("", "count");
			if (val != null) {
				try {
					int count = Integer.parseInt(val);
					setTotal(count);
					task.publishUpdate(1, count);
				}
				catch (Exception err) {
					// ignore
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		if (cancelled || !inRecord || !recordTag.equals(localName))
			return;

		// store the current record
		inRecord = false;

		// Only non-null values are kept, so finalValues[i] belongs to columnNames[columns.get(i)].
		// Both the lookup and the stored row use this compacted order.
		Vector<Integer> columns = nonNullIndexes(rowValues);
		int n = columns.size();
		String[] finalValues = new String[n];
		for (int i = 0; i < n; i++)
			finalValues[i] = rowValues[columns.get(i)];

		if (skipPairs != null) {
			// skipPairs holds name/value pairs. {"type","3"} gives one pair, and any record whose
			// type value equals "3", ignoring case, is counted as skipped before any query.
			int pairs = skipPairs.length / 2;

			for (int j = 0; j < pairs; j++) {

				for (int ii = 0; ii < n; ii++) {
					if (columnNames[columns.get(ii).intValue()].equalsIgnoreCase(skipPairs[j * 2]) && finalValues[ii].equalsIgnoreCase(skipPairs[j * 2 + 1])) {
						incrementSkipped();
						return;
					}
				}

			}
		}

		Cursor cur;
		if (keyColumns == null) {
			cur = context.getContentResolver().query(targetUri, null, buildWhereClauseFor(columnNames, columns), finalValues, null);
		}
		else {
			for (int i = 0; i < keyCount; i++) {
				// A record lacking any key value can't be matched, so it is skipped instead of
				// queried.
				if (rowValues[keyIndexes[i]] == null) {
					incrementSkipped();
					return; // key-values may not be null
				}
				keyValues[i] = rowValues[keyIndexes[i]];
			}
			cur = context.getContentResolver().query(targetUri, null, buildWhereClause(keyColumns), keyValues, null);
		}

		ContentValues values = new ContentValues();
		for (int i = 0; i < n; i++) {
			values.put(columnNames[columns.get(i)], finalValues[i]);
		}
		onValuesReady(values);
		// No matching row means an insert. A match is updated only when replaceExisting is true,
		// using the key values as the update's selection arguments; otherwise it counts as
		// skipped.
		if (!cur.moveToFirst()) {
			insertValues(values);
		}
		else if (replaceExisting) {
			updateValues(values, keyValues);
		}
		else {
			incrementSkipped();
		}

		cur.close();
		task.publishUpdate(2, ++processedCount);
	}

	public void onValuesReady(ContentValues values) {
	}

	public void onRecordStart() {
	}

	public void insertValues(ContentValues values) {
		context.getContentResolver().insert(targetUri, values);
	}

	public void updateValues(ContentValues values, String[] rowValues) {
		context.getContentResolver().update(targetUri, values, buildWhereClause(keyColumns), rowValues);
	}

}
