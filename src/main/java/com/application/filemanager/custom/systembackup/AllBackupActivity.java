/*
 * Lists stored backups of one data type through BackupAdapter, which reports its item count back
 * through onCountChanged. A tap hands the tapped backup to an ImportTask. The export button runs
 * an ExportTask for the same type and, when it ends, the list scrolls to its end. Long presses
 * toggle the adapter's selected flags, which the delete button then acts on. Permissions are
 * requested on creation, chosen by the type.
 */
package com.application.filemanager.custom.systembackup;

import android.Manifest;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.app.filemanager.R;

import app.backup.BackupAdapter;
import app.backup.export.ExportTask;
import app.backup.ui.AppUtils;
import app.importer.ImportTask;
import app.ui.BaseActivity;

import java.io.File;

/**
 * Backups of one phone data type (extra "id": 2 call log, 3 SMS, 5 playlists, 6 settings, 8
 * contacts): lists them with their item count and date, exports a new one, and restores the one
 * tapped; a long press selects backups for deletion.
 */
public class AllBackupActivity extends BaseActivity implements BackupAdapter.ItemCountListener,
        ExportTask.ExportListener, View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    public int type;
    public BackupAdapter adapter;
    public TextView countText;
    public ListView backupList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allbackup_activity);
        // With no id extra the screen falls back to 3, the type the READ_SMS branch below serves.
        type = getIntent().getIntExtra("id", 3);
        setTitle(getIntent().getStringExtra("title"));
        showBackArrow();
        ((TextView) findViewById(R.id.txt_backupname)).setText(getIntent().getIntExtra("nameid", AppUtils.getLabelRes(type)));
        countText = findViewById(R.id.txt_count);
        adapter = new BackupAdapter(this, type, type);
        backupList = findViewById(R.id.backup_list);
        backupList.setAdapter(adapter);
        backupList.setOnItemClickListener(this);
        backupList.setOnItemLongClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        findViewById(R.id.btn_export).setOnClickListener(this);
        // Type 3 asks to read SMS, type 2 asks for both call log permissions, and every other type
        // asks for contacts permissions; for example, type 5 (playlists) gets the contacts
        // request.
        ActivityCompat.requestPermissions(this, type == 3 ? new String[]{Manifest.permission.READ_SMS}
                : type == 2 ? new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG}
                : new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_delete) {
            // selected is indexed by list position, so the flags line up with the rows only until
            // refresh runs.
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.selected[i]) adapter.getItem(i).delete();
            }
            // Called once after the loop, so the list changes only after all selected backups are
            // deleted.
            adapter.refresh();
        } else {
            // Any other click comes from the export button, the only other view given this
            // listener.
            new ExportTask(adapter, new ProgressDialog(this), this, type).execute();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A toggle, so a second long press on the same row unselects it; returning true keeps the
        // tap listener from also firing.
        adapter.selected[position] = !adapter.selected[position];
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new ImportTask(new ProgressDialog(this), adapter.getItem(position), 0);
    }

    @Override
    public void onCountChanged(int itemCount) {
        countText.setText(getString(R.string.backup_count, itemCount));
    }

    @Override
    public void onExported(File backup) {
        // Scrolls the list to its last row once an export has finished.
        backupList.setSelection(adapter.getCount() - 1);
    }
}
