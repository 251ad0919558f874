package app.backup.export;

import app.backup.BackupPrefs;
import app.backup.type.ExportType;
import app.backup.ui.AppUtils;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

/**
 * The one base of the exporters: picks the exporter of a backup type, names its file in the
 * backup location and writes the XML root element around the records.
 */
public abstract class ExportBase {

	/** The exporter of each backup type code (the index); 0 exports all the others. */
	public static final Class<?>[] exporterClasses = { CompositeExporter.class, null, PlainExporter.class,
			BodyExporter.class, null, PlaylistExporter.class, SimpleExporter.class, null, RawExporter.class };

	/**
	 * The task that provides the context for the backup location.
	 */
	protected ExportTask task;
	/**
	 * Set only by reset; subclasses decide where to check it.
	 */
	protected boolean cancelled;

	public ExportBase(ExportTask task) {
		this.task = task;
	}

	public static ExportBase forType(int type, ExportTask task) {
		try {
			// Only types 0, 2, 3, 5, 6 and 8 have an exporter. Each needs a public constructor
			// taking an ExportTask; a reflective failure becomes IllegalArgumentException.
			return (ExportBase) exporterClasses[type].getConstructor(ExportTask.class).newInstance(task);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("backup type " + type, e);
		}
	}

	public abstract int exportTo(String path) throws Exception;

	/** The paths of the files written. */
	public String[] getMessages() {
		// Empty by default; exporters that write files return them.
		return new String[0];
	}

	public String[] getHeaders() {
		return getMessages();
	}

	public int getType() {
		// The type code is this class's index in exporterClasses. A class not listed gives -1.
		return Arrays.asList(exporterClasses).indexOf(getClass());
	}

	public int getTitleRes() {
		return AppUtils.getLabelRes(getType());
	}

	/** Cancels a running export. */
	public void reset() {
		// Only sets the flag. The export stops only where exportTo checks cancelled.
		cancelled = true;
	}

	/** Exports to a new <name>_export_<millis>.xml in the backup location; returns the item count. */
	public int exportData() throws Exception {
		File dir = new File(BackupPrefs.getInstance(task.getContext()).getStorageLocation());
		dir.mkdirs();
		// The millisecond timestamp gives each run its own file; the name part is ExportType.NAMES
		// at this exporter's type code.
		return exportTo(new File(dir, ExportType.NAMES[getType()] + "_export_" + System.currentTimeMillis() + ".xml").getPath());
	}

	public void writeHeader(Writer out, String tag, int count) throws IOException {
		// The root tag is pluralised by appending "s": tag "song" with count 3 writes <songs
		// count="3" date="..."> after the XML declaration.
		out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<" + tag + "s count=\"" + count + "\" date=\"" + System.currentTimeMillis() + "\">\n");
	}

	public void writeFooter(Writer out, String tag) throws IOException {
		// Must get the same tag as writeHeader to close the root element.
		out.write("</" + tag + "s>\n");
	}
}
