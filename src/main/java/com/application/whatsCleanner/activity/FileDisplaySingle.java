/*
 * Shows the files of one category, chosen by the "name" intent extra, in a three-column grid, and
 * lets the user select, share or delete them. onCreate starts a MediaScanTask with a numeric code
 * for the category, and onFilesChosen, switching on the same codes, hands the result to
 * FileGridAdapter. Selection mode is switched on and off by sticky ValueHolder events from
 * EventBus, and each change rebuilds the options menu. Deletion first opens
 * ChatMessageDeleteActivity; eventReceiver then acts on a local "custom-event-name" broadcast
 * whose "listenerEvent" extra equals the "file_type" sent there.
 */
package com.application.whatsCleanner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fetch.MediaScanTask;
import app.fetch.Placeholder;
import app.fetch.ValueHolder;
import app.gallery.adapter.FileGridAdapter;
import app.media.listener.MediaCallback;
import app.ui.BaseActivity;

import com.app.filemanager.R;
import com.application.whatsCleanner.ChatMessageDeleteActivity;

import app.ads.AdHelper;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileDisplaySingle extends BaseActivity implements MediaCallback, FileGridAdapter.FileSelectionListener {

    /**
     * True while the grid is in multi-select; it decides whether a menu is inflated and whether
     * back clears the selection or closes the screen.
     */
    private boolean selectionMode = false;
    private FileGridAdapter adapter;

    private TextView emptyView;
    private Toolbar toolbar;
    /**
     * fileType and category both hold the "name" extra; fileType drives titles, menus and the
     * delete strategy, category drives scanning and clicks.
     */
    private String fileType;
    private String category;
    private LinearLayout adsBanner;
    private AdHelper adsHelper;

    /**
     * Registered on each share tap just before shareSelected; on its first "SHARE_ACTION"
     * broadcast it leaves selection mode and unregisters itself.
     */
    private final BroadcastReceiver shareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (selectionMode) { // listen the action after the ShareApp action
                selectionMode = false;
                invalidateOptionsMenu();
                adapter.clearSelection();
                updateTitle();
            }
            context.unregisterReceiver(this);
        }
    };
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only reacts while this activity
     * exists.
     */
    private BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("listenerEvent");
            if (action != null) {
                if (action.equals("clean_display_single")) {
                    // Voice files go through the recursive delete and every other category through
                    // deleteSelectedItems; updateTitle then replaces the "N items selected" title.
                    if (fileType.equalsIgnoreCase("Voice")) {
                        adapter.deleteSelectedFilesRecursive();
                    } else {
                        adapter.deleteSelectedItems();
                    }
                    updateTitle();
                }
            }
        }
    };

    @Override
    public void onFilesChosen(ArrayList<File> files, int registerTypeMedia, String source) {
        // Ends the progress shown in onCreate. Codes match startScan: 4 Voice, 8 ProfilePic, 6
        // Database, 9 WallPaper; any other code only dismisses progress.
        dismissProgress();
        switch (registerTypeMedia) {
            case 4:
                if (files.size() > 0)
                    adapter.updateItems(files, "Voice");
                else {
                    // An empty list is still passed so the adapter shows no items, and the empty
                    // view is revealed.
                    adapter.updateItems(files, "Voice");
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                if (files.size() > 0) {
                    adapter.updateItems(files, "ProfilePic");
                } else {
                    adapter.updateItems(files, "ProfilePic");
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                if (files.size() > 0) {
                    adapter.updateItems(files, "Database");
                } else {
                    adapter.updateItems(files, "Database");
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                if (files.size() > 0) {
                    adapter.updateItems(files, "WallPaper");
                } else {
                    adapter.updateItems(files, "WallPaper");
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFileClicked(File file) {
        // Only ProfilePic and WallPaper open a preview, after a full-screen ad, passing the path
        // as "fileuri"; Voice and Database just show a toast.
        Log.d("FileDisplaySingle","Test onItemClick..."+category);
        switch (category) {
            case "ProfilePic":
                AdHelper.getInstance().showFullAds(this,false);
                Intent mediaImage1 = new Intent(this, ImagePriview.class);
                mediaImage1.putExtra("fileuri", file.getPath());
                startActivity(mediaImage1);
                break;
            case "WallPaper":
                AdHelper.getInstance().showFullAds(this,false);
                Intent mediaImage = new Intent(this, ImagePriview.class);
                mediaImage.putExtra("fileuri", file.getPath());
                startActivity(mediaImage);
                break;
            case "Voice":
                Toast.makeText(this, "Can't open voice files, you can only delete!", Toast.LENGTH_LONG).show();
                break;
            case "Database":
                Toast.makeText(this, "Can't open database files!", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onSelectionCountChanged(int count) {
        // Overrides the category title while selecting; updateTitle restores it when selection
        // ends or files are deleted.
        toolbar.setTitle(count + " items selected");
    }

    @Override
    public void onBackPressed() {
        // In selection mode back only leaves selection, so a second press is needed to close the
        // screen.
        if (selectionMode) {
            selectionMode = false;
            invalidateOptionsMenu();
            adapter.clearSelection();
            updateTitle();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.own_gallary_single);
        adsBanner = findViewById(R.id.adsbanner);
        // Returning here leaves the toolbar, adapter and receiver unset.
        if (getIntent() == null) return;
        fileType = getIntent().getStringExtra("name");
        category = fileType;

        toolbar = findViewById(R.id.toolbar);
        updateTitle();

        setSupportActionBar(toolbar);
        showBackArrow();

        adsHelper = AdHelper.getInstance();
        attachBannerAd(adsBanner);
        emptyView = findViewById(R.id.noCreation);
        // Stays hidden until onFilesChosen receives an empty list.
        emptyView.setVisibility(View.GONE); // Initially hide

        RecyclerView fileRecyclerView = findViewById(R.id.recycler_View);
        fileRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new FileGridAdapter(this, this);
        fileRecyclerView.setAdapter(adapter);
        // The spinner stays up until onFilesChosen calls dismissProgress.
        showProgress();
        startScan();
        registerEventReceiver();

    }

    private void registerEventReceiver() {
        // ImagePriview listens on the same action, so each receiver filters by its own
        // "listenerEvent" value.
        IntentFilter filter = new IntentFilter("custom-event-name");
        LocalBroadcastManager.getInstance(this).registerReceiver(eventReceiver, filter);
    }

    private void startScan() {
        // Also rerun from onEvent after a preview deletes a file; a category outside these four
        // starts no scan.
        switch (category) {
            case "ProfilePic":
                new MediaScanTask(this,true).runParallel(8);
                break;
            case "WallPaper":
                new MediaScanTask(this,true).runParallel(9);
                break;
            case "Voice":
                new MediaScanTask(this,true).runParallel(4);
                break;
            case "Database":
                new MediaScanTask(this,true).runParallel(6);
                break;
        }
    }

    private void updateTitle() {
        // The compare ignores case but the plural keeps the extra's casing: "Voice" becomes
        // "Voices", "WallPaper" becomes "WallPapers", "ProfilePic" becomes "Profile Photos",
        // "Database" stays as is.
        if (fileType.equalsIgnoreCase("Database")) {
            toolbar.setTitle(fileType);
        } else if (fileType.equalsIgnoreCase("ProfilePic")) {
            toolbar.setTitle("Profile Photos");
        } else {
            toolbar.setTitle(fileType + "s");
        }
    }


    @Override
    public void onProgressUpdated(int percent, int total, long currentBytes) {

    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Outside selection mode no items are inflated, so the toolbar shows no actions; Database
        // gets its own menu resource.
        if (selectionMode) {
            if (fileType.equalsIgnoreCase("Database"))
                getMenuInflater().inflate(R.menu.whats_cleaner_database_menu, menu);
            else
                getMenuInflater().inflate(R.menu.whats_cleaner_menu, menu);
        }
        return true;
    }

    /*
    This method listen the event from other class or activity
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void onEvent(ValueHolder event) {
        // Being sticky, a value posted while stopped is delivered when onStart registers again.
        // 9999 starts selection and rewrites the same stored holder to 100, so a later delivery
        // matches no branch; 8888 ends selection; 9001, posted by ImagePriview after a delete,
        // clears selection and rescans.
        if (event.getValue() == 9999L) {
            selectionMode = true;
            invalidateOptionsMenu();
            event.setValue(100L);
        } else if (event.getValue() == 8888L) {
            selectionMode = false;
            invalidateOptionsMenu();
            adapter.clearSelection();
        } else if (event.getValue() == 9001L) {
            // This subscriber is registered, so the sticky 8888 also comes back here through the
            // queued main-thread delivery and clears the selection.
            EventBus.getDefault().postSticky(new ValueHolder(8888L));
            startScan();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ad helper before the activity is torn down, then drops the local receiver.
        adsHelper.destroy();
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share) {
            // The receiver is registered before shareSelected so a "SHARE_ACTION" sent after
            // sharing can end selection mode.
            registerReceiver(shareReceiver, new IntentFilter("SHARE_ACTION"));
            adapter.shareSelected();
        }
        if (id == R.id.delete) {
            Intent intent = new Intent(this, ChatMessageDeleteActivity.class);
            // This value is the one eventReceiver later matches in "listenerEvent"; "count"
            // carries how many items are selected.
            intent.putExtra("file_type", "clean_display_single");
            intent.putExtra("count", adapter.getSelectedCount());
            startActivity(intent);
        }
        if (id == android.R.id.home) {
            finish();
        }

        // Every branch falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering on start and unregistering on stop limits event handling to the visible
        // screen; sticky events wait until the next start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Removes any sticky Placeholder left behind, so a later subscriber does not receive it
        // again.
        Placeholder stickyEvent = EventBus.getDefault().getStickyEvent(Placeholder.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);

        }
    }

}
