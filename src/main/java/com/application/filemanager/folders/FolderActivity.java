package com.application.filemanager.folders;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.app.filemanager.R;

import app.ui.files.search.ClipboardHelper;

/**
 * The copy and cut target: the folder browser with a paste action. Pasting into the folder shown
 * copies or moves the clipboard's files there and returns RESULT_OK to the screen that cut or
 * copied them (requests 1 and 2). Shortcuts open it too, as a plain folder browser.
 */
public class FolderActivity extends MainActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_folder_paste, menu);
        // Paste shows only while the clipboard holds files.
        menu.findItem(R.id.action_paste).setVisible(!ClipboardHelper.getInstance(this).isEmpty());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_paste) {
            // Pastes into the folder shown at the time of the tap. Then RESULT_OK goes back and
            // the screen closes, however many files were pasted, zero included.
            int pasted = ClipboardHelper.getInstance(this).paste(getCurrentDirectory());
            Toast.makeText(this, getString(R.string.pasted_d_files, pasted), Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
