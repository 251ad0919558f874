/*
 * Builds intents that open a file in another app and uses them to add home-screen shortcuts and
 * look up app icons. createOpenIntent is the shared step: createShortcut relies on it for plain
 * files below Android O, and getFileIcon resolves it through PackageManager. createShortcut takes
 * the ShortcutManager pin route on O and later and the legacy launcher broadcast below that.
 */
package app.thumbs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.application.filemanager.folders.FolderActivity;
import com.application.filemanager.folders.MainActivity;
import com.application.utils.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ShortcutHelper {

    public static Intent createOpenIntent(Context ctx, final File file) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setDataAndType(FileProvider.getUriForFile
                                (ctx, ctx.getPackageName() + ".provider", file),
                        FileUtils.getMimeType(file));
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setDataAndType(Uri.fromFile(file), FileUtils.getMimeType(file));
            }
        } catch (final Exception e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(Uri.fromFile(file), "*/*");
        }

        return intent;
    }

    public static void createShortcut(final Context context, final File file)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Intent shortcutIntent;

            ShortcutManager mShortcutManager = context.getSystemService(ShortcutManager.class);

            // On O and later, the shortcut always opens FolderActivity with the path in
            // "directory", even for a plain file.
            shortcutIntent = new Intent(context.getApplicationContext(), FolderActivity.class);
            shortcutIntent.putExtra("directory", file.getAbsolutePath());
            shortcutIntent.setAction(Intent.ACTION_VIEW);

            // Does the device support pinned shortcuts?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                boolean isRequestPinShortcutSupported = mShortcutManager.isRequestPinShortcutSupported();

                if (isRequestPinShortcutSupported) {
                    Bitmap icon = FileUtils.getThumbnail(file, context, true);
                    // The id is always "second_shortcut", and the icon is the file's thumbnail
                    // when one exists, else the icon resource for its file type.
                    ShortcutInfo pinShortcutInfo =
                            new ShortcutInfo.Builder(context, "second_shortcut")
                                    .setShortLabel(file.getName())
                                    .setIcon(icon != null ? Icon.createWithBitmap(icon)
                                            : Icon.createWithResource(context, FileUtils.getFileIconResource(file)))
                                    .setIntent(shortcutIntent)
                                    .build();
                    // setDynamicShortcuts replaces the app's whole dynamic set, leaving this one
                    // shortcut; the pin request then asks the launcher to place it, with no result
                    // callback.
                    mShortcutManager.setDynamicShortcuts(Arrays.asList(pinShortcutInfo));

                    mShortcutManager.requestPinShortcut(pinShortcutInfo, null);
                    System.out.println("added_to_homescreen");
                } else {
                    System.out.println("failed_to_add");
                }
            }
        } else {
            final Intent intent;

            // Below O a folder opens in MainActivity with its path in "directory"; any other file
            // opens through an ACTION_VIEW intent for its MIME type.
            if (file.isDirectory()) {
                intent = new Intent(context.getApplicationContext(), MainActivity.class);
                intent.putExtra("directory",
                        file.getAbsolutePath());
                System.out.println("<<<checking IntentUtils." +
                        "createShortcut() " + file.getAbsolutePath());
            } else {
                intent = createOpenIntent(context, file);
            }

            final Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, file.getName());
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON,
                    FileUtils.getThumbnail(file, context, true));

            // The legacy launcher install action; the extras carry the target intent, the file
            // name as label and the thumbnail as icon.
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            context.sendBroadcast(addIntent);
        }
    }

    /**
     * Returns the first non-null icon among the activities that can open the file, or null when
     * none can or none has an icon.
     */
    public static Drawable getFileIcon(final File file, final Context context) {
        final List<ResolveInfo> activities = queryActivitiesForFile(file, context);
        final PackageManager pm = context.getPackageManager();

        for (final ResolveInfo ri : activities) {
            final Drawable icon = ri.loadIcon(pm);
            if (icon != null) {
                return icon;
            }
        }

        return null;
    }

    public static List<ResolveInfo> queryActivitiesForFile(final File file, Context context) {
        return queryIntentActivities(createOpenIntent(context, file), context);
    }

    public static List<ResolveInfo> queryIntentActivities(final Intent intent, final Context context) {
        // Flags 0 means no filtering such as MATCH_DEFAULT_ONLY, so activities without the DEFAULT
        // category are included too.
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

}
