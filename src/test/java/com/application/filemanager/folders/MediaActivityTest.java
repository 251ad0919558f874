/*
 * Robolectric tests that install a TestMediaStore holding three images in two folders and two
 * videos under Movies. Each test opens MediaActivity with a "type" extra (and usually "page_type")
 * and checks one path: the album list and its counts, a folder's images opened in
 * ZoomCollageActivity and deleted there, restoring a folder after the activity is recreated from
 * saved state, the video list and its play intent, the empty state, and renaming and deleting
 * selected images. The shared static fields FileUtils.isGridView and FileSizeLimits.selectedCount
 * are set in setUp so every test starts in list view with nothing selected.
 */
package com.application.filemanager.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.application.filemanager.custom.ZoomCollageActivity;
import com.application.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.TestMediaStore;
import app.media.chooser.BucketImageFragment;
import app.media.chooser.FileRecord;
import app.media.chooser.FileSizeLimits;
import app.media.chooser.MediaChooserFragment;
import app.media.chooser.StoredFile;
import app.media.chooser.VideoChooserFragment;

@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {
    private TestMediaStore store;
    private File cameraNew, cameraOld, shot;

    @Before
    public void setUp() throws Exception {
        FileUtils.isGridView = false;
        FileSizeLimits.selectedCount = 0;
        store = TestMediaStore.install();
        // The first argument is false for the three images and true for the two Movies entries,
        // which the video list later shows.
        cameraNew = store.add(false, "DCIM/Camera", "new.png", 10);
        cameraOld = store.add(false, "DCIM/Camera", "old.png", 100);
        shot = store.add(false, "Pictures/Screenshots", "shot.png", 50);
        store.add(true, "Movies", "one.mp4", 20);
        store.add(true, "Movies", "two.mp4", 30);
    }

    private MediaActivity open(String type) {
        // page_type is the type plus "s", for example "image" gives "images".
        Intent intent = new Intent().putExtra("type", type).putExtra("page_type", type + "s");
        return Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
    }

    /**
     * Compares lists of StoredFile by path only.
     */
    private static List<String> paths(List<StoredFile> files) {
        List<String> paths = new ArrayList<>();
        for (StoredFile f : files) paths.add(f.path);
        return paths;
    }

    @Test
    public void albumsShowBothFoldersWithCounts() {
        MediaActivity activity = open("image");
        BucketImageFragment albums = (BucketImageFragment) activity.currentFragment();
        // Camera holds new.png and old.png, and Screenshots holds shot.png, so there are two
        // albums with counts 2 and 1.
        assertEquals(2, albums.listView.getAdapter().getCount());
        FileRecord first = albums.buckets.get(0), second = albums.buckets.get(1);
        assertEquals("Camera", first.name);
        assertEquals(2, first.imageCount);
        assertEquals("Screenshots", second.name);
        assertEquals(1, second.imageCount);
        // The activity holds the same album list the fragment shows.
        assertEquals(albums.buckets, activity.bucketList);
    }

    @Test
    public void aFolderShowsItsImagesAndTheViewerDeletesTheTappedOne() {
        MediaActivity activity = open("image");
        BucketImageFragment albums = (BucketImageFragment) activity.currentFragment();
        // Position 0 is the Camera album; opening it swaps in the images fragment after the looper
        // runs.
        albums.listView.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        MediaChooserFragment images = (MediaChooserFragment) activity.currentFragment();
        // Camera's images in the order the store returns them: new.png, then old.png.
        assertEquals(List.of(cameraNew.getAbsolutePath(), cameraOld.getAbsolutePath()), paths(images.mediaItems));

        // tap the second image: the viewer opens on it
        images.listView.performItemClick(null, 1, 1);
        // Started for a result, so the viewer's result can be handed back to this activity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ZoomCollageActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<ZoomCollageActivity> viewer = Robolectric.buildActivity(ZoomCollageActivity.class, started.intent).setup();
        ZoomCollageActivity zoom = viewer.get();
        // The viewer's pager opens on index 1, the tapped old.png.
        assertEquals(1, zoom.pager.getCurrentItem());

        zoom.findViewById(com.app.filemanager.R.id.btn_delete).performClick();
        assertFalse(cameraOld.exists());
        assertTrue(cameraNew.exists());
        // The result intent is read after finish(), as it is when the viewer closes.
        zoom.finish();
        Intent result = shadowOf(zoom).getResultIntent();
        // The viewer reports the deleted file's path in the media_deleted extra.
        assertEquals(cameraOld.getAbsolutePath(), result.getStringExtra("media_deleted"));

        // Delivering the result removes the deleted path from the folder's list.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals(List.of(cameraNew.getAbsolutePath()), paths(images.mediaItems));
        // The store's image count goes from 3 to 2.
        assertEquals(2, store.count("images"));
    }

    @Test
    public void aFolderRestoredAfterTheProcessDiedShowsOnlyItsImages() {
        Intent intent = new Intent().putExtra("type", "image").putExtra("page_type", "images");
        ActivityController<MediaActivity> before = Robolectric.buildActivity(MediaActivity.class, intent).setup();
        // Opens the Camera folder directly instead of tapping the album.
        before.get().onBucketSelected("Camera");
        shadowOf(Looper.getMainLooper()).idle();
        Bundle state = new Bundle();
        // Saving state and then destroying the activity stands in for the process being killed
        // while the folder is open.
        before.pause().stop().saveInstanceState(state).destroy();

        // setup(state) recreates the activity from the saved bundle.
        MediaActivity restored = Robolectric.buildActivity(MediaActivity.class, intent).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();
        MediaChooserFragment images = (MediaChooserFragment) restored.currentFragment();
        // The restored folder lists only Camera's two images, not shot.png from Screenshots.
        assertEquals(List.of(cameraNew.getAbsolutePath(), cameraOld.getAbsolutePath()), paths(images.mediaItems));
    }

    @Test
    public void videosListShowsBothAndATapPlaysOne() {
        MediaActivity activity = open("video");
        VideoChooserFragment videos = (VideoChooserFragment) activity.currentFragment();
        assertEquals(2, videos.listView.getAdapter().getCount());
        assertTrue(paths(videos.videos).get(0).endsWith("one.mp4"));
        // The duration is shown as minutes and seconds.
        assertEquals("1:05", videos.videos.get(0).duration);

        videos.listView.performItemClick(null, 1, 1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        // The file is shared through a content URI under the app's file provider authority.
        assertEquals("com.app.filemanager.provider", play.getData().getAuthority());
        assertTrue(play.getData().getPath().endsWith("two.mp4"));
    }

    @Test
    public void noDataShowsTheEmptyStateWithoutAChooser() {
        // With no_data set and no page_type, no chooser fragment is added.
        Intent intent = new Intent().putExtra("type", "image").putExtra("no_data", true);
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
        assertEquals(null, activity.currentFragment());
        assertTrue(activity.findViewById(com.app.filemanager.R.id.txt_no_data).isShown());
    }

    @Test
    public void selectedImagesAreDeletedAndRenamesKeepTheExtension() {
        MediaActivity activity = open("image");
        activity.onBucketSelected("Camera");
        shadowOf(Looper.getMainLooper()).idle();
        MediaChooserFragment images = (MediaChooserFragment) activity.currentFragment();

        // A long press on position 0 selects new.png alone.
        images.listView.getOnItemLongClickListener().onItemLongClick(images.listView, null, 0, 0);
        assertEquals(List.of(images.mediaItems.get(0)), activity.selectedFiles);
        // Only the base name is passed; the .png extension is kept, and the list entry takes the
        // new path.
        activity.rename(activity.selectedFiles.get(0), "renamed");
        File renamed = new File(cameraNew.getParentFile(), "renamed.png");
        assertTrue(renamed.exists());
        assertEquals(renamed.getAbsolutePath(), images.mediaItems.get(0).path);

        // Position 1 is still old.png after the rename.
        images.listView.getOnItemLongClickListener().onItemLongClick(images.listView, null, 1, 1);
        activity.deleteSelected();
        assertFalse(cameraOld.exists());
        assertEquals(List.of(renamed.getAbsolutePath()), paths(images.mediaItems));
        // After deleting, only the renamed file is left and the shared selection count is back to
        // 0.
        assertEquals(0, FileSizeLimits.selectedCount);
        assertNotNull(shot);
    }
}
