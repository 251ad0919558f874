package com.application.filemanager.folders;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.app.filemanager.NavigationDrawerFragment;
import com.app.filemanager.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.cleaner.list.CleanerListFragment;
import app.cleaner.list.HomeFragment;
import app.cleaner.list.StorageFragment;
import app.story.fragment.WhatsAppStoryFragment;
import app.theme.ThemeMarker;
import app.ui.BaseActivity;
import app.ui.files.NavigationFragment;
import engine.app.exitapp.ExitAdsType2Activity;
import engine.app.keys.ExtraKeys;

/**
 * The screen after the start: the home categories, storage, WhatsApp cleaner and status pages,
 * one at a time, and the drawer (NavigationDrawerFragment with NavigationFragment inside it).
 */
public class DashboardActivity extends BaseActivity implements ThemeMarker {

    public DrawerLayout drawerLayout;
    public NavigationDrawerFragment drawerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
        drawerFragment.setUp(R.id.navigation_drawer, drawerLayout, toolbar);

        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            showPage(item.getItemId());
            return true;
        });

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ll_fragment, new NavigationFragment())
                    .commit();
            showPage(R.id.nav_home);
        }
    }

    public void showPage(int itemId) {
        Fragment page;
        if (itemId == R.id.nav_storage) {
            page = new StorageFragment();
        } else if (itemId == R.id.nav_cleaner) {
            page = new CleanerListFragment();
        } else if (itemId == R.id.nav_status) {
            page = new WhatsAppStoryFragment();
        } else {
            page = new HomeFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dashboard_container, page)
                .commit();
    }

    /** The drawer's entries call this before opening their screen. */
    public void onDrawerItemClicked() {
        showInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        if (drawerFragment.isDrawerOpen()) {
            drawerFragment.closeDrawer();
        } else {
            // The exit prompt of type 2 shows a large native ad.
            startActivity(new Intent(this, ExitAdsType2Activity.class)
                    .putExtra(ExtraKeys.Companion.exitTypeKey(), "exit_type_2"));
        }
    }
}
