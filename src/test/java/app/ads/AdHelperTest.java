/*
 * Drives the AdHelper singleton under Robolectric with provider lists set straight into AppConfig.
 * Covers the banner slot picking a provider with an ad id or closing, interstitials shown every
 * fullAdsInterval calls, caching and closing the launch ad, the in-house full ad opening
 * MoreFeatureActivity, and a stored plan hiding the banner. Callbacks posted to the main looper
 * run only when a test calls idle().
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adconfig.AppConfig;
import app.ads.model.AdEntry;
import app.ads.security.SecurityChecker;
import app.callbacks.OpenCloseListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdHelperTest {
    private Activity activity;

    /**
     * Takes provider id and ad id in pairs, e.g. ("A","a","B","b") gives two entries; an odd count
     * throws on idPairs[i + 1].
     */
    static List<AdEntry> providers(String... idPairs) {
        List<AdEntry> list = new ArrayList<>();
        for (int i = 0; i < idPairs.length; i += 2) {
            AdEntry entry = new AdEntry();
            entry.providerId = idPairs[i];
            entry.adId = idPairs[i + 1];
            list.add(entry);
        }
        return list;
    }

    @Before
    public void setUp() {
        // Resets the static AppConfig ad lists and the interval before each test, so one test's
        // providers do not leak into the next.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig.bannerFooterAds = new ArrayList<>();
        AppConfig.fullAds = new ArrayList<>();
        AppConfig.launchFullAds = new ArrayList<>();
        AppConfig.fullAdsInterval = "3";
    }

    /**
     * Runs every task queued on the paused main looper, so callbacks the ad helper posts have
     * fired before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static class Outcome implements OpenCloseListener {
        /**
         * Holds the callbacks in the order they arrive, so a test can check both which came and
         * that nothing else did.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onOpened() {
            events.add("opened");
        }

        @Override
        public void onClosed() {
            events.add("closed");
        }
    }

    @Test
    public void bannerSlotHoldsTheFirstProvidersAd() {
        // The first entry has an ad id, so the test expects its AdView in the slot and a single
        // "opened".
        AppConfig.bannerFooterAds = providers("Admob_Banner", "admob-banner", "Facebook_Banner", "fb-banner");
        Outcome outcome = new Outcome();
        ViewGroup slot = (ViewGroup) AdHelper.getInstance().getBannerView(activity, outcome);
        idle();
        assertTrue(slot.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(Arrays.asList("opened"), outcome.events);
    }

    @Test
    public void noProviderLeftClosesTheSlot() {
        // Both entries have empty ad ids, so the test expects an empty slot and a single "closed".
        AppConfig.bannerFooterAds = providers("Admob_Banner", "", "AppNext_Banner", "");
        Outcome outcome = new Outcome();
        ViewGroup slot = (ViewGroup) AdHelper.getInstance().getBannerView(activity, outcome);
        idle();
        assertEquals(0, slot.getChildCount());
        assertEquals(Arrays.asList("closed"), outcome.events);
    }

    @Test
    public void interstitialShowsEveryIntervalCalls() {
        AppConfig.fullAds = providers("Admob_FullAds", "admob-full");
        // With interval "2" the first showFullAds call shows no dialog and the second does.
        AppConfig.fullAdsInterval = "2";
        AdHelper.getInstance().prepareAppLaunch(activity);
        idle();
        AdHelper.getInstance().showFullAds(activity, false);
        assertNull(ShadowDialog.getLatestDialog());
        AdHelper.getInstance().showFullAds(activity, false);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());
    }

    /** Caches the launch ad as the splash does; true once one is ready. */
    public static boolean cacheLaunchAd(Activity activity) throws InterruptedException {
        // A one-element array lets the anonymous listener write a flag that this method can read.
        boolean[] cached = new boolean[1];
        AdHelper.getInstance().cacheFullAds(activity, new app.callbacks.ResultListener() {
            @Override
            public void onSuccess() {
                cached[0] = true;
            }

            @Override
            public void onFailure() {
            }
        });
        // the configuration request fails first (no server), on another thread
        for (int i = 0; i < 500 && !cached[0]; i++) {
            idle();
            Thread.sleep(10);
        }
        return cached[0];
    }

    @Test
    public void launchAdComesBackWhenClosed() throws Exception {
        // The first entry has no ad id, so caching is expected to succeed with the second entry's
        // id.
        AppConfig.launchFullAds = providers("Admob_FullAds", "", "Admob_FullAds", "admob-launch");
        assertTrue(cacheLaunchAd(activity));
        boolean[] finished = new boolean[1];
        AdHelper.getInstance().showFullAds(activity, () -> finished[0] = true);
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((FrameLayout) ad.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        idle();
        assertTrue(finished[0]);
    }

    @Test
    public void inHouseFullAdOpensTheMoreFeatureScreen() {
        AppConfig.fullAds = providers("Inhouse_FullAds", "");
        // The source and clickLink values are expected back as the "bannerurl" and "clickurl"
        // extras.
        AppConfig.fullAds.get(0).source = "https://example.com/ad.png";
        AppConfig.fullAds.get(0).clickLink = "https://example.com/app";
        AdHelper.getInstance().showFullAds(activity, true);
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(engine.app.ui.MoreFeatureActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/ad.png", started.getStringExtra("bannerurl"));
        assertEquals("https://example.com/app", started.getStringExtra("clickurl"));
    }

    @Test
    public void aUserWithAPlanGetsNoBanner() {
        AppConfig.bannerFooterAds = providers("Admob_Banner", "admob-banner");
        // Stores a monthly plan through SecurityChecker before the banner is asked for; the test
        // expects the slot to be GONE.
        new SecurityChecker(activity).setPlan("monthly", true);
        View slot = AdHelper.getInstance().getBannerView(activity);
        idle();
        assertEquals(View.GONE, slot.getVisibility());
    }
}
