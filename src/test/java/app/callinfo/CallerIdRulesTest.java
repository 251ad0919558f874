/*
 * Robolectric tests that drive caller-info components against the test application and check what
 * each one leaves behind. They cover how the banner ad listener classifies failures and broadcasts
 * them, how pager items are stored as JSON in shared preferences, how developer settings are
 * applied from an intent, how phone state survives a string round trip, and how an interstitial
 * waterfall walks its ad profiles. Each test builds its own objects. The state they observe
 * outlives single calls: shared preferences, recorded broadcasts and the configuration reached
 * from the application.
 */
package app.callinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdEventTracker;
import com.calldorado.ad.AdLoader2;
import com.calldorado.ad.data_models.AdProfileList;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.configs.Configs;
import com.calldorado.ui.settings.data_models.Setting;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallerIdRulesTest {
    /**
     * Preferences, broadcasts and listeners in every test go through this one Robolectric
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void googleNoFillIsNoFillAndOtherErrorsAreReported() {
        // Collects the strings passed to onFailed in call order, so the last assertion checks both
        // how many failures were reported and their order.
        List<String> failures = new ArrayList<>();
        BiddingBannerAdLoader loader = new BiddingBannerAdLoader(app, new AdProfileModel());
        loader.setEventListener(new AdLoader2.EventListener() {
            @Override public void onLoaded() { }
            @Override public void onFailed(String error) { failures.add(error); }
        });
        // The listener wraps the loader, so its results are read from the loader's errorType field
        // and from the event listener above.
        AdLoaderListener listener = new AdLoaderListener(app, loader);

        // A no-fill code should set ERROR_NO_FILL, and no broadcast so far may carry event
        // "waterfall_nofill_error".
        listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill"));
        assertEquals(AdEventTracker.AdErrorType.ERROR_NO_FILL, loader.errorType);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> "waterfall_nofill_error".equals(i.getStringExtra("event"))));

        // Broadcasts recorded by the shadow accumulate. Because the earlier noneMatch passed, the
        // anyMatch below shows that this non-no-fill failure sent the broadcast.
        listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network"));
        assertEquals(AdEventTracker.AdErrorType.ERROR_GENERIC, loader.errorType);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "waterfall_nofill_error".equals(i.getStringExtra("event"))));
        // Both failures reach onFailed whatever their classification, first the no-fill one and
        // then the network one.
        assertEquals("[No fill, Network]", failures.toString());
    }

    @Test
    public void pagerListStoresEachItemOnce() throws Exception {
        // "news" is the key under which the list is stored in the "cdo_pager" preferences file, as
        // the JSON read below shows.
        PagerList list = new PagerList(app, "news");
        list.add(new PagerItem("First", 1L, 0xFF0000, 1, false));
        list.add(new PagerItem("Second", 2L, 0x00FF00, 2, false));

        // The stored JSON array holds exactly two entries after two adds, so saving the list does
        // not duplicate earlier items.
        assertEquals(2, new JSONArray(app.getSharedPreferences("cdo_pager", 0).getString("news", "")).length());
        // A second instance with the same key starts from what the first one saved.
        PagerList loaded = new PagerList(app, "news");
        assertEquals(2, loaded.size());
        // After reloading, the item added last is at index 0.
        assertEquals("Second", loaded.get(0).getTitle());
    }

    @Test
    public void developerSettingsReplaceTheClientSettingsAndStartASync() {
        // The configuration object the dev-settings applier is expected to change.
        Configs configs = CalldoradoApplication.d(app).q();
        // Stores a Setting with all ten flags true, so the value read back through q().j() starts
        // as true.
        configs.j().x(new Setting(true, true, true, true, true, true, true, true, true, true), null);
        // Read before applying, so the increase by exactly one can be checked.
        int timeId = configs.c().k2();

        // The intent targets another package, so nothing may change and q().j() stays true.
        DevSettingsApplier.applyDevSettings(app, new Intent().setPackage("elsewhere").putExtra("missed_call", false));
        assertTrue(configs.j().q().j());

        // With the app's own package the settings apply: q().j() turns false, flag id becomes 3,
        // timeId grows by one and "upgrade_i5J" in "cdo_stats" becomes 1.
        DevSettingsApplier.applyDevSettings(app, new Intent().setPackage(app.getPackageName()).putExtra("missed_call", false));
        assertEquals(false, configs.j().q().j());
        assertEquals(3, configs.j().flag.getId());
        assertEquals(timeId + 1, configs.c().k2());
        assertEquals(1, app.getSharedPreferences("cdo_stats", 0).getInt("upgrade_i5J", 0));
    }

    @Test
    public void phoneStateKeepsTheNumberWithoutQuotesAfterSaveAndLoad() {
        // Both the raw number and the formatted one are set, so each can be checked after the
        // round trip.
        PhoneStateData state = new PhoneStateData(app);
        state.setPhoneNumber("+4512345678");
        state.setFormattedNumber("+45 12 34 56 78");

        // Round trip through the string form, which must give back the numbers exactly and with no
        // quote characters.
        PhoneStateData loaded = PhoneStateData.fromString(state.toString(), app);

        assertEquals("+4512345678", loaded.getPhoneNumber());
        assertEquals("+45 12 34 56 78", loaded.getFormattedNumber());
        // A new instance built from the context alone also reports the number, so setPhoneNumber
        // keeps it beyond this object.
        assertEquals("+4512345678", new PhoneStateData(app).getPhoneNumber());
    }

    @Test
    public void interstitialWaterfallTriesEachProfileInTurn() {
        // Profile order is the waterfall order. The first profile has an empty unit id, and the
        // second has a unit id.
        AdProfileList profiles = new AdProfileList();
        profiles.add(profile("dfp", ""));
        profiles.add(profile("facebook", "fb_interstitial"));
        // The zone name must match the name passed to the loader.
        AdZone zone = new AdZone("aftercall_interstitial");
        zone.setAdProfileList(profiles);
        // Adding the zone to the container's zone list is what lets the loader find it by name.
        CalldoradoApplication.d(app).getAdContainer().getZoneList().add(zone);
        // Records listener callbacks in order. "[loaded]" alone means the failed first profile is
        // not reported to the listener.
        List<String> heard = new ArrayList<>();

        new InterstitialSerialLoader(app, "aftercall_interstitial", new InterstitialStatusListener() {
            @Override public void onInterstitialLoaded() { heard.add("loaded"); }
            @Override public void onInterstitialFailed() { heard.add("failed"); }
        }).load();
        // Runs callbacks posted to the main looper so that the outcome is recorded before the
        // assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // the empty Google unit gets no fill, so the waterfall moves on to Facebook, which fills
        assertEquals("[loaded]", heard.toString());
    }

    /**
     * Sets only provider and adUnitId; every other field of the model keeps its default.
     */
    private static AdProfileModel profile(String provider, String unit) {
        AdProfileModel profile = new AdProfileModel();
        profile.provider = provider;
        profile.adUnitId = unit;
        return profile;
    }
}
