/*
 * Runs one export in the background and then records its outcome. doInBackground waits a
 * type-dependent delay, announces the exporter's title, and returns exportData's count, 0 for no
 * data or -1 on an exception. With a positive result, onPostExecute deletes the files of the
 * previous backup when overriding is on or the limit is reached, stores the new paths and the
 * backup time, refreshes the adapter and tells the listener. Toasts and the listener are used only
 * when a dialog was given.
 */
package app.backup.export;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.app.filemanager.R;

import app.backup.BackupAdapter;
import app.backup.BackupPrefs;
import app.backup.ProgressTask;

import java.io.File;

public class ExportTask extends ProgressTask<Void, Integer> {
	private Context context;
	private int type;
	private ExportBase exporter;
	private BackupPrefs prefs;
	private Exception error;
	private BackupAdapter backupAdapter;
	private ExportListener listener;


	public interface ExportListener {
		public void onExported(File backup);
	}
	
	/**
	 * With a dialog, the context must implement ExportListener, or the cast throws. Without a
	 * dialog, listener stays null and onPostExecute never calls it.
	 */
	public ExportTask(BackupAdapter backupAdapter, ProgressDialog dialog, Context context, int type) {
		super(dialog);
		this.context = context;
        if (dialog != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, null, (DialogInterface.OnClickListener)null);
            dialog.setTitle(R.string.dialog_export);
			listener = (ExportListener) context;

		}

		this.exporter = ExportBase.forType(type, this);
		this.prefs = BackupPrefs.getInstance(context);
		this.type = type;
		this.backupAdapter = backupAdapter;		

	}
	
	/**
	 * Joins the non-null entries with ", ": ["a", null, "b"] gives "a, b". onPostExecute later
	 * splits a stored value on the same separator to find the files to delete.
	 */
	private static StringBuilder join(String[] strings) {
		StringBuilder stringBuilder = new StringBuilder();
		int total = strings != null ? strings.length : 0;
		boolean first = true;
		
		for (int i = 0; i < total; i++) { 
			if (strings[i] != null) {
				if (first) {
					first = false;
				} else {
					stringBuilder.append(", ");
				}
				
				stringBuilder.append(strings[i]);
			}
		}
		
		return stringBuilder;
	}

	/**
	 * Returns the first non-null header, or "" if there is none.
	 */
	private static String firstHeader(String[] strings) {
		int total = strings != null ? strings.length : 0;
		for (int i = 0; i < total; i++) {
			if (strings[i] != null) {
				return strings[i];
			}
		}
		return "";
	}
	

	
    /**
     * Code 0 carries a string resource id, which is formatted into the hint_exporting message. All
     * other codes go to ProgressTask.
     */
    protected void onProgressUpdate(Integer ... values) {
		switch(values[0]) {
		case 0:
			int title = values[1];
			if (dialog != null && exporter != null) {
				dialog.setMessage(String.format(getContext().getString(R.string.hint_exporting), getContext().getString(title)));	

			}
			break;
		default:
			super.onProgressUpdate(values);
	
		}
    }
    
	@Override
	protected Integer doInBackground(Void ... params) {

		try {
			// The delay is 2500 ms for type 2, 2000 ms for type 6 and 0 otherwise. An interruption
			// just ends the wait early.
			Thread.sleep(getDelay());
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		
     
		if (dialog != null) {
			publishProgress(0, exporter.getTitleRes());

		}
		
		
    	// The exception is kept so that onPostExecute can show its message. -1 marks the failure.
    	try {
			return exporter.exportData();
		} catch (Exception e) {
			e.printStackTrace();
			this.error = e;
			return -1;
		}
		
		
	}
	
	public Context getContext() {
		return context;
	}
	
	private int getDelay() {
		int delay = 0;
		
		switch(this.type) {
		case 2:
			delay = 2500;
			break;
		case 6:
			delay = 2000;
			break;
		}
		
		return delay;
	}

	/**
	 * Compares the adapter's current count with the maxbackup preference. For example, a maximum
	 * of "3" with 3 listed backups gives true. "No limit", in any case, gives false. A non-numeric
	 * value or a null adapter throws inside the try and also gives false.
	 */
	private boolean isLimitReached() {
		try {
			String maxBackups = BackupPrefs.getInstance(getContext()).getMaxBackup(type);
			if (!maxBackups.equalsIgnoreCase("No limit")) {
				int max = Integer.parseInt(maxBackups);
				return (backupAdapter.getCount() >= max);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (dialog != null) {
			dialog.setProgress(0);
			dialog.dismiss();

		}

		if (result > 0) {
			String[] headers = exporter.getHeaders();
			if (dialog != null){
				Toast.makeText(context, String.format(context.getString(R.string.message_exportedto), join(headers)), Toast.LENGTH_LONG).show();
			}

					// Deletes every path recorded for the previous backup of this type. Only that
					// one earlier set is removed per export.
					if (prefs.isOverrideBackup() || isLimitReached()) {
						String previous = prefs.getBackup(type);
						if (!previous.equalsIgnoreCase("NA")) {
							for (String path : previous.split(", ")) {
								File previousFile =  new File(path);
								if (previousFile.exists()) {
									previousFile.delete();
								}
							}
						}
					}
					
				    // The new paths replace the old record only after the deletion. The refresh
				    // then runs so the adapter sees both the deleted and the new files.
				    prefs.setBackup(type, join(headers).toString());
				    prefs.setLastBackupDay(System.currentTimeMillis());
				    if (backupAdapter != null) {
				    	backupAdapter.refresh();
				    }
				// The listener gets the first non-null header as a File path.
				if (dialog != null)	listener.onExported(new File(firstHeader(headers)));

			
		} else if (result == 0) {
			if (dialog != null) {
				Toast.makeText(context, context.getResources().getString(R.string.hint_noexportdata), Toast.LENGTH_LONG).show();

			}
		} else if (result == -1){
			// A -1 result shows a toast only when an exception was stored and a dialog exists.
			if (error != null && dialog != null) {
				Toast.makeText(context, String.format(context.getString(R.string.error_somethingwentwrong), error.getMessage()), Toast.LENGTH_LONG).show();
				
			}
		}
		
		super.onPostExecute(result);
	}

	@Override
	protected void onCancelled() {
		// Resets the exporter so that a cancelled run leaves no partial state in it for later use.
		if (exporter != null) {
			exporter.reset();
		}

		
		if (dialog != null) {
			dialog.cancel();
			dialog.setProgress(0);

		}
		super.onCancelled();
	}
	
	@Override
	protected void onPreExecute() {
		if (dialog != null) {
			dialog.show();

		}
		super.onPreExecute();
	}
}
