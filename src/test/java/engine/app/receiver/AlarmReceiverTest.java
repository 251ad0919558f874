/*
 * Tests FirebaseAlarmReceiver and TopicAlarmReceiver against a local NotificationServer. setUp
 * starts the server and puts its url in the push.server.url system property; tearDown clears the
 * property and stops the server. Each test stores JSON replies under request ids with server.put
 * and stores an id through DeviceInfo. It then sends the broadcast and polls the main looper for a
 * posted notification or a started activity. Types 1, 2, 3 and 5 must give notifications, type 4
 * must start NotificationTypeFour, and an unknown id or type 6 must give nothing.
 */
package engine.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.app.filemanager.R;

import java.util.function.Supplier;

import app.promo.data.DeviceInfo;
import app.promo.network.NotificationServer;
import engine.app.fcm.NotificationTypeFour;
import engine.app.ui.MapperActivity;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    private NotificationServer server;
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        server = new NotificationServer(0);
        server.start();
        // The property is set before any broadcast is sent and cleared in tearDown, so that later
        // tests don't see it.
        System.setProperty("push.server.url", server.url());
        app = RuntimeEnvironment.getApplication();
        manager = app.getSystemService(NotificationManager.class);
    }

    @After
    public void tearDown() {
        System.clearProperty("push.server.url");
        server.stop();
    }

    private static String notification(String type, String header, String footer, String extra) {
        // Every reply has status "0" and a deeplink click to app_backup. The extra text is pasted
        // raw before the closing brace, so it must start with a comma, e.g. ",\"button1\":{...}".
        return "{\"status\":\"0\",\"type\":\"" + type + "\",\"headertext\":\"" + header
                + "\",\"footertext\":\"" + footer + "\",\"click_type\":\"deeplink\",\"click_value\":\"app_backup\"" + extra + "}";
    }

    // Runs the main looper until the check gives something, for at most 5 s.
    private static <T> T await(Supplier<T> check, int millis) throws InterruptedException {
        // The loop counts only its 10 ms sleeps, so millis 5000 gives at most 500 rounds. Time
        // spent idling is not counted. The sleep lets work outside the main looper move on between
        // idles. A time-out returns null.
        for (int waited = 0; waited < millis; waited += 10) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = check.get();
            if (result != null) return result;
            Thread.sleep(10);
        }
        return null;
    }

    private Notification shownAfterBroadcast(Class<?> receiver) throws InterruptedException {
        // The cancelAll first means active[0] can only be the notification from this broadcast,
        // not one left from an earlier id in the loop.
        manager.cancelAll();
        app.sendBroadcast(new Intent(app, receiver));
        StatusBarNotification shown = await(() -> {
            StatusBarNotification[] active = manager.getActiveNotifications();
            return active.length > 0 ? active[0] : null;
        }, 5000);
        // The test fails here if nothing appeared within 5000 ms.
        assertNotNull(shown);
        return shown.getNotification();
    }

    @Test
    public void aBroadcastShowsTheNotificationOfItsIdForEachType() throws Exception {
        server.put("1", notification("type1", "Title 1", "Text 1", ""));
        server.put("2", notification("type2", "Title 2", "Text 2", ""));
        server.put("3", notification("type3", "Title 3", "Text 3", ""));
        server.put("5", notification("type5", "Title 5", "Text 5",
                ",\"button1\":{\"status\":\"1\",\"buttontext\":\"Open\",\"click_type\":\"url\",\"click_value\":\"https://example.org\"}"
                        + ",\"button2\":{\"status\":\"0\",\"buttontext\":\"Later\"}"));
        DeviceInfo deviceInfo = new DeviceInfo(app);
        for (String id : new String[]{"1", "2", "3", "5"}) {
            deviceInfo.setFirebaseRequestId(id);
            Notification shown = shownAfterBroadcast(FirebaseAlarmReceiver.class);
            assertEquals("Title " + id, shown.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Text " + id, shown.extras.getString(Notification.EXTRA_TEXT));
            if (id.equals("3")) assertNotNull(shown.contentView);
            // Button1 has status "1" and button2 has status "0", and exactly one action is
            // expected, so only button1 becomes an action.
            if (id.equals("5")) assertEquals(1, shown.actions.length);
        }

        // A type4 reply has a banner_src but no header or footer texts, so the check is for a
        // started activity rather than a notification.
        server.put("4", "{\"status\":\"0\",\"type\":\"type4\",\"banner_src\":\"http://localhost:1/banner.png\","
                + "\"click_type\":\"url\",\"click_value\":\"https://example.org\"}");
        deviceInfo.setFirebaseRequestId("4");
        app.sendBroadcast(new Intent(app, FirebaseAlarmReceiver.class));
        Intent banner = await(() -> shadowOf(app).getNextStartedActivity(), 5000);
        assertNotNull(banner);
        assertEquals(NotificationTypeFour.class.getName(), banner.getComponent().getClassName());
        // The imgsrc and clickvalue extras must carry the reply's banner_src and click_value
        // unchanged.
        assertEquals("http://localhost:1/banner.png", banner.getStringExtra("imgsrc"));
        assertEquals("https://example.org", banner.getStringExtra("clickvalue"));

        // A tap on the banner hands its click pair to MapperActivity.
        NotificationTypeFour screen = Robolectric.buildActivity(NotificationTypeFour.class, banner).setup().get();
        // The click must start MapperActivity with the extras click_type and click_value, and
        // close the banner screen.
        screen.findViewById(R.id.push_banner).performClick();
        Intent click = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapperActivity.class.getName(), click.getComponent().getClassName());
        assertEquals("url", click.getStringExtra("click_type"));
        assertEquals("https://example.org", click.getStringExtra("click_value"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theTopicReceiverAsksForTheTopicId() throws Exception {
        server.put("t7", notification("type1", "Topic title", "Topic text", ""));
        // The server has no reply for "none", so a notification can only come from topic id t7.
        new DeviceInfo(app).setFirebaseRequestId("none");
        new DeviceInfo(app).setTopicRequestId("t7");
        Notification shown = shownAfterBroadcast(TopicAlarmReceiver.class);
        assertEquals("Topic title", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void anIdTheServerDoesNotKnowShowsNothing() throws Exception {
        server.put("1", notification("type1", "Title", "Text", ""));
        server.put("6", notification("type6", "Title", "Text", ""));
        // "unknown" has no stored reply, while "6" has one whose type6 must show nothing.
        for (String id : new String[]{"unknown", "6"}) {
            new DeviceInfo(app).setFirebaseRequestId(id);
            app.sendBroadcast(new Intent(app, FirebaseAlarmReceiver.class));
        }
        // The check gives true or null, so a null result after 1500 ms means no notification
        // appeared.
        assertNull(await(() -> manager.getActiveNotifications().length > 0 ? true : null, 1500));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
