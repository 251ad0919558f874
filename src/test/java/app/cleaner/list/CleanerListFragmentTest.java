/*
 * Robolectric tests of the cleaner screens for chat media folders. They cover the dashboard
 * fragment hosted in FragmentHostActivity, the grid and single-list browsers it opens, the image
 * viewer, and the confirmation screen that carries out deletes. Setup rebuilds the folders before
 * each test. Screens are opened through open() so that teardown can destroy them, and each step to
 * the next screen reads the next started intent and builds that activity by hand. AsyncTasks run
 * inline and the main looper is idled after each step, so results can be checked right away.
 */
package app.cleaner.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.filemanager.R;
import com.application.whatsCleanner.ChatMessageDeleteActivity;
import com.application.whatsCleanner.activity.FileDisplayGrid;
import com.application.whatsCleanner.activity.FileDisplaySingle;
import com.application.whatsCleanner.activity.ImagePriview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;

import app.gallery.fragment.DividedFileListFragment;
import app.gallery.fragment.FileListFragment;
import app.media.util.MediaUtils;

@RunWith(RobolectricTestRunner.class)
public class CleanerListFragmentTest {
    /**
     * Kept so that tests can check, after a delete, which files still exist.
     */
    File received1, received2, sent1;

    /**
     * Creates missing parent folders and writes the given number of zero bytes; an existing file
     * is overwritten.
     */
    static File write(String dir, String name, int bytes) throws Exception {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Before
    public void fillWhatsAppFolders() throws Exception {
        // Runs AsyncTask work on the calling thread, so folder scans finish before the next
        // statement.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Installs the in-memory media provider under the "media" authority.
        MediaStoreFake.install();
        FragmentHostActivity.resetEventBus();
        // Removes the received folders recursively. The sent folders lie inside them, as the video
        // assertion in the category-delete test shows, so they are emptied too.
        for (String dir : Arrays.asList(MediaUtils.imagesPath, MediaUtils.videosPath, MediaUtils.voiceNotesPath)) {
            MediaUtils.deleteRecursively(new File(dir));
        }
        // Fixture totals: images 1+2+1 = 4 KB in 3 files, videos 3+2 = 5 KB in 2 files, voice
        // notes 2 KB in 2 files, which gives 7 files and 11 KB on the dashboard.
        received1 = write(MediaUtils.imagesPath, "IMG-1.jpg", 1024);
        received2 = write(MediaUtils.imagesPath, "IMG-2.jpg", 2048);
        sent1 = write(MediaUtils.sentImagesPath, "IMG-3.jpg", 1024);
        write(MediaUtils.videosPath, "VID-1.mp4", 3 * 1024);
        write(MediaUtils.sentVideosPath, "VID-2.mp4", 2 * 1024);
        write(MediaUtils.voiceNotesPath, "PTT-1.opus", 1024);
        write(MediaUtils.voiceNotesPath, "PTT-2.opus", 1024);
    }

    /**
     * Every controller built by open(), destroyed in teardown.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller;
    }

    @After
    public void closeScreens() {
        // The event bus is shared by all tests: let it deliver what is queued before the next one.
        idle();
        // Takes down only the screens not yet destroyed; some tests finish or stop screens
        // themselves.
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        // Runs work posted while the screens were being destroyed.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * fragmentClass is static and must be set before the host's onCreate reads it.
     */
    ActivityController<FragmentHostActivity> dashboard() {
        FragmentHostActivity.fragmentClass = CleanerListFragment.class;
        ActivityController<FragmentHostActivity> controller = open(FragmentHostActivity.class, null);
        idle();
        return controller;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The image tile should start the grid. The dashboard is paused and stopped, as it would be
     * when the grid covers it, so a test can later start and resume it to simulate coming back.
     */
    ActivityController<FileDisplayGrid> openImages(ActivityController<FragmentHostActivity> dashboard) {
        View root = dashboard.get().fragment.getView();
        root.findViewById(R.id.rl_Image).performClick();
        Intent intent = shadowOf(dashboard.get()).getNextStartedActivity();
        assertEquals(FileDisplayGrid.class.getName(), intent.getComponent().getClassName());
        dashboard.pause().stop();
        ActivityController<FileDisplayGrid> grid = open(FileDisplayGrid.class, intent);
        idle();
        return grid;
    }

    /**
     * Tab 0 is the received images and tab 1 the sent ones, as the tab test checks.
     */
    static RecyclerView list(FileDisplayGrid grid, int tab) {
        return grid.pagerAdapter.getItem(tab).getView().findViewById(R.id.recycler_View);
    }

    /** Long-presses the first two received images. */
    static void selectTwo(FileDisplayGrid grid) {
        RecyclerView received = list(grid, 0);
        // A RecyclerView has no child views until it is measured and laid out, so it is given a
        // 1000 by 1000 pixel box before getChildAt is used.
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        received.measure(exactly, exactly);
        received.layout(0, 0, 1000, 1000);
        for (int i = 0; i < 2; i++) {
            received.getChildAt(i).performLongClick();
        }
        idle();
    }

    /** Selects the first two received images and asks to delete them; returns the prompt. */
    ActivityController<ChatMessageDeleteActivity> selectTwoAndDelete(FileDisplayGrid grid) {
        selectTwo(grid);
        // The delete item should start the confirmation prompt, naming the grid as its source and
        // a count of 2.
        shadowOf(grid).clickMenuItem(R.id.delete);
        Intent prompt = shadowOf(grid).getNextStartedActivity();
        assertEquals("clean_display_grid", prompt.getStringExtra("file_type"));
        assertEquals(2, prompt.getIntExtra("count", 0));
        return open(ChatMessageDeleteActivity.class, prompt);
    }

    @Test
    public void dashboardShowsCountAndSizePerCategoryAndInTotal() {
        // Each category shows "N files | S KB" from the fixture. Audio has no folder contents and
        // shows the no_file text. The total of 11 is shown apart from its " KB" unit.
        View root = dashboard().get().fragment.getView();
        assertEquals("3 files | 4 KB", text(root, R.id.tv_ImageDetails));
        assertEquals("2 files | 5 KB", text(root, R.id.tv_VideoDetails));
        assertEquals("2 files | 2 KB", text(root, R.id.tv_VoiceDetails));
        assertEquals(getString(R.string.no_file), text(root, R.id.tv_AudioDetails));
        assertEquals(getString(R.string.total_files_count) + 7, text(root, R.id.totalFiles));
        assertEquals("11", text(root, R.id.totalMB));
        assertEquals(" KB", text(root, R.id.filetextMB));
    }

    @Test
    public void receivedAndSentTabsListTheirOwnFiles() {
        FileDisplayGrid grid = openImages(dashboard()).get();
        FileListFragment received = (FileListFragment) grid.pagerAdapter.getItem(0);
        DividedFileListFragment sent = (DividedFileListFragment) grid.pagerAdapter.getItem(1);
        // Received holds two files in any order; sent holds exactly sent1.
        assertEquals(2, received.adapter.files.size());
        assertTrue(received.adapter.files.containsAll(Arrays.asList(received1, received2)));
        assertEquals(Arrays.asList(sent1), sent.adapter.files);
    }

    @Test
    public void deletingTwoSelectedFilesRemovesThemAndTheDashboardCountsDrop() {
        ActivityController<FragmentHostActivity> dashboard = dashboard();
        FileDisplayGrid grid = openImages(dashboard).get();
        selectTwoAndDelete(grid).get().findViewById(R.id.chat_message_yes_delete).performClick();
        idle();
        assertFalse(received1.exists());
        assertFalse(received2.exists());
        // sent1 was not selected, so it survives. The received adapter is emptied without
        // reopening the grid.
        assertTrue(sent1.exists());
        assertTrue(((FileListFragment) grid.pagerAdapter.getItem(0)).adapter.files.isEmpty());

        // Bringing the dashboard back makes it recount, leaving only sent1: 1 file, 1 KB.
        dashboard.start().resume();
        idle();
        assertEquals("1 files | 1 KB", text(dashboard.get().fragment.getView(), R.id.tv_ImageDetails));
    }

    @Test
    public void cancellingTheConfirmationDeletesNothing() {
        FileDisplayGrid grid = openImages(dashboard()).get();
        ActivityController<ChatMessageDeleteActivity> prompt = selectTwoAndDelete(grid);
        // Cancelling finishes the prompt. Both files and both adapter entries stay.
        prompt.get().findViewById(R.id.chat_message_cancel).performClick();
        idle();
        assertTrue(prompt.get().isFinishing());
        assertTrue(received1.exists());
        assertTrue(received2.exists());
        assertEquals(2, ((FileListFragment) grid.pagerAdapter.getItem(0)).adapter.files.size());
    }

    @Test
    public void deletingSelectedCategoriesRemovesAllTheirFilesAndRescans() {
        ActivityController<FragmentHostActivity> dashboard = dashboard();
        View root = dashboard.get().fragment.getView();
        // A long click on the video tile starts selection mode, and a plain click on the voice
        // tile then adds it, giving a count of 2.
        root.findViewById(R.id.rl_Video).performLongClick();
        root.findViewById(R.id.rl_Voice).performClick();
        assertEquals("2" + getString(R.string.file_selected), text(root, R.id.selectionCount));
        root.findViewById(R.id.deleteFile).performClick();
        Intent prompt = shadowOf(dashboard.get()).getNextStartedActivity();
        // "cleaner_whatsapp" marks the dashboard as the source of this delete, as the grid uses
        // "clean_display_grid".
        assertEquals("cleaner_whatsapp", prompt.getStringExtra("file_type"));
        open(ChatMessageDeleteActivity.class, prompt).get().findViewById(R.id.chat_message_yes_delete).performClick();
        idle();
        // The received video folder keeps only its now empty Sent subfolder. The voice folder is
        // empty, and received images are untouched.
        assertTrue(new File(MediaUtils.videosPath).list().length == 1); // only the Sent folder is left
        assertEquals(0, new File(MediaUtils.sentVideosPath).list().length);
        assertEquals(0, new File(MediaUtils.voiceNotesPath).list().length);
        assertTrue(received1.exists());
        assertEquals(getString(R.string.no_file), text(root, R.id.tv_VideoDetails));
        assertEquals(getString(R.string.no_file), text(root, R.id.tv_VoiceDetails));
        assertEquals("3 files | 4 KB", text(root, R.id.tv_ImageDetails));
        assertEquals(View.VISIBLE, root.findViewById(R.id.topFrame).getVisibility());
    }

    @Test
    public void voiceNotesOpenInTheSingleGridAndDeleteAfterConfirmation() {
        ActivityController<FragmentHostActivity> dashboard = dashboard();
        // A plain click on the voice tile opens the single-list screen rather than the grid.
        dashboard.get().fragment.getView().findViewById(R.id.rl_Voice).performClick();
        Intent intent = shadowOf(dashboard.get()).getNextStartedActivity();
        assertEquals(FileDisplaySingle.class.getName(), intent.getComponent().getClassName());
        FileDisplaySingle single = open(FileDisplaySingle.class, intent).get();
        idle();
        RecyclerView voices = single.findViewById(R.id.recycler_View);
        assertEquals(2, voices.getAdapter().getItemCount());
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        voices.measure(exactly, exactly);
        voices.layout(0, 0, 1000, 1000);
        // One long press selects one note. After confirming, one file is left on disk and one item
        // in the adapter.
        voices.getChildAt(0).performLongClick();
        idle();
        shadowOf(single).clickMenuItem(R.id.delete);
        Intent prompt = shadowOf(single).getNextStartedActivity();
        assertEquals("clean_display_single", prompt.getStringExtra("file_type"));
        open(ChatMessageDeleteActivity.class, prompt).get().findViewById(R.id.chat_message_yes_delete).performClick();
        idle();
        assertEquals(1, new File(MediaUtils.voiceNotesPath).list().length);
        assertEquals(1, voices.getAdapter().getItemCount());
    }

    @Test
    public void sharingTwoSelectedFilesSendsBoth() {
        FileDisplayGrid grid = openImages(dashboard()).get();
        selectTwo(grid);
        shadowOf(grid).clickMenuItem(R.id.share);
        // The started activity is a chooser, and the send intent sits in its EXTRA_INTENT extra.
        Intent send = shadowOf(grid).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void deletingInTheImageViewerDropsTheFileFromTheTab() {
        ActivityController<FileDisplayGrid> gridController = openImages(dashboard());
        FileDisplayGrid grid = gridController.get();
        RecyclerView received = list(grid, 0);
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        received.measure(exactly, exactly);
        received.layout(0, 0, 1000, 1000);
        // A plain click opens the viewer, with the file's path in the "fileuri" extra.
        received.getChildAt(0).performClick();
        Intent view = shadowOf(grid).getNextStartedActivity();
        assertEquals(ImagePriview.class.getName(), view.getComponent().getClassName());
        File shown = new File(view.getStringExtra("fileuri"));
        // Paused and stopped like the dashboard, so resuming it later simulates returning from the
        // viewer.
        gridController.pause().stop();
        ImagePriview viewer = open(ImagePriview.class, view).get();
        viewer.findViewById(R.id.delete).performClick();
        Intent prompt = shadowOf(viewer).getNextStartedActivity();
        assertEquals("clean_image_preview", prompt.getStringExtra("file_type"));
        open(ChatMessageDeleteActivity.class, prompt).get().findViewById(R.id.chat_message_yes_delete).performClick();
        idle();
        assertFalse(shown.exists());
        // The viewer's result intent carries the deleted path under "media_deleted".
        assertEquals(shown.getPath(), shadowOf(viewer).getResultIntent().getStringExtra("media_deleted"));
        assertTrue(viewer.isFinishing());

        // After the grid resumes, its received tab holds only the other image.
        gridController.start().resume();
        idle();
        FileListFragment tab = (FileListFragment) grid.pagerAdapter.getItem(0);
        assertEquals(1, tab.adapter.files.size());
        assertFalse(tab.adapter.files.contains(shown));
    }

    /**
     * Reads strings from the application's resources, so no activity is needed.
     */
    static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
