package com.application;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;

import com.app.filemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

import app.cleaner.list.FolderFilesFragment;

@RunWith(RobolectricTestRunner.class)
public class FolderDetailsActivityTest {

    @Test
    public void folderShowsItsKnownFilesUnderToday() throws Exception {
        // AsyncTasks run inline, so the listing is loaded before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        new File(folder, "Old").mkdirs();
        Files.write(new File(folder, "paper.pdf").toPath(), new byte[10]);
        // A file in a subfolder is still counted, so the listing includes subfolders.
        Files.write(new File(folder, "Old/notes.txt").toPath(), new byte[10]);
        Files.write(new File(folder, "data.bin").toPath(), new byte[10]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderDetailsActivity.class)
                .putExtra("folder_path", folder.getAbsolutePath());
        FolderDetailsActivity activity = Robolectric.buildActivity(FolderDetailsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        FolderFilesFragment fragment = (FolderFilesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.folder_details_container);
        // one "Today" header, then the two files of known kinds (the .bin is left out)
        assertEquals(2, fragment.files.size());
        // The three items are one header plus the two files.
        assertEquals(3, fragment.adapter.getItemCount());
    }
}
