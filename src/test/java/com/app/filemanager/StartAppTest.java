package com.app.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command: `mvn -B test -Dtest=StartAppTest` starts the manifest's Application and its
 * launcher intent as a tap on the icon would, runs until a screen waits for the user, prints that
 * screen's activity and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherStartsFromTheManifest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the Application named in the manifest.
        assertTrue(app instanceof FileManagerApplication);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Activity screen = runUntilWaiting(app, launch);

        System.out.println("Start screen: " + screen.getClass().getName());
        File png = new File("target/start-screen.png");
        savePng(screen, png);
        System.out.println("Saved " + png.getAbsolutePath());
        // The run must end waiting on the launcher activity itself.
        assertEquals(launch.getComponent().getClassName(), screen.getClass().getName());
        assertTrue(png.length() > 0);
    }

    /** Starts the intent's activity, then each activity that it starts, until none follows. */
    public static Activity runUntilWaiting(Application app, Intent intent) throws Exception {
        Activity current = null;
        // An intent for another app's screen (settings, say) ends the run too.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
            // Timers of up to ten seconds (ad callbacks, the splash's fallbacks) run here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            // When null, no further screen was started and this one waits for the user.
            intent = shadowOf(app).getNextStartedActivity();
        }
        return current;
    }

    static void savePng(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The size comes from the layout done in setup. A zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
