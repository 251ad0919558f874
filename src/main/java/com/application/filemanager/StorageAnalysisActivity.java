/*
 * Picks the internal or the external figures by comparing the extra with the external_storage
 * string. It then sets the progress bar to the used percentage and appends one plain TextView row
 * per figure to analysis_rows. Every size is queried synchronously in onCreate, and the rows are
 * built in code.
 */
package com.application.filemanager;

import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.filemanager.R;

import app.mediabrowser.StorageHelper;

/**
 * What one storage holds (extra storage_analysis: the internal or the SD card label that
 * StorageFragment shows): used, free and total, and the size of each kind of file, as
 * StorageHelper computes them.
 */
public class StorageAnalysisActivity extends AppCompatActivity {

    public LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_analysis);
        String storage = getIntent().getStringExtra("storage_analysis");
        Toolbar toolbar = findViewById(R.id.analysis_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(storage);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rows = findViewById(R.id.analysis_rows);

        // Any other label, including a missing extra, selects the internal figures.
        boolean external = getString(R.string.external_storage).equals(storage);
        long total = external ? StorageHelper.getExternalTotalSize() : StorageHelper.getTotalMemory(this);
        long free = external ? StorageHelper.getExternalAvailableSize() : StorageHelper.getAvailableMemory(this);
        ProgressBar bar = findViewById(R.id.analysis_progress);
        // Used share in percent: a total of 64 GB with 16 GB free gives 48 * 100 / 64 = 75.
        // Multiplying before dividing keeps the integer result exact enough, and a zero total
        // yields 0 instead of a division by zero.
        bar.setProgress(total > 0 ? (int) ((total - free) * 100 / total) : 0);
        addRow(getString(R.string.used_s, Formatter.formatFileSize(this, total - free)));
        addRow(getString(R.string.free_s, Formatter.formatFileSize(this, free)));
        addRow(getString(R.string.total_s, Formatter.formatFileSize(this, total)));
        // The per-kind sizes come from the same StorageHelper calls whichever storage was chosen.
        addRow(R.string.images, StorageHelper.getImageSize(this));
        addRow(R.string.videos, StorageHelper.getVideoSize(this));
        addRow(R.string.audio, StorageHelper.getAudioSize(this));
        addRow(R.string.documents, StorageHelper.getDocumentSize(this));
        addRow(R.string.apps, StorageHelper.getApkSize(this));
        addRow(R.string.compressed, StorageHelper.getArchiveSize(this));
    }

    private void addRow(int label, long size) {
        addRow(getString(label) + ": " + Formatter.formatFileSize(this, size));
    }

    private void addRow(String text) {
        TextView row = new TextView(this);
        // Padding is given in raw pixels, not dp.
        row.setPadding(24, 16, 24, 16);
        row.setText(text);
        rows.addView(row);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
