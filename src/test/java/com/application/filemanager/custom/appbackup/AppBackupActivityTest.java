/*
 * Drives the app-backup screen under Robolectric against three installed packages: two user apps
 * and one flagged FLAG_SYSTEM, each backed by a small temp file as its APK. setUp makes async
 * tasks run inline, marks storage as mounted, drops the static database helper and any earlier
 * backup files, then builds the activity and drains the main looper so its lists are loaded. Each
 * test selects rows with tap(), presses buttons or menu items, and then calls idle() so posted
 * work finishes before it checks files on disk and the fragments' items. install() also registers
 * each package's info for the path its backup copy will have, so the archived tab reads that copy
 * back as the same package.
 */
package com.application.filemanager.custom.appbackup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.app.filemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.backup.ui.AppCacheDBHelper;
import app.backup.ui.AppInfo;
import app.backup.ui.ArchivedFragment;
import app.backup.ui.InstalledFragment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppBackupActivityTest {

    ShadowPackageManager packages;
    AppBackupActivity activity;

    @Before
    public void setUp() throws Exception {
        // With Runnable::run, each AsyncTask's background work runs at once on the calling thread,
        // so its results are ready as soon as the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Clearing the static instance keeps a helper built in an earlier test from being reused.
        AppCacheDBHelper.instance = null;
        packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        install("com.example.one", 0, new byte[]{1, 2, 3});
        install("com.example.two", 0, new byte[]{4, 5});
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM, new byte[]{6});
        File backups = new File(AppBackupActivity.backupDirectory);
        // listFiles returns null when the folder does not exist, hence the check; deleting old
        // backups keeps one test's files from showing up in the next.
        if (backups.listFiles() != null) for (File f : backups.listFiles()) f.delete();
        activity = Robolectric.buildActivity(AppBackupActivity.class).setup().get();
        idle();
    }

    void install(String name, int flags, byte[] apk) throws Exception {
        // The temp file's bytes are what a backup must copy, so the copy can be compared byte for
        // byte.
        File file = File.createTempFile(name, ".apk");
        Files.write(file.toPath(), apk);
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = file.getPath();
        packages.installPackage(info);
        // the device's APK parser reads the backup copy as this package
        packages.setPackageArchiveInfo(AppBackupActivity.backupDirectory + "/" + name + ".apk", info);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> names(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo app : apps) names.add(app.getPackageName());
        return names;
    }

    static void tap(ListView list, int position) {
        // getView builds a fresh row for the position, and performItemClick runs the list's item
        // click listener as a tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    @Test
    public void backupCopiesTheApkWhichTheArchivedTabListsAndDeletes() throws Exception {
        InstalledFragment installed = (InstalledFragment) activity.fragments.get(0);
        List<String> listed = names(installed.items);
        assertTrue(listed.toString(), listed.contains("com.example.one") && listed.contains("com.example.two"));
        // The package flagged FLAG_SYSTEM must not appear in the installed list.
        assertFalse(listed.contains("com.example.system"));

        tap(installed.installedList, listed.indexOf("com.example.two"));
        installed.backupButton.performClick();
        idle();
        File backup = new File(AppBackupActivity.backupDirectory, "com.example.two.apk");
        // The backup holds exactly the bytes {4, 5} that setUp gave com.example.two's APK.
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(backup.toPath()));
        // Only the tapped package is backed up.
        assertFalse(new File(AppBackupActivity.backupDirectory, "com.example.one.apk").exists());

        activity.tabArchived.performClick();
        // Robolectric draws no frames, so the pager's scroll (which reloads the tab) does not run
        shadowOf(activity).clickMenuItem(R.id.backupmenu_reload);
        idle();
        ArchivedFragment archived = (ArchivedFragment) activity.fragments.get(1);
        // After the reload, the archived tab lists only the one backup made above.
        assertEquals(List.of("com.example.two"), names(archived.items));

        tap(archived.archivedList, 0);
        archived.restoreButton.performClick();
        // Restore starts an install intent whose data is a content URI under the app's provider
        // authority rather than a file path.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertTrue(install.getData().toString(), install.getData().toString().startsWith("content://com.app.filemanager.provider/"));
        idle();

        tap(archived.archivedList, 0);
        shadowOf(activity).clickMenuItem(R.id.backupmenu_delete);
        idle();
        assertFalse(backup.exists());
        assertTrue(archived.items.isEmpty());
    }

    @Test
    public void backupWithNothingSelectedOnlyAsksForASelection() {
        InstalledFragment installed = (InstalledFragment) activity.fragments.get(0);
        installed.backupButton.performClick();
        idle();
        assertEquals(activity.getString(R.string.pls_select), ShadowToast.getTextOfLatestToast());
        File[] files = new File(AppBackupActivity.backupDirectory).listFiles();
        // The backup folder may not exist at all, so a null listing also counts as no backup.
        assertTrue(files == null || files.length == 0);
    }

    @Test
    public void aRecreatedScreenStillBacksUp() {
        ActivityController<AppBackupActivity> controller = Robolectric.buildActivity(AppBackupActivity.class).setup();
        idle();
        // recreate() destroys the activity and builds a new one, as a configuration change would;
        // the steps below use only the new instance's fragments.
        controller.recreate();
        idle();
        InstalledFragment installed = (InstalledFragment) controller.get().fragments.get(0);
        tap(installed.installedList, names(installed.items).indexOf("com.example.one"));
        installed.backupButton.performClick();
        idle();
        assertTrue(new File(AppBackupActivity.backupDirectory, "com.example.one.apk").exists());
    }
}
