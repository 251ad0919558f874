/*
 * Robolectric tests of two flows over the fake media store. FileSearcher writes name matches found
 * under a root folder into the search results provider. StorageFragment and
 * StorageAnalysisActivity show used and total bytes for a shadowed storage volume. AsyncTasks run
 * inline and the main looper is idled, so results can be read right after the calls.
 */
package app.cleaner.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.app.usage.StorageStatsManager;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.format.Formatter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.filemanager.R;
import com.application.filemanager.custom.SearchResultsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import app.mediabrowser.FileSearcher;

@RunWith(RobolectricTestRunner.class)
public class StorageAndSearchTest {
    private Context context;
    private File root;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Robolectric's external storage root, used as the search root and as the volume's path.
        root = Environment.getExternalStorageDirectory();
        MediaStoreFake.install();
        // Search and storage tasks then finish inside the calls that start them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void searchFindsAFileByName() throws Exception {
        // The match lies two folders down and is capitalised, while the query is lower case;
        // notes.txt must not match.
        MediaStoreFake.add(context, new File(root, "Work/2024"), "Quarter Report.pdf", 10);
        MediaStoreFake.add(context, new File(root, "Work"), "notes.txt", 10);
        FileSearcher searcher = new FileSearcher(context);
        searcher.setTargetUri(SearchResultsProvider.SEARCH);
        searcher.setQuery("report");
        // Clears earlier results before searching, so the count below reflects this search only.
        searcher.deleteResults();
        searcher.setRootDir(root);
        searcher.search(root);

        // Reads the results back by the NAME and PATH columns; exactly one row, holding the
        // absolute path.
        try (Cursor c = context.getContentResolver().query(SearchResultsProvider.SEARCH, new String[]{"NAME", "PATH"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Quarter Report.pdf", c.getString(0));
            assertEquals(new File(root, "Work/2024/Quarter Report.pdf").getAbsolutePath(), c.getString(1));
        }
    }

    @Test
    public void storagePageShowsTheFiguresOfTheStorage() throws Exception {
        // 3000 + 2000 = 5000 image bytes, the figure the analysis screen should show.
        MediaStoreFake.add(context, new File(root, "Pictures"), "a.jpg", 3000);
        MediaStoreFake.add(context, new File(root, "Pictures"), "b.jpg", 2000);
        StorageManager storage = context.getSystemService(StorageManager.class);
        // Registers the storage root as a mounted volume, so the fragment has a volume to report.
        shadowOf(storage).addStorageVolume(new StorageVolume("internal", root, root, "Internal shared storage",
                true, false, true, false, false, 0L, Process.myUserHandle(), null, null, Environment.MEDIA_MOUNTED));
        // 16 GB free of 64 GB in decimal bytes gives 48,000,000,000 used, and 48/64 = 75 percent
        // on the bar.
        shadowOf(context.getSystemService(StorageStatsManager.class))
                .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 16_000_000_000L, 64_000_000_000L);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(new android.widget.FrameLayout(activity));
        android.widget.FrameLayout host = new android.widget.FrameLayout(activity);
        host.setId(android.R.id.content + 1);
        ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).addView(host);
        Fragment fragment = new StorageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), fragment).commitNow();
        ShadowLooper.idleMainLooper();

        long total = 64_000_000_000L;
        long used = 48_000_000_000L;
        TextView internal = fragment.getView().findViewById(R.id.txt_internal);
        assertEquals(Formatter.formatFileSize(context, used) + " | " + Formatter.formatFileSize(context, total), internal.getText().toString());
        ProgressBar bar = fragment.getView().findViewById(R.id.progress_internal);
        assertEquals(75, bar.getProgress());
        // With only this volume registered, the external row is GONE.
        assertEquals(android.view.View.GONE, fragment.getView().findViewById(R.id.rl_external).getVisibility());
        // The fragment places a file list in a container with id R.id.fragment; Pictures, the only
        // folder made, is its first entry.
        FileListFragment list = (FileListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals(new File(root, "Pictures"), list.files.get(0));

        // Clicking the internal figure should start the analysis screen, which is then built from
        // that intent.
        internal.performClick();
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        android.app.Activity analysis = Robolectric.buildActivity(com.application.filemanager.StorageAnalysisActivity.class, intent).setup().get();
        android.view.ViewGroup rows = analysis.findViewById(R.id.analysis_rows);
        assertEquals(analysis.getString(R.string.used_s, Formatter.formatFileSize(context, used)), ((TextView) rows.getChildAt(0)).getText().toString());
        // Row 3 shows the image total of 5000 bytes, formatted the same way as the fragment's
        // figures.
        assertEquals(analysis.getString(R.string.images) + ": " + Formatter.formatFileSize(context, 5000), ((TextView) rows.getChildAt(3)).getText().toString());
    }
}
