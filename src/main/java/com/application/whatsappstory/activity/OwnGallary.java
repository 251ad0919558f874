/*
 * Shows the saved statuses in two tabs and deletes the current tab's list once a local broadcast
 * confirms it. The delete menu item only starts ChatMessageDeleteActivity with the "mediafragment"
 * type and the list's size; the files are removed when a "custom-event-name" broadcast arrives
 * with listenerEvent "mediafragment". After deleting, both fragments reload and the menu is
 * rebuilt, and the fragments' static dataLoaded flags decide whether the delete item is shown and
 * what back does.
 */
package com.application.whatsappstory.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.app.filemanager.R;
import com.application.whatsCleanner.ChatMessageDeleteActivity;
import com.application.utils.FileUtils;
import com.application.whatsCleanner.MediaData;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.List;

import app.story.fragment.OwnGalleryFragment;
import app.story.fragment.SavedStoryFragment;
import app.ui.BaseActivity;

/**
 * The saved statuses in two tabs, photos (OwnGalleryFragment) and videos (SavedStoryFragment).
 * Once something is selected the delete item shows; the files go after the confirmation.
 */
public class OwnGallary extends BaseActivity {
    public ViewPager viewPager;
    /**
     * Kept as fields because the adapter returns these same instances and clearSelection reloads
     * both.
     */
    public OwnGalleryFragment photosFragment;
    public SavedStoryFragment videosFragment;

    public BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The same value the delete item puts in file_type, so this reacts only to that kind
            // of confirmation.
            if ("mediafragment".equals(intent.getStringExtra("listenerEvent"))) {
                deleteSelected();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_gallary);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        showBackArrow();
        setTitle(R.string.saved_status);

        photosFragment = new OwnGalleryFragment();
        videosFragment = new SavedStoryFragment();
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return position == 0 ? photosFragment : videosFragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.whats_photos : R.string.whats_videos);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        attachBannerAd((LinearLayout) findViewById(R.id.banner));
        // Registered here and unregistered in onDestroy, so confirmations are handled for as long
        // as this screen lives.
        LocalBroadcastManager.getInstance(this).registerReceiver(eventReceiver, new IntentFilter("custom-event-name"));
    }

    public List<MediaData> getSelected() {
        // Picks by the current tab: tab 0 uses the photos fragment's static list, any other tab
        // the videos fragment's.
        return viewPager.getCurrentItem() == 0 ? OwnGalleryFragment.mediaList : SavedStoryFragment.savedMediaList;
    }

    public void deleteSelected() {
        // Removes the file and its MediaStore row for each entry in that list.
        for (MediaData data : getSelected()) {
            FileUtils.deleteFile(getContentResolver(), new File(data.getPath()));
        }
        clearSelection();
    }

    public void clearSelection() {
        setTitle(R.string.saved_status);
        photosFragment.reload();
        videosFragment.reload();
        // Rebuilds the menu so onCreateOptionsMenu can hide or show delete with the fragments'
        // flags.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu is inflated only while either fragment reports dataLoaded.
        if (OwnGalleryFragment.dataLoaded || SavedStoryFragment.dataLoaded) {
            getMenuInflater().inflate(R.menu.menu_own_gallary, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            Intent intent = new Intent(this, ChatMessageDeleteActivity.class);
            intent.putExtra("file_type", "mediafragment");
            // The count shown in the confirmation is the size of the current tab's list.
            intent.putExtra("count", getSelected().size());
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While either flag is set, back reloads and resets the title instead of leaving.
        if (OwnGalleryFragment.dataLoaded || SavedStoryFragment.dataLoaded) {
            clearSelection();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver);
    }
}
