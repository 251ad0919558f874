/*
 * Reads the folder path from the intent and titles the toolbar with the path's last segment. A
 * FolderFilesFragment is added only on a fresh start; after a recreation, the fragment manager
 * restores the one it already had. The public fields are there for the fragment or a host to read
 * and fill.
 */
package com.application;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.filemanager.R;

import java.io.File;
import java.util.List;

import app.cleaner.list.FolderFilesFragment;
import app.mediabrowser.MediaItem;

/**
 * One folder's files grouped by day (extra folder_path), in FolderFilesFragment; a host that has
 * the files already sets folderFiles.
 */
public class FolderDetailsActivity extends AppCompatActivity {
    public boolean shouldSetResult;
    public List<MediaItem> folderFiles;
    public String folderPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folderPath = getIntent().getStringExtra("folder_path");
        setContentView(R.layout.activity_folder_details);
        Toolbar toolbar = findViewById(R.id.folder_details_toolbar);
        setSupportActionBar(toolbar);
        // getName gives the last path segment, so /storage/emulated/0/DCIM shows as DCIM; a
        // missing extra makes File's constructor throw NullPointerException.
        getSupportActionBar().setTitle(new File(folderPath).getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            // commitNow runs the transaction synchronously, so the fragment exists by the time
            // onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.folder_details_container, new FolderFilesFragment()).commitNow();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes this activity.
        finish();
        return true;
    }
}
