/*
 * Base class for the SAX handlers that restore a backup file, plus a registry that picks the
 * handler from the file name. createHandler and getNameResIdForFile walk HANDLER_CLASSES in order
 * and read each class's static NAME and NAMEID by reflection. Subclasses parse the XML and report
 * through shared state: the total and skipped counters, a newline-joined message list and the
 * cancelled flag. ImportTask reads these after parsing or sets the flag on cancel.
 */
package app.importer;

import android.content.Context;

import com.application.filemanager.folders.MainActivity;

import java.lang.reflect.Constructor;
import java.util.Vector;

import org.xml.sax.helpers.DefaultHandler;

public abstract class ExportType extends DefaultHandler {

	public Context context;
	public ImportTask task;

	public int total;
	public int skipped;
	public StringBuilder messages;
	public boolean cancelled;

	public static Vector<Class<?>> HANDLER_CLASSES;
	static {
		// order matters: the first handler whose NAME prefixes the file name is used
		HANDLER_CLASSES = new Vector<Class<?>>();
		HANDLER_CLASSES.add(SimpleTableImporter.class);
		HANDLER_CLASSES.add(SmsImporter.class);
		HANDLER_CLASSES.add(PlaylistImporter.class);
		HANDLER_CLASSES.add(GenericTableImporter.class);
		HANDLER_CLASSES.add(PlainTableImporter.class);
		if (MainActivity.apiLevel > 4) //require api level 5 or later
			HANDLER_CLASSES.add(ExtendedImporter.class);
	}

	/**
	 * For "/sdcard/backup/sms_backup.xml" the name is "sms_backup.xml". "settings" is not a prefix
	 * of it but "sms" is, so an SmsImporter is built through its (Context, ImportTask)
	 * constructor. A class lacking NAME or that constructor throws inside the try and is passed
	 * over. Null means no class matched.
	 */
	public static ExportType createHandler(String file, Context context, ImportTask task) {
		// the import handler is determined by the file name prefix
		String name = file.substring(file.lastIndexOf('/') + 1);
		for (Class<?> clazz : HANDLER_CLASSES) {
			try {
				if (name.startsWith((String) clazz.getDeclaredField("NAME").get(null))) {
					Constructor<?> constructor = clazz.getConstructor(new Class<?>[] { Context.class, ImportTask.class });
					return (ExportType) constructor.newInstance(context, task);
				}
			}
			catch (Exception e) {
				// ignore
			}
		}
		return null;
	}

	public static int getNameResIdForFile(String file) {
		String name = file.substring(file.lastIndexOf('/') + 1);
		for (Class<?> clazz : HANDLER_CLASSES) {
			try {
				if (name.startsWith((String) clazz.getDeclaredField("NAME").get(null))) {
					return clazz.getDeclaredField("NAMEID").getInt(null);
				}
			}
			catch (Exception e) {
				// ignore
			}
		}
		return android.R.string.unknownName;
	}

	public void setTotal(int value) {
		this.total = value;
	}

	/**
	 * The first message starts the builder and later ones are joined with a newline, so
	 * hasMessages stays false until something is added.
	 */
	public void addMessage(CharSequence msg) {
		if (messages == null)
			messages = new StringBuilder(msg);
		else {
			messages.append('\n');
			messages.append(msg);
		}
	}

	public void incrementSkipped() {
		skipped++;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public final void cancel() {
		cancelled = true;
	}

	public int getTotal() {
		return total;
	}

	public StringBuilder getMessages() {
		return messages;
	}

	public int getSkipped() {
		return skipped;
	}

	public boolean hasMessages() {
		return messages != null && messages.length() > 0;
	}

	public boolean isIncomplete() {
		return false;
	}

	public int getNameResId() {
		try {
			return getClass().getDeclaredField("NAMEID").getInt(null);
		}
		catch (Exception e) {
			return android.R.string.unknownName;
		}
	}

}
