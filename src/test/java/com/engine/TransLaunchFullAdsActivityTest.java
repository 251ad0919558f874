/*
 * Checks the launch full-screen ad path: one AdMob full-screen entry goes into AppConfig's launch
 * list, a launch ad is cached from a plain activity, and then TransLaunchFullAdsActivity starts
 * with full_ads_type "Launch". A dialog must be showing right after setup(). Clicking the first
 * child of the dialog content's first child must finish the screen and start DashboardActivity
 * once the main looper has run.
 */
package com.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.application.filemanager.folders.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.adconfig.AppConfig;
import app.ads.AdHelperTest;
import app.ads.model.AdEntry;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransLaunchFullAdsActivityTest {

    @Test
    public void launchAdOpensTheDashboardOnceClosed() throws Exception {
        AdEntry entry = new AdEntry();
        entry.providerId = "Admob_FullAds";
        entry.adId = "admob-launch";
        // AppConfig.launchFullAds is static, so it gets a fresh list holding only this entry, and
        // nothing left by other tests takes part.
        AppConfig.launchFullAds = new ArrayList<>();
        AppConfig.launchFullAds.add(entry);
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        // The ad is cached before the launch screen is built, because a showing dialog is expected
        // straight after its setup().
        AdHelperTest.cacheLaunchAd(splash);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransLaunchFullAdsActivity.class)
                .putExtra("full_ads_type", "Launch");
        TransLaunchFullAdsActivity activity = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, intent).setup().get();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        ((ViewGroup) ((FrameLayout) ad.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // Runs the posted main-thread work, such as dismiss callbacks and the next start, before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // getNextStartedActivity gives the intent this activity started most recently.
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
