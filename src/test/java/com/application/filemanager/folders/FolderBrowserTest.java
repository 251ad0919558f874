/*
 * Robolectric tests for the folder browser: MainActivity opened on the folder named in its
 * directory extra, its action-mode commands for copy, cut, rename and delete, and FolderActivity
 * as the place a clip is pasted. setUp builds a fixed tree under emulated external storage, with
 * Docs holding a.txt, b.txt and Sub and an empty Target beside it, and empties the clipboard
 * singleton. Tests select files with toggleSelection and fire commands through onActionItemClicked
 * with a RoboMenuItem. They answer dialogs and pass activity results back by hand, then check the
 * files on disk and the rows in the list adapter.
 */
package com.application.filemanager.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import android.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.app.filemanager.R;
import com.application.filemanager.favourites.FavouriteFolder;
import com.application.filemanager.favourites.FavouritesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.ui.files.search.ClipboardHelper;

@RunWith(RobolectricTestRunner.class)
public class FolderBrowserTest {
    private File root;
    private File docs;
    private File target;

    @Before
    public void setUp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        docs = new File(root, "Docs");
        target = new File(root, "Target");
        docs.mkdirs();
        target.mkdirs();
        Files.write(new File(docs, "a.txt").toPath(), "a".getBytes());
        Files.write(new File(docs, "b.txt").toPath(), "b".getBytes());
        new File(docs, "Sub").mkdirs();
        // ClipboardHelper is reached through a static getInstance, so it is emptied here to keep a
        // clip from one test out of the next.
        ClipboardHelper.getInstance(null).clear();
    }

    /**
     * Returns the Robolectric application, used below only to read a string resource.
     */
    private android.content.Context activity() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds MainActivity through create, start and resume with the folder's absolute path in the
     * directory extra, the same extra the dashboard's favourites send.
     */
    private MainActivity open(File dir) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("directory", dir.getAbsolutePath());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Reads the name of row i; the adapter's items are File objects.
     */
    private static String name(ListView list, int i) {
        return ((File) list.getAdapter().getItem(i)).getName();
    }

    @Test
    public void folderOpensAndListsItsFiles() {
        MainActivity activity = open(docs);
        ListView list = activity.findViewById(R.id.folder_list);
        // Three rows, Sub, a.txt and b.txt, with the folder before the files as the two name
        // checks show.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Sub", name(list, 0));
        assertEquals("a.txt", name(list, 1));

        // Tapping the folder row goes into Sub, which is empty. Back then returns to its parent
        // instead of closing the activity.
        shadowOf(list).performItemClick(0);
        assertEquals(new File(docs, "Sub"), activity.getCurrentDirectory());
        assertEquals(0, list.getAdapter().getCount());
        activity.onBackPressed();
        assertEquals(docs, activity.getCurrentDirectory());
    }

    /** Copy or cut a.txt, then paste it in Target from the FolderActivity that the action opens. */
    private void clipAndPaste(int action, int request) {
        MainActivity activity = open(docs);
        // Selecting a file starts the action mode whose handler receives the command.
        activity.toggleSelection(new File(docs, "a.txt"), true);
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(action));
        org.robolectric.shadows.ShadowActivity.IntentForResult result = shadowOf(activity).getNextStartedActivityForResult();
        // The request code tells the two commands apart: callers expect 1 for cut and 2 for copy.
        assertEquals(request, result.requestCode);
        Intent started = result.intent;
        assertEquals(FolderActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<FolderActivity> picker = Robolectric.buildActivity(FolderActivity.class, started).setup();
        // The picker is moved to Target before paste, as a user would browse to it.
        picker.get().openDirectory(target.getAbsolutePath());
        picker.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_paste));
        // Paste finishes the picker with RESULT_OK. That result is then passed to the browser by
        // hand, because the two activities are built by separate controllers.
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        // Once the browser has handled the result, the shared clipboard must be empty.
        assertTrue(ClipboardHelper.getInstance(activity).isEmpty());
    }

    @Test
    public void copyLeavesTheFileAndWritesTheCopy() {
        clipAndPaste(R.id.action_copy, 2);
        assertTrue(new File(docs, "a.txt").exists());
        assertTrue(new File(target, "a.txt").exists());
    }

    @Test
    public void cutMovesTheFile() {
        clipAndPaste(R.id.action_cut, 1);
        assertFalse(new File(docs, "a.txt").exists());
        assertTrue(new File(target, "a.txt").exists());
    }

    @Test
    public void aFolderIsNotPastedIntoItself() {
        // Copying Sub and pasting it inside Sub itself must not create Sub/Sub; the test checks
        // only that the nested copy is missing.
        File sub = new File(docs, "Sub");
        MainActivity activity = open(docs);
        activity.toggleSelection(sub, true);
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.action_copy));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        FolderActivity picker = Robolectric.buildActivity(FolderActivity.class, started).setup().get();
        picker.openDirectory(sub.getAbsolutePath());
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.action_paste));
        assertFalse(new File(sub, "Sub").exists());
    }

    /**
     * Selects b.txt, opens the rename dialog, types the name into the field with the platform id
     * android.R.id.edit and confirms. Idling the looper lets the rename and any toast it posts run
     * before the caller checks.
     */
    private AlertDialog renameTo(MainActivity activity, String name) {
        activity.toggleSelection(new File(docs, "b.txt"), true);
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.action_rename));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void renameShowsOnDiskAndAnEmptyNameIsRefused() {
        MainActivity activity = open(docs);
        // An empty name leaves b.txt in place and shows the could-not-rename message formatted
        // with that empty name.
        renameTo(activity, "");
        assertTrue(new File(docs, "b.txt").exists());
        assertEquals(activity.getString(R.string.file_could_not_be_renamed_to_s, ""), ShadowToast.getTextOfLatestToast());

        renameTo(activity, "c.txt");
        assertFalse(new File(docs, "b.txt").exists());
        assertTrue(new File(docs, "c.txt").exists());
        ListView list = activity.findViewById(R.id.folder_list);
        // The list is refreshed after the rename, and c.txt sorts after Sub and a.txt at index 2.
        assertEquals("c.txt", name(list, 2));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFile() {
        MainActivity activity = open(docs);
        activity.toggleSelection(new File(docs, "a.txt"), true);
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.action_delete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels, so a.txt must still exist.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(new File(docs, "a.txt").exists());

        activity.toggleSelection(new File(docs, "a.txt"), true);
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.action_delete));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The file is gone only after the positive button and an idle looper, which leaves two
        // rows, Sub and b.txt.
        ShadowLooper.idleMainLooper();
        assertFalse(new File(docs, "a.txt").exists());
        assertEquals(2, ((ListView) activity.findViewById(R.id.folder_list)).getAdapter().getCount());
    }

    @Test
    public void favouriteFolderOpensInTheBrowser() {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // The default favourites are searched for the one whose File equals Downloads. If none
        // matches, favourite stays null and the next line throws NullPointerException.
        List<FavouriteFolder> folders = new FavouritesManager(RuntimeEnvironment.getApplication()).getFolders();
        FavouriteFolder favourite = null;
        for (FavouriteFolder folder : folders) {
            if (folder.getFile().equals(downloads)) favourite = folder;
        }
        // A favourite's toString is its label, the localised downloads string.
        assertEquals(activity().getString(R.string.downloads), favourite.toString());

        MainActivity activity = open(docs);
        // onClicked must return true and switch the browser that is already open to Downloads.
        assertTrue(favourite.onClicked(activity));
        assertEquals(downloads, activity.getCurrentDirectory());
    }
}
