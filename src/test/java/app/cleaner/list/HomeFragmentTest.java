/*
 * Robolectric tests of HomeFragment's file-kind tiles, fed by the fake media store. Setup fills
 * the test's external storage folder with files of several kinds, hosts the fragment in a plain
 * AppCompatActivity, and idles the main looper so the counts are on screen. Teardown deletes the
 * whole storage tree after each test.
 */
package app.cleaner.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.filemanager.R;
import com.application.FolderDetailsActivity;
import com.application.filemanager.custom.SearchResultsProvider;
import com.application.filemanager.folders.DataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;

import app.mediabrowser.MediaItem;
import app.mediabrowser.SelectionState;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private Context context;
    private HomeFragment home;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        MediaStoreFake.install();
        // AsyncTask work runs inline, so counting finishes during the fragment's setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Robolectric's external storage root for this test.
        File root = Environment.getExternalStorageDirectory();
        // read once per class load, and Robolectric gives each test a new storage folder
        FileFetchTask.externalStoragePath = root.getPath();
        // Fixture: three images counting the chat image, one video, one song, two PDFs, one
        // document, one archive and one APK.
        MediaStoreFake.add(context, new File(root, "DCIM"), "a.jpg", 10);
        MediaStoreFake.add(context, new File(root, "DCIM"), "b.png", 10);
        MediaStoreFake.add(context, new File(root, "DCIM"), "c.mp4", 10);
        MediaStoreFake.add(context, new File(root, "Music"), "song.mp3", 10);
        MediaStoreFake.add(context, new File(root, "Papers"), "one.pdf", 10);
        MediaStoreFake.add(context, new File(root, "Papers"), "two.pdf", 10);
        MediaStoreFake.add(context, new File(root, "Papers"), "letter.doc", 10);
        MediaStoreFake.add(context, new File(root, "Papers"), "pack.zip", 10);
        MediaStoreFake.add(context, new File(root, "Apps"), "setup.apk", 10);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Created on disk only, with no media-store row; the downloads tile still counts it as 1.
        new File(downloads, "notes.bin").createNewFile();
        MediaStoreFake.add(context, new File(root, "WhatsApp/Media/WhatsApp Images"), "w1.jpg", 10);
        // An empty Sent folder; the chat tile still shows (1).
        new File(root, "WhatsApp/Media/WhatsApp Images/Sent").mkdirs();

        // The container gets id R.id.fragment before the fragment is added into it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        host.setId(R.id.fragment);
        activity.setContentView(host);
        home = new HomeFragment();
        // commitNow attaches the fragment synchronously, so its view exists once the looper is
        // idled.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment, home).commitNow();
        ShadowLooper.idleMainLooper();
    }

    /** Screens that keep the first storage path in a static would otherwise see these files. */
    @After
    public void tearDown() throws Exception {
        // Reverse order puts children before their parents, so each folder is already empty when
        // it is deleted.
        try (java.util.stream.Stream<java.nio.file.Path> paths = java.nio.file.Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            paths.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        }
    }

    /**
     * Reads a tile's label, which shows the count in parentheses, such as "(3)".
     */
    private String count(int id) {
        return ((TextView) home.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void tilesCountTheFilesOfEachKindAndOpenTheirScreens() {
        assertEquals("(3)", count(R.id.txt_totalimages));
        assertEquals("(1)", count(R.id.txt_totalvideos));
        assertEquals("(1)", count(R.id.txt_totalmusic));
        assertEquals("(2)", count(R.id.txt_totalpdfs));
        assertEquals("(1)", count(R.id.txt_totaldocs));
        assertEquals("(1)", count(R.id.txt_totalcompress));
        assertEquals("(1)", count(R.id.txt_totalapps));
        assertEquals("(1)", count(R.id.txt_totalwhatsapp));
        assertEquals("(1)", count(R.id.txt_totaldownloads));

        // The PDF tile opens DataActivity with page_type "PDF" and leaves the two PDFs in the
        // SelectionState singleton.
        home.getView().findViewById(R.id.ll_pdfs).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("PDF", intent.getStringExtra("page_type"));
        assertEquals(2, SelectionState.getInstance().getSelectedItems().size());

        // The downloads tile opens FolderDetailsActivity instead.
        home.getView().findViewById(R.id.ll_downloads).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderDetailsActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void refreshKeepsOneCopyAndALateOldApkListGivesWayToTheFreshSearch() {
        // Loading a second time leaves the sizes at 2 and 1, so a refresh replaces the lists
        // rather than adding to them.
        home.loadAllCounts();
        ShadowLooper.idleMainLooper();
        assertEquals(2, home.pdfs.size());
        assertEquals(1, home.apps.size());

        // code 14 reads what the last search left; once code 4 has searched afresh it is dropped
        ArrayList<MediaItem> stale = new ArrayList<>();
        stale.add(new MediaItem());
        stale.add(new MediaItem());
        // A stale two-item list with the matching "2" while appsSearched is set; apps and the
        // label stay at 1.
        home.publishResult(14, stale, "2", null);
        assertEquals(1, home.apps.size());
        assertEquals("(1)", count(R.id.txt_totalapps));

        // Once appsSearched is cleared the same result is accepted and shows (2). The fresh empty
        // result then replaces it with (0).
        home.appsSearched = false;
        home.publishResult(14, stale, "2", null);
        assertEquals("(2)", count(R.id.txt_totalapps));
        home.publishResult(4, new ArrayList<>(), "0", null);
        assertEquals(0, home.apps.size());
        assertEquals("(0)", count(R.id.txt_totalapps));
    }
}
