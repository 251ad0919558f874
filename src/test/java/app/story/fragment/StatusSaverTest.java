/*
 * Robolectric tests that plant two status images and one status video, then drive the status list,
 * the slideshow and player save buttons, and the photo and video tabs of OwnGallary. They check
 * the saved copies, grouping by day, opening the viewer, long-press selection and deletion. Each
 * test starts from a reset fake media store and event bus, with AsyncTasks run inline and the
 * statuses and saved folders cleared. Every screen opened through open() is recorded in the static
 * opened list, and closeScreens tears all of them down after the test. A RecyclerView must be
 * passed through layout() before getChildAt can return rows.
 */
package app.story.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.filemanager.R;
import com.application.whatsCleanner.ChatMessageDeleteActivity;
import com.application.whatsappstory.DownloadSuccessfully;
import com.application.whatsappstory.activity.GalleryStoryCaseActivity;
import com.application.whatsappstory.activity.OwnGallary;
import com.application.whatsappstory.activity.StoryShowCaseActivity;
import com.application.whatsappstory.activity.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.cleaner.list.FragmentHostActivity;
import app.cleaner.list.MediaStoreFake;
import app.media.util.MediaUtils;
import app.status.StatusUtils;
import app.status.adapter.StoryGalleryAdapter;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Written by fillStatuses 3000, 2000 and 1000 ms before now, so newest first is video, image2,
     * image1.
     */
    File image1, image2, video;

    /**
     * Creates the folder if needed and writes 512 zero bytes. It then sets the modification time,
     * which drives the newest-first order and the day groups.
     */
    static File write(File folder, String name, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[512]);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Static and shared by every test in the class, and emptied by closeScreens.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() drives the screen through create, start and resume. The controller is recorded
        // so closeScreens can destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        // The event bus is shared by all tests: let it deliver what is queued before the next one.
        idle();
        for (ActivityController<?> controller : opened) {
            // Screens that are already destroyed are skipped, so none is taken through destroy
            // twice.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        // Lets any work posted during teardown run before the list is cleared.
        idle();
        opened.clear();
    }

    static void idle() {
        // The main looper is paused, so posted tasks run only when it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void fillStatuses() throws Exception {
        MediaStoreFake.install();
        FragmentHostActivity.resetEventBus();
        // AsyncTasks run on the calling thread, so each folder scan finishes within setup or idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File statuses = new File(StatusUtils.getStatusesFolder());
        // Clears files left by earlier tests so counts start at three statuses and no saved files.
        MediaUtils.deleteRecursively(statuses);
        MediaUtils.deleteRecursively(new File(StatusUtils.getSavedFolder()));
        long now = System.currentTimeMillis();
        image1 = write(statuses, "status1.jpg", now - 3000);
        image2 = write(statuses, "status2.jpg", now - 2000);
        video = write(statuses, "status3.mp4", now - 1000);
    }

    RecyclerView statusList() {
        // A static choice read by the host when it starts, so it must be set before open().
        FragmentHostActivity.fragmentClass = WhatsAppStoryFragment.class;
        FragmentHostActivity host = open(FragmentHostActivity.class, null);
        // Runs the work the fragment posted, so its list is filled before the view is read.
        idle();
        RecyclerView list = host.fragment.getView().findViewById(R.id.recyclerView);
        layout(list);
        return list;
    }

    static void layout(RecyclerView list) {
        // Under Robolectric the list has no real window. Measuring and laying it out at 1000 by
        // 1000 makes it bind its rows, so getChildAt returns views.
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1000, 1000);
    }

    /** Taps the status at the position in the list (newest first) and returns the screen it starts. */
    Intent tapStatus(int position) {
        RecyclerView list = statusList();
        // Rows are newest first: position 0 is the video, 1 is image2, 2 is image1.
        list.getChildAt(position).findViewById(R.id.civ_adapter).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static File[] saved() {
        // Only regular files are counted. listFiles gives null when the saved folder does not
        // exist, and that case becomes an empty array.
        File[] files = new File(StatusUtils.getSavedFolder()).listFiles(File::isFile);
        return files == null ? new File[0] : files;
    }

    static OwnGallary gallery(int tab) {
        OwnGallary gallery = open(OwnGallary.class, null);
        // Tab 0 is photos and tab 1 is videos, matching galleryList.
        gallery.viewPager.setCurrentItem(tab);
        idle();
        return gallery;
    }

    static RecyclerView galleryList(OwnGallary gallery, int tab) {
        RecyclerView list = (tab == 0 ? gallery.photosFragment : gallery.videosFragment).getView().findViewById(R.id.recycler_View);
        layout(list);
        return list;
    }

    @Test
    public void statusesListShowsImagesAndVideosNewestFirst() {
        RecyclerView list = statusList();
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 0 is the video and shows the video mark; row 1 is an image and hides it.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_watermark_video).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_watermark_video).getVisibility());
    }

    @Test
    public void savingAnImageShowsItInThePhotosGalleryUnderToday() {
        // Position 1 is image2, so the slideshow should open on that file.
        Intent show = tapStatus(1);
        assertEquals(StoryShowCaseActivity.class.getName(), show.getComponent().getClassName());
        StoryShowCaseActivity slideshow = open(StoryShowCaseActivity.class, show);
        idle();
        assertEquals(image2, slideshow.files.get(slideshow.currentIndex));
        slideshow.findViewById(R.id.btnsaved).performClick();
        assertEquals(1, saved().length);
        assertTrue(saved()[0].getName().endsWith(".jpg"));

        RecyclerView photos = galleryList(gallery(0), 0);
        // The Today header and footer make 2, plus the one saved photo.
        assertEquals(2 + 1, photos.getAdapter().getItemCount());
        assertEquals("Today", ((TextView) photos.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void savingTheVideoShowsItInTheVideosGallery() {
        Intent play = tapStatus(0);
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // Registers the video's path with ShadowMediaPlayer, with a 1000 ms duration and no
        // preparation delay, so the player can load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video.getPath())),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoActivity player = open(VideoActivity.class, play);
        player.findViewById(R.id.saved_video).performClick();
        // Moves the paused looper's clock 600 ms ahead so work the save posts with a delay has run
        // before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The copy keeps the status file's name.
        File copy = new File(StatusUtils.getSavedFolder(), video.getName());
        assertTrue(copy.exists());
        assertEquals(DownloadSuccessfully.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());

        RecyclerView videos = galleryList(gallery(1), 1);
        assertEquals(2 + 1, videos.getAdapter().getItemCount());
        assertEquals("Today", ((TextView) videos.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void galleriesGroupSavedFilesByDayNewestFirst() throws Exception {
        File folder = new File(StatusUtils.getSavedFolder());
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 24 * 60 * 60 * 1000L;
        write(folder, "old.jpg", System.currentTimeMillis() - 3 * day);
        write(folder, "older.jpg", System.currentTimeMillis() - 3 * day - 1000);
        write(folder, "new.jpg", System.currentTimeMillis());
        RecyclerView photos = galleryList(open(OwnGallary.class, null), 0);
        // Today: header, one photo, footer; three days ago: header, two photos, footer.
        assertEquals(3 + 4, photos.getAdapter().getItemCount());
        assertEquals("Today", ((TextView) photos.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Child 3 follows Today's three rows (header, photo, footer), so it is the header of the
        // group from three days ago.
        String older = ((TextView) photos.getChildAt(3).findViewById(R.id.title)).getText().toString();
        // Expects a two-digit day, a month word and a four-digit year.
        assertTrue(older, older.matches("\\d\\d \\w+ \\d{4}"));
    }

    @Test
    public void aSavedPhotoOpensInTheViewerWithoutStatuses() throws Exception {
        // With the statuses folder gone, the viewer can only list saved files.
        MediaUtils.deleteRecursively(new File(StatusUtils.getStatusesFolder()));
        File photo = write(new File(StatusUtils.getSavedFolder()), "123.jpg", System.currentTimeMillis());
        OwnGallary gallery = gallery(0);
        // Child 0 is the Today header, so child 1 is the photo.
        galleryList(gallery, 0).getChildAt(1).performClick();
        GalleryStoryCaseActivity viewer = open(GalleryStoryCaseActivity.class, shadowOf(gallery).getNextStartedActivity());
        idle();
        assertEquals(photo, viewer.files.get(viewer.currentIndex));
    }

    @Test
    public void longPressingADayHeaderSelectsNothing() throws Exception {
        write(new File(StatusUtils.getSavedFolder()), "123.jpg", System.currentTimeMillis());
        RecyclerView photos = galleryList(gallery(0), 0);
        // Child 0 is the day header, not a photo.
        photos.getChildAt(0).performLongClick();
        idle();
        assertFalse(((StoryGalleryAdapter) photos.getAdapter()).selectionMode);
    }

    @Test
    public void leavingTheGalleriesWhileTheyScanShowsNothing() {
        // Built without open(), so this controller is not in opened and this test destroys it
        // itself.
        ActivityController<OwnGallary> controller = Robolectric.buildActivity(OwnGallary.class).setup();
        OwnGallary gallery = controller.get();
        // coming back starts both scans again; the screen is left before they report
        controller.pause().resume().pause().stop().destroy();
        idle();
        assertTrue(gallery.isDestroyed());
    }

    @Test
    public void deletingASavedPhotoRemovesIt() throws Exception {
        File photo = write(new File(StatusUtils.getSavedFolder()), "123.jpg", System.currentTimeMillis());
        OwnGallary gallery = gallery(0);
        // A long press on the photo row enters selection mode, and the delete item then acts on
        // that one photo.
        galleryList(gallery, 0).getChildAt(1).performLongClick();
        idle();
        shadowOf(gallery).clickMenuItem(R.id.delete);
        Intent prompt = shadowOf(gallery).getNextStartedActivity();
        // The confirmation screen receives the file kind and the count of selected files.
        assertEquals("mediafragment", prompt.getStringExtra("file_type"));
        assertEquals(1, prompt.getIntExtra("count", 0));
        open(ChatMessageDeleteActivity.class, prompt)
                .findViewById(R.id.chat_message_yes_delete).performClick();
        idle();
        assertFalse(photo.exists());
        // With the only photo deleted, the tab shows no rows at all, not even a day header.
        assertEquals(0, galleryList(gallery, 0).getAdapter().getItemCount());
    }
}
