/*
 * Robolectric tests of the launch path from SplashActivityV3 to DashboardActivity. The first test
 * walks a first run through the start button, consent, the all-files-access settings request and
 * the language picker. The others preset a returning user and either run with no config server or
 * have a local NotificationServer serve an ad and billing config. Global ad state in AppConfig and
 * AdsEngine is reset before each test. StartAppTest.runUntilWaiting follows an intent through the
 * screens in between to the activity that is left waiting.
 */
package com.application.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.filemanager.R;
import com.app.filemanager.StartAppTest;
import com.application.filemanager.folders.DashboardActivity;
import com.calldorado.Calldorado;
import com.engine.TransLaunchFullAdsActivity;
import com.quantum.languages.Activity.LanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ads.engine.AdsEngine;
import app.adconfig.AppConfig;
import app.adconfig.BillingRegistry;
import app.cleaner.list.HomeFragment;
import app.promo.data.DeviceInfo;
import app.promo.network.NotificationServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityV3Test {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noLaunchAd() {
        AppConfig.launchFullAds = new ArrayList<>();
        AppConfig.bannerFooterAds = new ArrayList<>();
        AdsEngine.instance = null;
    }

    /**
     * The package's launcher intent, so the splash starts as it would from the home screen.
     */
    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Moves the main looper's clock forward by the given seconds and runs every task due in that
     * time, so the splash's delays pass without real waiting.
     */
    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Sets this app's MANAGE_EXTERNAL_STORAGE app-op for its uid, the platform switch behind
     * all-files access.
     */
    private void setAllFilesAccess(int mode) {
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void firstLaunchGoesFromStartThroughConsentStorageAndLanguageToDashboard() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        // Access starts out denied, so the start button has to request it.
        setAllFilesAccess(AppOpsManager.MODE_IGNORED);
        ActivityController<SplashActivityV3> controller =
                Robolectric.buildActivity(SplashActivityV3.class, launcher()).setup();
        SplashActivityV3 splash = controller.get();
        View start = splash.findViewById(R.id.layoutStart);
        // The start button is hidden at first and shows only after the splash's delay, which is
        // passed here by 11 seconds.
        assertFalse(start.isShown());

        waitSeconds(11);
        assertTrue(start.isShown());
        assertFalse(splash.hasConsent());

        start.performClick();
        assertTrue(splash.hasConsent());
        ShadowActivity.IntentForResult storage = shadowOf(splash).getNextStartedActivityForResult();
        // Since access is denied, the start button records consent and then opens the
        // all-files-access settings screen for a result.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, storage.intent.getAction());

        // Access is granted before a RESULT_CANCELED is delivered. The splash still goes on to the
        // language picker, so it must read the app-op and not the result code.
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(splash).receiveResult(storage.intent, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult language = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(LanguageActivity.class.getName(), language.intent.getComponent().getClassName());
        // 1001 is the language request code. By this point the first-launch flag is already
        // cleared.
        assertEquals(1001, language.requestCode);
        assertFalse(new DeviceInfo(app).isFirstLaunch());

        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class, language.intent).setup().get();
        ListView list = picker.findViewById(R.id.language_list);
        // Passing row 2's child view, position and id fires the list's click handler, which sets
        // the picker's result and finishes it; that row yields Spanish, as the locale check below
        // shows.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are passed back to the splash by hand, which makes
        // es the default locale and records that a language was chosen.
        shadowOf(splash).receiveResult(language.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        assertEquals("es", Locale.getDefault().getLanguage());
        assertTrue(new DeviceInfo(app).isLanguageSelected());

        // The splash is recreated in the chosen language and goes on by itself.
        shadowOf(app).clearNextStartedActivities();
        // After the recreate the splash's own delay runs out and it starts
        // TransLaunchFullAdsActivity, which runUntilWaiting follows to the dashboard.
        waitSeconds(11);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = StartAppTest.runUntilWaiting(app, next);
        assertEquals(DashboardActivity.class, screen.getClass());
    }

    /**
     * Presets a returning user: first launch done, language chosen, and a map with EULA and
     * PRIVACY_POLICY both true passed to Calldorado.a.
     */
    private void returningUser() {
        DeviceInfo deviceInfo = new DeviceInfo(app);
        deviceInfo.setFirstLaunch(false);
        deviceInfo.setLanguageSelected(true);
        Map<Calldorado.Condition, Boolean> consent = new HashMap<>();
        consent.put(Calldorado.Condition.EULA, true);
        consent.put(Calldorado.Condition.PRIVACY_POLICY, true);
        Calldorado.a(app, consent);
    }

    /**
     * Returns the first child of the home page's ad container. The casts need a DashboardActivity
     * with a HomeFragment in dashboard_container.
     */
    private static ViewGroup homeBanner(Activity dashboard) {
        HomeFragment home = (HomeFragment) ((DashboardActivity) dashboard).getSupportFragmentManager()
                .findFragmentById(R.id.dashboard_container);
        return (ViewGroup) home.adsLayout.getChildAt(0);
    }

    @Test
    public void returningUserGoesToTheDashboardByItself() throws Exception {
        returningUser();
        // no configuration server: the start goes on with no ads
        Activity screen = StartAppTest.runUntilWaiting(app, launcher());
        assertEquals(DashboardActivity.class, screen.getClass());
        // An empty banner view means no ad was placed.
        assertEquals(0, homeBanner(screen).getChildCount());
    }

    @Test
    public void theStartAppliesTheServersAdConfiguration() throws Exception {
        NotificationServer server = new NotificationServer(0);
        // The config holds a bottom_banner entry with two providers and a plans entry with two
        // billing items, free and monthly.
        server.putConfig("{\"adsresponse\":[{\"type\":\"bottom_banner\",\"providers\":["
                + "{\"provider_id\":\"Facebook_Banner\",\"ad_id\":\"\"},"
                + "{\"provider_id\":\"Unity_Banner\",\"ad_id\":\"unity-banner\"}]},"
                + "{\"type\":\"plans\",\"billing\":[{\"billing_type\":\"free\",\"product_price\":\"0\"},"
                + "{\"billing_type\":\"monthly\",\"product_id\":\"monthly_id\",\"product_price\":\"$1\"}]}]}");
        server.start();
        // The config URL is passed through a system property, which is cleared in finally so that
        // later tests run without a server.
        System.setProperty("config.server.url", server.configUrl());
        try {
            returningUser();
            Robolectric.buildActivity(SplashActivityV3.class, launcher()).setup();
            // The config arrives off the main thread. The loop idles the looper and sleeps 10 ms
            // until bannerFooterAds fills, stopping after 500 rounds, about five seconds.
            for (int i = 0; i < 500 && AppConfig.bannerFooterAds.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // The splash delay then passes, and the next started activity is followed to the
            // dashboard.
            waitSeconds(11);
            Activity dashboard = StartAppTest.runUntilWaiting(app, shadowOf(app).getNextStartedActivity());

            ViewGroup banner = homeBanner(dashboard);
            assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
            Fragment drawer = ((DashboardActivity) dashboard).getSupportFragmentManager().findFragmentById(R.id.ll_fragment);
            // The drawer's remove-ads button leads to the plans screen, whose list must show both
            // billing items from the config.
            drawer.getView().findViewById(R.id.btn_remove_ads).performClick();
            Activity plans = StartAppTest.runUntilWaiting(app, shadowOf(app).getNextStartedActivity());
            assertEquals(2, ((RecyclerView) plans.findViewById(R.id.billing_list)).getAdapter().getItemCount());
        } finally {
            System.clearProperty("config.server.url");
            server.stop();
            // The global banner and billing lists are emptied so the served config does not reach
            // other tests.
            AppConfig.bannerFooterAds = new ArrayList<>();
            BillingRegistry.getInstance().setBillings(new ArrayList<>());
        }
    }
}
