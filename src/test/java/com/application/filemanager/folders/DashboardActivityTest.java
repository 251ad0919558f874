/*
 * Robolectric tests that build DashboardActivity and use it as a user would: they check which
 * fragments fill the page container and the drawer slot, switch pages through the bottom
 * navigation, press back, and tap the drawer's favourites list. Each test builds its own activity
 * and idles the main looper before it asserts, so that posted fragment transactions have run.
 * Results are read from the started intents that the Robolectric activity shadow records, not from
 * screens that actually open.
 */
package com.application.filemanager.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.app.filemanager.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.cleaner.list.CleanerListFragment;
import app.cleaner.list.HomeFragment;
import app.ui.files.NavigationFragment;
import engine.app.exitapp.ExitAdsType2Activity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardActivityTest {

    @Test
    public void hostsThePagesAndTheDrawerAndBackOpensTheExitPrompt() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // setup() drives the activity through create, start and resume, but commits posted to the
        // main looper run only once it is idled; without this the container lookups below could
        // return null.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container) instanceof HomeFragment);
        Fragment drawerMenu = dashboard.getSupportFragmentManager().findFragmentById(R.id.ll_fragment);
        assertTrue(drawerMenu instanceof NavigationFragment);
        // a first start shows the drawer once; back then closes it instead of leaving
        assertTrue(dashboard.drawerFragment.isDrawerOpen());
        dashboard.onBackPressed();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        // Closing the drawer without animation shuts it at once, so the later back press reaches
        // the exit path and not the drawer.
        dashboard.drawerLayout.closeDrawer(GravityCompat.START, false);

        BottomNavigationView navigation = dashboard.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.nav_cleaner);
        // The page swap is committed through the looper, so it is idled before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container) instanceof CleanerListFragment);

        // With the drawer shut and the cleaner page showing, back starts ExitAdsType2Activity
        // instead of going home, with exit_type set to exit_type_2.
        dashboard.onBackPressed();
        Intent exit = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ExitAdsType2Activity.class.getName(), exit.getComponent().getClassName());
        assertEquals("exit_type_2", exit.getStringExtra("exit_type"));
    }

    @Test
    public void aFavouriteFolderInTheDrawerOpensInTheFolderBrowser() {
        // The public Downloads folder is created before the activity starts, because the test
        // expects it as the first favourite in the drawer list.
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears any intents that setup started, so the next lookup returns the one from the
        // click.
        shadowOf(dashboard).clearNextStartedActivities();

        android.widget.ListView favourites = dashboard.drawerFragment.drawerListView;
        // Clicking position 0 with a null view and id 0 goes straight to the list's item-click
        // listener, which must open MainActivity with the Downloads path in the directory extra.
        favourites.performItemClick(null, 0, 0);
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(downloads.getAbsolutePath(), opened.getStringExtra("directory"));
    }
}
