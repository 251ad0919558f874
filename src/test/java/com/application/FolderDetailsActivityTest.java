/*
 * Robolectric tests that put a pdf, a txt inside the subfolder Old, and a .bin in the external
 * Download folder. They open FolderDetailsActivity on that folder and inspect the files, adapter
 * and action mode of its FolderFilesFragment. The expected counts include the txt from the
 * subfolder and leave out the .bin.
 */
package com.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        FolderFilesFragment fragment = openDownloads();
        // one "Today" header, then the two files of known kinds (the .bin is left out)
        assertEquals(2, fragment.files.size());
        assertEquals(3, fragment.adapter.getItemCount());
    }

    @Test
    public void renameIsOfferedForASingleSelectedFileOnly() throws Exception {
        FolderFilesFragment fragment = openDownloads();
        RecyclerView list = fragment.recyclerView;
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1000, 1000);
        // Adapter position 0 is the Today header, so 1 and 2 are the two files.
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        // A long press starts the action mode with one file selected, so rename is shown.
        first.performLongClick();
        assertTrue(fragment.actionMode.getMenu().findItem(R.id.action_rename).isVisible());
        // A plain click while the action mode is open adds the second file. With two files
        // selected, rename is hidden.
        second.performClick();
        assertFalse(fragment.actionMode.getMenu().findItem(R.id.action_rename).isVisible());
    }

    private static FolderFilesFragment openDownloads() throws Exception {
        // AsyncTasks run on the calling thread, so the folder scan completes during setup and
        // idling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        // mkdirs creates both Download and Old, which the writes below need.
        new File(folder, "Old").mkdirs();
        Files.write(new File(folder, "paper.pdf").toPath(), new byte[10]);
        Files.write(new File(folder, "Old/notes.txt").toPath(), new byte[10]);
        Files.write(new File(folder, "data.bin").toPath(), new byte[10]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderDetailsActivity.class)
                .putExtra("folder_path", folder.getAbsolutePath());
        FolderDetailsActivity activity = Robolectric.buildActivity(FolderDetailsActivity.class, intent).setup().get();
        // Runs the tasks posted to the main looper so the fragment has been added and filled
        // before it is looked up.
        ShadowLooper.idleMainLooper();
        return (FolderFilesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.folder_details_container);
    }
}
