/*
 * Robolectric test of RecentFilesFragment placed in a bare AppCompatActivity. It writes small
 * files with set ages under emulated external storage and waits for the fragment's database-load
 * and scan threads. It then checks the folder sections the adapter shows and that the same
 * sections were saved through RecentFilesDbManager. Last, it checks which activity opens when a
 * document, an image or a folder label is tapped.
 */
package com.application.recentfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.application.FolderDetailsActivity;
import com.application.filemanager.custom.ZoomCollageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.mediabrowser.MediaItem;
import app.mediabrowser.SelectionState;
import com.application.utils.FileUtils;

import app.recent.RecentFileItem;
import app.recent.RecentFilesDbManager;
import app.recent.RecentSectionAdapter;

@RunWith(RobolectricTestRunner.class)
public class RecentFilesFragmentTest {

    /**
     * Writes 64 zero bytes at the path under external storage, creating parent folders, then moves
     * its modified time back by ageSeconds so tests can set the order by age.
     */
    private static File file(String path, long ageSeconds) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        file.setLastModified(System.currentTimeMillis() - ageSeconds * 1000);
        return file;
    }

    /**
     * Deletes a file or a whole folder, children first. listFiles returns null for a plain file or
     * a missing path, which ends the recursion.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    private static List<String> titles(List<RecentFileItem> sections) {
        List<String> titles = new ArrayList<>();
        for (RecentFileItem s : sections) titles.add(s.getTitle());
        return titles;
    }

    @Test
    public void showsTheNewestFilesByFolderAndSavesThem() throws Exception {
        // FileUtils keeps the WhatsApp folders of the storage that the first test in this JVM had
        for (File folder : new File[]{FileUtils.whatsappMediaFolder, FileUtils.whatsappBusinessFolder, FileUtils.whatsappDocumentsFolder}) {
            // Removing these folders keeps their files out of the sections counted below.
            deleteTree(folder);
        }
        File oldPhoto = file("DCIM/Camera/old.jpg", 500);
        File newPhoto = file("DCIM/Camera/new.jpg", 10);
        file("DCIM/Camera/clip.mp4", 20);
        File report = file("Documents/report.pdf", 100);
        file("Download/notes.txt", 300);
        // skip.bin and the file under Android/data must be left out: Download ends with one file
        // and no Android section appears.
        file("Download/skip.bin", 1);
        file("Android/data/cache.txt", 1);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecentFilesFragment fragment = new RecentFilesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Both threads are read right after commitNow and joined so that loading and scanning have
        // ended; either may be null, and is then skipped.
        Thread db = fragment.dbLoadThread, scan = fragment.scanThread;
        if (db != null) db.join();
        if (scan != null) scan.join();
        // Idling runs the work the threads posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        RecentSectionAdapter adapter = fragment.adapter;
        assertEquals(List.of("DCIM", "Documents", "Download"), titles(adapter.sections));
        List<MediaItem> photos = adapter.sections.get(0).getFiles();
        // Within DCIM the newest file is first: new.jpg at 10 s, clip.mp4 at 20 s, old.jpg at 500
        // s last.
        assertEquals(newPhoto.getAbsolutePath(), photos.get(0).getFilePath());
        assertEquals(oldPhoto.getAbsolutePath(), photos.get(2).getFilePath());
        assertEquals(1, adapter.sections.get(2).getFiles().size());

        // A new manager reads the saved cache back, and its section titles must match the ones
        // shown.
        RecentFilesDbManager cache = new RecentFilesDbManager(host).open();
        assertEquals(titles(adapter.sections), titles(cache.loadRecentFiles()));
        cache.close();

        // a tap on a document opens it; a folder label opens the folder
        fragment.onItemClick(adapter.sections.get(1).getFiles().get(0));
        // The first Documents file is report.pdf; its view intent carries the PDF MIME type, and
        // the file stays in place.
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(report.exists());

        RecyclerView list = fragment.recyclerView;
        // Measuring and laying out the list at 1080 by 1920 creates the view holders so they can
        // be found by position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecentSectionAdapter.SectionViewHolder first = (RecentSectionAdapter.SectionViewHolder) list.findViewHolderForAdapterPosition(0);
        // the viewer opens on the tapped image, counted among the images only
        first.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Position 2 in DCIM is old.jpg. With clip.mp4 left out it is image 1, so selectedindex is
        // 1 and the selection holds only the two photos, newest first.
        Intent zoom = shadowOf(host).getNextStartedActivity();
        assertEquals(ZoomCollageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(1, zoom.getIntExtra("selectedindex", -1));
        assertEquals(List.of(newPhoto.getAbsolutePath(), oldPhoto.getAbsolutePath()), SelectionState.getInstance().getSelectedPaths());

        // The DCIM label opens FolderDetailsActivity with that folder's absolute path.
        first.labelLayout.performClick();
        Intent folder = shadowOf(host).getNextStartedActivity();
        assertEquals(FolderDetailsActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM").getAbsolutePath(), folder.getStringExtra("folder_path"));
    }
}
