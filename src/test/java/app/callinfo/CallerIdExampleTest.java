/*
 * Runs each CallerIdExample flow under Robolectric and checks what reaches the app side: the
 * intent a manual search starts, initials on a contact without a photo, stored settings and their
 * permission flags, texts per language, the after-call ad loader, and ad reports sent to a local
 * HttpServer. Async work is made visible by idling the main looper, by running AsyncTask work
 * inline, or by polling the report database with short sleeps.
 */
package app.callinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.calldorado.ad.AdLoader2;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.network.db.CustomReportingDatabase;
import com.calldorado.search.manual_search.CDOSearchProcessListener;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
// The app's own Application class belongs to the start of the app; the SDK core's part needs none.
@Config(application = Application.class)
// BitmapFactory answers a missing photo stream with null, as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallerIdExampleTest {
    /**
     * Robolectric's application instance for the current test; every flow below gets it as its
     * Context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manualSearchOpensTheAfterCallScreenWithTheNumber() {
        List<String> heard = new ArrayList<>();
        // Each callback appends a line, so the list shows both which callbacks came and in what
        // order.
        CallerIdExample.manualSearch(app, "+4512345678", new CDOSearchProcessListener() {
            @Override public void r() { heard.add("started"); }
            @Override public void s(boolean success) { heard.add("success " + success); }
            @Override public void z0(String error) { heard.add(error); }
        });

        // getNextStartedActivity hands back the intent the search started and removes it, so the
        // later checks only see new starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CallerIdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("SearchManager", intent.getStringExtra("from"));
        assertTrue(intent.getBooleanExtra("manualSearch", false));
        assertEquals("+4512345678", intent.getStringExtra("searchNumber"));
        assertTrue(intent.getBooleanExtra("triggerAcFromHost", false));
        // The start callback must come before the success callback, and no error callback may
        // come.
        assertEquals("[started, success true]", heard.toString());

        // A failed search opens the screen only when the server had no result.
        ManualSearchManager.getInstance(app).onSearchFailed("ERROR_NETWORK");
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        ManualSearchManager.getInstance(app).onSearchFailed("ERROR_SERVER_NO_RESULT");
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aContactWithoutPhotoShowsItsInitials() {
        // The name is added before the provider is registered under the contacts authority.
        FakeContactsProvider.names.add("Jane Doe");
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // AsyncTask work runs inline on the calling thread, so the contact lookup finishes inside
        // avatar().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        boolean[] fallback = {false};

        ContactAvatarView avatar = CallerIdExample.avatar(app, "Jane Doe", new ContactAvatarView.AvatarListener() {
            @Override public void onPhotoLoaded(View view) { }
            @Override public void onFallback() { fallback[0] = true; }
        });
        // Runs what the lookup posted to the main thread, including the fallback callback.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(fallback[0]);
        // "Jane Doe" is expected to give the initials "J.D".
        assertEquals("J.D", ((InitialsDrawable) avatar.getImageView().getDrawable()).getText());

        // The unknown-caller text gets the placeholder, not letters.
        avatar.showInitials(LocalizedStringsProvider.getForCurrentLocale(app).unknownCallerLabel, 0);
        assertFalse(avatar.getImageView().getDrawable() instanceof InitialsDrawable);
    }

    @Test
    public void settingsAreSavedAndLoadedWithFlagsFromPermissions() {
        // Only READ_PHONE_STATE is granted here; the flags read below come from applyPermissions
        // under that grant.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        CallerIdExample.settings(app, false);

        SettingsList stored = SettingsList.load(app);
        // The stored list is expected to hold nine settings.
        assertEquals(9, stored.size());
        SettingItem missed = stored.findByKey(new SettingKey("MissedCalls"));
        assertFalse(missed.isEnabled());
        // Turning missed calls off leaves that setting unflagged.
        assertFalse(missed.isFlagged());
        assertEquals(1, stored.findByKey(new SettingKey("Contacts")).getFlag().getValue());
        // Changing the missed-call setting leaves CompletedCalls enabled.
        assertTrue(stored.findByKey(new SettingKey("CompletedCalls")).isEnabled());
    }

    @Test
    public void stringsFollowTheChosenLanguageAndFallBackToEnglish() {
        assertEquals("Annuller", CallerIdExample.strings(app, "da").cancelLabel);
        assertEquals("Dette opkald", CallerIdExample.strings(app, "da").thisCallLabel);
        assertEquals("Zrušiť", CallerIdExample.strings(app, "sk").cancelLabel);
        assertEquals("Batal", CallerIdExample.strings(app, "ms").cancelLabel);
        // An unknown code such as "xx" is expected to fall back to the English texts.
        assertEquals("Cancel", CallerIdExample.strings(app, "xx").cancelLabel);
        // Puts the language setting back to null, which follows the device.
        CallerIdExample.strings(app, null);
    }

    @Test
    public void aDfpAfterCallAdLoadsOrTellsItsListenerItFailed() {
        List<String> heard = new ArrayList<>();
        AdLoader2.EventListener listener = new AdLoader2.EventListener() {
            @Override public void onLoaded() { heard.add("loaded"); }
            @Override public void onFailed(String error) { heard.add("failed"); }
        };
        AdProfileModel profile = new AdProfileModel();
        profile.provider = "dfp";
        profile.adUnitId = "unit-1";
        AdLoader2 loader = CallerIdExample.afterCallAd(app, profile, listener);
        // The same profile is reused with an empty ad unit id, and the second loader is expected
        // to fail.
        profile.adUnitId = "";
        CallerIdExample.afterCallAd(app, profile, listener);
        shadowOf(Looper.getMainLooper()).idle();

        // After idling, the first loader has reported loaded and the second failed, in that order.
        assertEquals("[loaded, failed]", heard.toString());
        assertTrue(loader.isAdLoaded());
        // The loaded ad view is expected to hold exactly one child.
        assertEquals(1, loader.getAdView().getChildCount());
    }

    @Test
    public void storedReportsAreSentAndDeletedOnceAccepted() throws Exception {
        List<String> received = new ArrayList<>();
        // Each handled request releases one permit, so the test can wait for each request on its
        // own.
        Semaphore requests = new Semaphore(0);
        // Port 0 lets the system choose a free port, which is read back when building baseUrl.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1", exchange -> {
            received.add(read(exchange.getRequestBody()));
            // The first batch is refused, the second accepted.
            byte[] reply = "{}".getBytes(StandardCharsets.UTF_8);
            // The status is chosen after this body was added, so received.size() is 1 only while
            // handling the first request.
            exchange.sendResponseHeaders(received.size() == 1 ? 500 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(reply); }
            requests.release();
        });
        server.start();
        try {
            CallerIdExample.report(app, "http://127.0.0.1:" + server.getAddress().getPort(),
                    new AdEvent("dfp", "ad_click", null, null, "unit-1", 1),
                    new AdEvent("facebook", "ad_failed", 1001, "No Fill", "unit-2", 2));
            // Waits up to ten seconds for the first, refused batch.
            assertTrue(requests.tryAcquire(10, TimeUnit.SECONDS));
            // After the refusal both reports are expected to stay in the database with status
            // AVAILABLE.
            List<CustomReport> kept = waitForStatus(ReportStatus.AVAILABLE);
            assertEquals(2, kept.size());

            // A second dispatch resends the stored reports; this time the server answers 200.
            ReportingSender.dispatchPending(app);
            assertTrue(requests.tryAcquire(10, TimeUnit.SECONDS));
            // The second body is a JSON array of both reports in insertion order, so the click
            // comes first and "unit-2" second.
            JSONArray sent = new JSONArray(received.get(1));
            assertEquals(2, sent.length());
            assertEquals("ad_click", sent.getJSONObject(0).getJSONObject("ad").getString("event"));
            assertEquals("unit-2", sent.getJSONObject(1).getJSONObject("ad").getString("unitId"));
            // Reports the server accepted are expected to be deleted from the database.
            waitUntilNoReports();
        } finally {
            // Stops the server even when an assertion fails, so its port and thread do not outlive
            // the test.
            server.stop(0);
        }
    }

    private List<CustomReport> waitForStatus(ReportStatus status) throws InterruptedException {
        List<CustomReport> all = CustomReportingDatabase.get(app).dao().getAll();
        // Polls up to 100 times with 50 ms sleeps, about five seconds, idling the main looper
        // between reads; the last list is returned even if some statuses still differ.
        for (int i = 0; i < 100 && all.stream().anyMatch(r -> r.getEventStatus() != status); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            all = CustomReportingDatabase.get(app).dao().getAll();
        }
        return all;
    }

    private void waitUntilNoReports() throws InterruptedException {
        // The same five-second polling budget, then asserts that the report table is empty.
        for (int i = 0; i < 100 && !CustomReportingDatabase.get(app).dao().getAll().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(CustomReportingDatabase.get(app).dao().getAll().isEmpty());
    }

    /**
     * Reads the whole request body and decodes it as UTF-8.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }
}
