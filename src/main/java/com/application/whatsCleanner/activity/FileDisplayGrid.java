/*
 * Shows one kind of media, named by the "name" extra, in a two-tab pager: "Received"
 * (FileListFragment) and "Sent" (DividedFileListFragment). A selection mode is driven by sticky
 * ValueHolder events on EventBus: 9999 enters it and shows the share/delete menu, 8888 leaves it
 * and clears the current tab's selection, and 9001 reloads the current tab and then posts 8888.
 * Delete opens ChatMessageDeleteActivity with type "clean_display_grid". On confirm, that screen's
 * local broadcast reaches eventReceiver, which deletes the current tab's selected items. EventBus
 * registration runs from onStart to onStop, and the local receiver runs from onCreate to
 * onDestroy.
 */
package com.application.whatsCleanner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.app.filemanager.R;
import com.application.whatsCleanner.ChatMessageDeleteActivity;
import com.google.android.material.tabs.TabLayout;

import app.ads.AdHelper;
import app.fetch.Placeholder;
import app.fetch.ValueHolder;
import app.gallery.fragment.DividedFileListFragment;
import app.gallery.fragment.FileListFragment;
import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileDisplayGrid extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AdHelper adManager;
    /**
     * updateTitle calls equalsIgnoreCase on this field, so any path that reaches updateTitle needs
     * a non-null name.
     */
    public String name = null;
    public TabPagerAdapter pagerAdapter;
    public Toolbar toolbar;
    /**
     * Share registers this receiver each time it is chosen, and the receiver unregisters itself
     * after the first "SHARE_ACTION" broadcast. Each share is therefore paired with one receipt,
     * which also leaves selection mode if it is on.
     */
    public BroadcastReceiver shareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (selectionMode) {

                selectionMode = false;

                invalidateOptionsMenu();
                // getItem returns the instance held in the adapter's list, which is the one
                // created in setupViewPager.
                Fragment selectedFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                Log.d("FileDisplaySingle", "Test onBackPressed///" + selectedFragment);
                if (selectedFragment instanceof DividedFileListFragment) {
                    ((DividedFileListFragment) selectedFragment).adapter.clearSelection();
                } else if (selectedFragment instanceof FileListFragment) {
                    ((FileListFragment) selectedFragment).adapter.clearSelection();
                }
                updateTitle();
            }
            // Unregisters even when selection mode was already off, so a later share can register
            // the receiver again.
            context.unregisterReceiver(this);
        }
    };

    /**
     * Read by onCreateOptionsMenu; each change is followed by invalidateOptionsMenu so the menu is
     * rebuilt.
     */
    public boolean selectionMode = false;

    public LinearLayout banner;

    /**
     * Only "clean_display_grid" is handled here; other types sent by ChatMessageDeleteActivity are
     * ignored.
     */
    public BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String listenerEvent = intent.getStringExtra("listenerEvent");
            if (listenerEvent != null) {
                switch (listenerEvent) {
                    case "clean_display_grid":
                        // Acts on whichever tab is current when the confirmation arrives, which is
                        // the tab whose count was sent with the delete request.
                        Fragment selectedFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                        if (selectedFragment instanceof DividedFileListFragment) {
                            ((DividedFileListFragment) selectedFragment).adapter.deleteSelectedItems();
                        } else if (selectedFragment instanceof FileListFragment) {
                            ((FileListFragment) selectedFragment).adapter.deleteSelectedItems();
                        }
                        updateTitle();
                        break;
                }
            }
        }
    };


    public final void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The order of the calls sets the tab positions: 0 is "Received" and 1 is "Sent".
        pagerAdapter.addFragment(FileListFragment.newInstance(name), "Received");
        pagerAdapter.addFragment(DividedFileListFragment.newInstance(name), "Sent");
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
    }

    public final void registerEventReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(eventReceiver, new IntentFilter("custom-event-name"));
    }

    public final void updateTitle() {
        // Example: "doc" gives the documents string, "Gif" gives the gif string, and "Image" gives
        // "Images".
        if (name.equalsIgnoreCase("Doc")) {
            toolbar.setTitle(getResources().getString(R.string.documents));
        } else if (name.equalsIgnoreCase("Gif")) {
            toolbar.setTitle(getResources().getString(R.string.gif));
        } else {
            toolbar.setTitle(name + "s");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode; only a second press runs the normal back handling.
        if (selectionMode) {

            selectionMode = false;

            invalidateOptionsMenu();
            Fragment selectedFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
            Log.d("FileDisplaySingle", "Test onBackPressed///" + selectedFragment);
            if (selectedFragment instanceof DividedFileListFragment) {
                ((DividedFileListFragment) selectedFragment).adapter.clearSelection();
            } else if (selectedFragment instanceof FileListFragment) {
                ((FileListFragment) selectedFragment).adapter.clearSelection();
            }
            updateTitle();

        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_viewpager);
        banner=findViewById(R.id.banner);
        // Returning here leaves name, toolbar and pager unset.
        if (getIntent() == null)
            return;

        name = getIntent().getStringExtra("name");
        toolbar = findViewById(R.id.toolbar);
        // Without a usable name, the toolbar keeps its default title.
        if (name != null && !name.isEmpty()) {
            updateTitle();

        }
        setSupportActionBar(toolbar);
        showBackArrow();

        adManager = AdHelper.getInstance();

        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        attachBannerAd(banner);


        tabLayout = findViewById(R.id.tabs);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPx) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, by swipe or tab tap, asks for an interstitial ad.
                showInterstitialAd();
            }
        });
        // The tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // Registered for the whole activity lifetime and removed in onDestroy.
        registerEventReceiver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share/delete menu exists only in selection mode; otherwise the menu is left empty.
        if (selectionMode) {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.whats_cleaner_menu, menu);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        adManager.destroy();
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver);
    }

    /**
     * Because the event is sticky, the last posted ValueHolder is delivered again on each register
     * in onStart. MAIN_ORDERED queues delivery on the main thread, even when posting from it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(ValueHolder holder) {
        System.out.println("in here onevent second 001 " + holder.getValue());
        Log.d("FileDisplayGrid", "Test onEventcheckk..." + holder.getValue());
        if (holder.getValue() == 9999) {
            System.out.println("in here onevent second 002 " + holder.getValue());
            selectionMode = true;
            invalidateOptionsMenu();
            // Changes the stored sticky instance to 100, which matches no branch, so redelivery on
            // the next onStart does not re-enter selection mode. An 8888 holder is not reset, so
            // its redelivery leaves selection mode again.
            holder.setValue(100L);
        } else if (holder.getValue() == 8888) {
            System.out.println("in here onevent second 003 " + holder.getValue());
            selectionMode = false;
            invalidateOptionsMenu();

            Fragment selectedFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
            if (selectedFragment instanceof DividedFileListFragment) {
                System.out.println("in here onevent second 004 " + holder.getValue());
                ((DividedFileListFragment) selectedFragment).adapter.clearSelection();
            } else if (selectedFragment instanceof FileListFragment) {
                System.out.println("in here onevent second 005 " + holder.getValue());
                ((FileListFragment) selectedFragment).adapter.clearSelection();
            }
            System.out.println("in here onevent second 006 " + holder.getValue());

        } else if (holder.getValue() == 9001) {
            // With MAIN_ORDERED, this 8888 event is queued and handled after this call returns, so
            // the reload below runs before selection mode ends. It also replaces the stored sticky
            // ValueHolder.
            EventBus.getDefault().postSticky(new ValueHolder(8888L));
            Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
            if (fragment instanceof DividedFileListFragment) {
                ((DividedFileListFragment) fragment).loadFiles();
            } else if (fragment instanceof FileListFragment) {
                ((FileListFragment) fragment).loadFiles();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment selectedFragment = pagerAdapter.getItem(viewPager.getCurrentItem());

        if (id == R.id.share) {
            // Registered before shareSelected so that the "SHARE_ACTION" broadcast is caught.
            registerReceiver(shareReceiver, new IntentFilter("SHARE_ACTION"));
            if (selectedFragment instanceof DividedFileListFragment) {
                ((DividedFileListFragment) selectedFragment).adapter.shareSelected();
            } else if (selectedFragment instanceof FileListFragment) {
                ((FileListFragment) selectedFragment).adapter.shareSelected();
            }
        }
        if (id == R.id.delete) {
            Intent intent = new Intent(this, ChatMessageDeleteActivity.class);
            intent.putExtra("file_type", "clean_display_grid");
            if (selectedFragment instanceof DividedFileListFragment) {
                // The count lets the confirmation screen use it; for "clean_display_grid" that
                // screen only stores it.
                intent.putExtra("count", ((DividedFileListFragment) selectedFragment).adapter.getSelectedCount());
            } else if (selectedFragment instanceof FileListFragment) {
                intent.putExtra("count", ((FileListFragment) selectedFragment).adapter.getSelectedCount());
            }
            startActivity(intent);
        }
        if (id == android.R.id.home) {
            finish();
        }
        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering delivers any stored sticky ValueHolder right away.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
        // Only a sticky Placeholder is removed; a stored ValueHolder stays and is delivered at the
        // next onStart.
        Placeholder oldEvent = EventBus.getDefault().getStickyEvent(Placeholder.class);
        if (oldEvent != null) {
            EventBus.getDefault().removeStickyEvent(oldEvent);
        }
    }

    /**
     * Keeps two parallel lists, where index i holds both the fragment and the title of page i.
     * addFragment keeps the lists the same length.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * setupViewPager adds both pages before setAdapter; this adapter never calls
         * notifyDataSetChanged.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
