/*
 * Runs one backup-file import behind a progress dialog. The constructor shows the dialog. Pressing
 * its positive button picks a handler from the file name, optionally warns that the data is
 * incomplete, then executes the task. The task SAX-parses the file with that handler in the
 * background and, when done, reports the handler's messages or skip counts. Cancelling sets the
 * handler's cancelled flag.
 */
package app.importer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.app.filemanager.R;

import app.backup.BackupPrefs;
import app.backup.ProgressTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * This task shows metadata and readiness information before imports have started.
 * Subclasses of ExportType produce warnings and messages, mainly for errors/ignored records.
 */
public class ImportTask extends ProgressTask<Void, Exception> {

	public File file;
	public Button okButton;
	public ExportType handler;

	public ImportTask(final ProgressDialog dialog, final File file, int total) {

		super(dialog);

		this.file = file;

		dialog.setTitle(R.string.button_import);
		dialog.setMessage(file.toString());
		dialog.setMax(Math.max(0, total));
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(R.string.button_import), new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// intentionally empty: the button gets its own click listener below
			}
		});
		dialog.show();

		okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		okButton.setEnabled(true);
		// Setting the listener on the button itself, after show, replaces the dialog's own button
		// handling, so a click does not close the dialog.
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Only a task that has not started may be executed, since AsyncTask refuses a
				// second execute; onPreExecute also disables the button.
				if (getStatus() == AsyncTask.Status.PENDING) {
					Context ctx = dialog.getContext();
					handler = ExportType.createHandler(file.toString(), ctx, ImportTask.this);
					// For a file name that no handler claims, the click does nothing.
					if (handler == null)
						return;
					// The warning appears only if the handler reports incomplete data and the
					// preference to hide such warnings is off; the task then starts only after OK.
					if (!BackupPrefs.getInstance(ctx).isHideIncompleteWarnings() && handler.isIncomplete()) {
						AlertDialog.Builder dlg_builder = new AlertDialog.Builder(ctx);
						dlg_builder.setTitle(android.R.string.dialog_alert_title);
						dlg_builder.setMessage(ctx.getString(R.string.warning_incompletedata_import, ctx.getString(handler.getNameResId())));
						dlg_builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
								ImportTask.this.execute();
							}
						});
						dlg_builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						});
						dlg_builder.setCancelable(true);
						dlg_builder.show();
					}
					else {
						ImportTask.this.execute();
					}
				}
			}
		});
	}

	@Override
	public Exception doInBackground(Void... args) {
		try {
			// The exception is returned rather than thrown so that it reaches onPostExecute on the
			// UI thread.
			Xml.parse(new InputStreamReader(new FileInputStream(file.toString())), handler);
		}
		catch (Exception e) {
			return e;
		}
		return null;
	}

	@Override
	public void onPostExecute(Exception error) {
		dialog.setProgress(0);
		dialog.dismiss();
		if (error == null) {
			if (handler.hasMessages()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getContext());
				builder.setTitle(R.string.message_importsuccessful);
				builder.setMessage(handler.getMessages());
				builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
			else {
				int skipped = handler.getSkipped();
				if (skipped > 0) {
					// The total comes from a count attribute. With count="10" and 10 skipped, the
					// all-skipped toast is shown; with 3 skipped, the plural message shows the
					// number 3.
					if (skipped == handler.getTotal())
						Toast.makeText(dialog.getContext(), R.string.message_skippedallentries, Toast.LENGTH_LONG).show();
					else {
						Toast.makeText(dialog.getContext(), dialog.getContext().getResources().getQuantityString(R.plurals.message_importsuccessful_skipped, skipped, Integer.valueOf(skipped)), Toast.LENGTH_LONG).show();
					}
				}
				else {
					Toast.makeText(dialog.getContext(), R.string.message_importsuccessful, Toast.LENGTH_LONG).show();
				}
			}
		}
		super.onPostExecute(error);
	}

	@Override
	public void onCancelled() {
		// The cancelled flag makes the shown handlers' SAX callbacks return early, so the rest of
		// the file is read but nothing more is written.
		if (handler != null)
			handler.cancel();
		dialog.cancel();
		super.onCancelled();
	}

	@Override
	public void onPreExecute() {
		okButton.setEnabled(false);
		super.onPreExecute();
	}

}
