/*
 * Base AsyncTask that ties an optional ProgressDialog to the task. Pressing back or the dialog's
 * cancel button resets the progress bar and cancels the task. Progress messages arrive as pairs of
 * a code and a value. The screen is kept on from onPreExecute until onPostExecute or onCancelled
 * clears the flag.
 */
package app.backup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.WindowManager;

abstract public class ProgressTask<A, B> extends AsyncTask<A, Integer, B>{
	protected ProgressDialog dialog;

        /**
         * With a null dialog, no listeners are installed and the dialog field stays null, so every
         * hook below skips its UI work.
         */
        public ProgressTask(final ProgressDialog dialog) {
            if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                // to catch the back key pressed
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.setProgress(0);
                        cancel(true);

                    }
                    // Returns true for every key, so the dialog never handles any key itself. Back
                    // cancels the task instead of simply dismissing the dialog.
                    return true;
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getString(android.R.string.cancel),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog1, int which) { // catching the cancel button clicked

                        	dialog.setProgress(0);

                            cancel(true);
                        }
                    });
            this.dialog = dialog;
            }

        }


	

	@Override
	protected void onProgressUpdate(Integer ... values) {
		if (dialog != null) {
			
			// The protocol is [1, max] to set the maximum or [2, progress] to set the current
			// value. Both need a second element, and other codes are ignored here.
			switch(values[0]) {
			case 1:
				dialog.setMax(values[1]);
				break;
			case 2:
				dialog.setProgress(values[1]);
				break;
			}
		}

		super.onProgressUpdate(values);
	}

	/**
	 * Makes the protected publishProgress callable from collaborators that hold a task reference,
	 * such as exporters.
	 */
	public void publishUpdate(Integer ... values) {
		this.publishProgress(values);
	}
	


	@Override
	protected void onPostExecute(B result) {
		
		if (dialog != null) {
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		super.onPostExecute(result);
	}


	@Override
	protected void onPreExecute() {
		if (dialog != null) {

        	dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		super.onPreExecute();
	}
	
	@Override
	protected void onCancelled() {
		if (dialog != null) {
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		}
		super.onCancelled();
	}
	
}
