/*
 * Checks the music, PDF and documents screens against files registered with MediaStoreFake on
 * external storage: two .mp3 files in Music, and a .pdf, a .doc and a .txt in Papers. fetch() runs
 * FileFetchTask for a category code with its async work inline, idles the main looper and keeps
 * the items and text items reported, keyed by code. The tests pair code 2 with the Music page, 8
 * with PDF and 7 with Documents. Each test puts these lists into SelectionState before building
 * the screen, checks the list adapters, and drives long press, delete and rename through the
 * action mode and the confirm dialog.
 */
package com.application.filemanager.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cleaner.list.DocumentsFragment;
import app.cleaner.list.FileFetchTask;
import app.cleaner.list.MediaStoreFake;
import app.mediabrowser.MediaItem;
import app.mediabrowser.SelectionState;

@RunWith(RobolectricTestRunner.class)
public class CategoryListsTest {
    private Context context;
    /**
     * Items reported by each fetch, keyed by the type the callback gives; a later fetch of the
     * same type overwrites the entry.
     */
    private final Map<Integer, List<MediaItem>> lists = new HashMap<>();
    private final Map<Integer, List<MediaItem>> extra = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        MediaStoreFake.install();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File root = Environment.getExternalStorageDirectory();
        MediaStoreFake.add(context, new File(root, "Music"), "one.mp3", 100);
        MediaStoreFake.add(context, new File(root, "Music"), "two.mp3", 100);
        MediaStoreFake.add(context, new File(root, "Papers"), "paper.pdf", 100);
        MediaStoreFake.add(context, new File(root, "Papers"), "letter.doc", 100);
        MediaStoreFake.add(context, new File(root, "Papers"), "todo.txt", 100);
    }

    /** Runs one of the home screen's counts, as HomeFragment starts them. */
    private List<MediaItem> fetch(int code) {
        // The callback stores under the type it reports, and fetch reads the entry for the code it
        // passed, so it returns null unless the two match.
        new FileFetchTask(context, (type, items, count, textItems) -> {
            lists.put(type, items);
            extra.put(type, textItems);
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, code);
        // The inline executor has already run the fetch; idling delivers any result posted to the
        // main thread.
        ShadowLooper.idleMainLooper();
        return lists.get(code);
    }

    private static ListView list(DocumentsActivity activity, int container) {
        // Each screen holds DocumentsFragment instances in its containers, and the list is the
        // fragment's listView field.
        DocumentsFragment fragment = (DocumentsFragment) activity.getSupportFragmentManager().findFragmentById(container);
        return fragment.listView;
    }

    private static String title(ListView list, int i) {
        return ((MediaItem) list.getAdapter().getItem(i)).getTitle();
    }

    @Test
    public void musicAndPdfScreensListTheirFiles() {
        // fetch(2) gives the two .mp3 files, which the Music screen reads from SelectionState as
        // it starts.
        SelectionState.getInstance().setSelectedItems(fetch(2));
        DataActivity music = Robolectric.buildActivity(DataActivity.class,
                new Intent(context, DataActivity.class).putExtra("page_type", "Music")).setup().get();
        ListView list = list(music, com.app.filemanager.R.id.selected_container);
        assertEquals(2, list.getAdapter().getCount());

        SelectionState.getInstance().setSelectedItems(fetch(8));
        DataActivity pdf = Robolectric.buildActivity(DataActivity.class,
                new Intent(context, DataActivity.class).putExtra("page_type", "PDF")).setup().get();
        list = list(pdf, com.app.filemanager.R.id.selected_container);
        assertEquals(1, list.getAdapter().getCount());
        // Titles drop the extension, so paper.pdf shows as "paper".
        assertEquals("paper", title(list, 0));
    }

    @Test
    public void documentsScreenListsDocumentsAndTextsAndDeletesASelection() {
        List<MediaItem> docs = fetch(7);
        SelectionState.getInstance().setSelectedItems(docs);
        // Text items go in as pending so they fill pending_container, while documents fill
        // selected_container.
        SelectionState.getInstance().setPendingItems(extra.get(7));
        DocumentsActivity activity = Robolectric.buildActivity(DocumentsActivity.class,
                new Intent(context, DocumentsActivity.class).putExtra("page_type", "Documents")).setup().get();
        ListView documents = list(activity, com.app.filemanager.R.id.selected_container);
        ListView texts = list(activity, com.app.filemanager.R.id.pending_container);
        assertEquals(2, documents.getAdapter().getCount());
        assertEquals(1, texts.getAdapter().getCount());
        assertEquals("todo", title(texts, 0));

        // a long press selects; the delete action removes the file and its row
        documents.getOnItemLongClickListener().onItemLongClick(documents, null, 0, 0);
        File selected = new File(docs.get(0).getFilePath());
        assertTrue(activity.selectedFiles.contains(selected));
        // onActionItemClicked is called directly with a RoboMenuItem carrying the delete id, as a
        // tap on the action bar item would do.
        activity.onActionItemClicked(activity.actionMode, new org.robolectric.fakes.RoboMenuItem(com.app.filemanager.R.id.action_delete));
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(selected.exists());
        // Delete removes both the file on disk and its row in the adapter, leaving one document.
        assertEquals(1, documents.getAdapter().getCount());
    }

    @Test
    public void aRenamedDocumentStaysInItsListAndCategory() {
        SelectionState.getInstance().setSelectedItems(fetch(7));
        DocumentsActivity activity = Robolectric.buildActivity(DocumentsActivity.class,
                new Intent(context, DocumentsActivity.class).putExtra("page_type", "Documents")).setup().get();
        ListView documents = list(activity, com.app.filemanager.R.id.selected_container);
        // The test does not fix the order of the two documents, so it finds which row holds
        // "letter".
        int letter = title(documents, 0).equals("letter") ? 0 : 1;
        documents.getOnItemLongClickListener().onItemLongClick(documents, null, letter, letter);
        activity.onActionItemClicked(activity.actionMode, new org.robolectric.fakes.RoboMenuItem(com.app.filemanager.R.id.action_rename));
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(android.R.id.edit)).setText("letter2.doc");
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The renamed item keeps its position and the list keeps its count, while the title shows
        // the new name without its extension.
        assertEquals(2, documents.getAdapter().getCount());
        assertEquals("letter2", title(documents, letter));
        assertTrue(new File(((MediaItem) documents.getAdapter().getItem(letter)).getFilePath()).exists());
        // the home category finds it under its new name
        List<MediaItem> refreshed = fetch(7);
        // Still two documents, so the rename replaced the old entry rather than adding a new one.
        assertEquals(2, refreshed.size());
        assertTrue(refreshed.stream().anyMatch(item -> item.getTitle().equals("letter2")));
    }
}
