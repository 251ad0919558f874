/*
 * Tests the notification click path. clickThrough creates MapperActivity with click_type and
 * click_value, then checks that it starts the splash class by name and finishes. The two extras
 * are then copied into a DashboardActivity intent, and clickThrough returns whatever the dashboard
 * starts during create(). A deeplink to app_backup must open AppBackupActivity, and a url must
 * give ACTION_VIEW with that url as its data.
 */
package engine.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.application.filemanager.folders.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapperActivityTest {

    // MapperActivity hands the click to the splash; the dashboard, at the end of the launch, opens it.
    private Intent clickThrough(String clickType, String clickValue) {
        Intent click = new Intent(RuntimeEnvironment.getApplication(), MapperActivity.class)
                .putExtra("click_type", clickType).putExtra("click_value", clickValue);
        // Only create() runs, so the splash must be started from onCreate alone.
        MapperActivity mapper = Robolectric.buildActivity(MapperActivity.class, click).create().get();
        Intent splash = shadowOf(mapper).getNextStartedActivity();
        assertEquals("com.application.firebase.SplashActivityV3", splash.getComponent().getClassName());
        assertTrue(mapper.isFinishing());

        // The splash itself is not built; its two extras go straight into the dashboard intent.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)
                .putExtra("click_type", splash.getStringExtra("click_type"))
                .putExtra("click_value", splash.getStringExtra("click_value"));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, launch).create().get();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void aDeeplinkToAppBackupOpensTheAppBackupScreen() {
        Intent opened = clickThrough("deeplink", "app_backup");
        assertEquals("com.application.filemanager.custom.appbackup.AppBackupActivity",
                opened.getComponent().getClassName());
    }

    @Test
    public void aUrlOpensThatLink() {
        Intent opened = clickThrough("url", "https://example.org/page");
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // getDataString must give back the url exactly as it was passed in.
        assertEquals("https://example.org/page", opened.getDataString());
    }
}
