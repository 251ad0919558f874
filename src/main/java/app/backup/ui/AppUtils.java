/*
 * Static helpers for the backup and chooser screens: short toasts, underlined HTML text, size and
 * date strings, drawable-to-PNG conversion, permission list joining, APK install intents, package
 * lookups and mapping numeric backup types to icon and label resources. Apart from the storage
 * path constant they keep no state, so calls can come in any order.
 */
package app.backup.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.app.filemanager.R;
import com.application.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AppUtils {

    /**
     * Computed once when the class is first loaded, from the external storage root, the platform
     * separator and FileUtils.appFolderName.
     */
    public static final String defaultStorageLocation =
            Environment.getExternalStorageDirectory().toString() + File.separator + FileUtils.appFolderName;

    public static void showToast(Context c, String s) {
        // Duration 0 is Toast.LENGTH_SHORT; showToastMessage below behaves the same.
        Toast.makeText(c, s, 0).show();

    }

    public static void showToastMessage(Context c, String s) {
        Toast.makeText(c, s, 0).show();

    }

    public static Spanned formatText(String s) {
        // The text is not escaped, so any markup inside s is parsed together with the underline
        // tags.
        return Html.fromHtml("<u>" + s + "</u>");
    }

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable holding one; otherwise renders
     * it into a new ARGB_8888 bitmap, or returns null if that allocation runs out of memory.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        try {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable.getBitmap() != null) {
                    return bitmapDrawable.getBitmap();
                }
            }
            Bitmap bitmap;
            // Drawables without an intrinsic size, such as a ColorDrawable reporting -1, are drawn
            // into a 1x1 bitmap instead.
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            // Changes the caller's drawable bounds as a side effect, stretching it over the whole
            // bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static String formatDecimal(double d, int precision) {
        // new BigDecimal(double) keeps the exact binary value before HALF_DOWN rounding: 2.25
        // gives "2.2", while 0.15, stored just below 0.15, gives "0.1".
        return new BigDecimal(d).setScale(precision, BigDecimal.ROUND_HALF_DOWN).toString();
    }

    /**
     * Binary units with one decimal: 1572864 gives "1.5MB", 500 gives "0.5KB", and anything under
     * 1048576, including zero or negative sizes, is shown in KB.
     */
    public static String formatSize(long size) {
        if (size >= 1073741824) {
            return formatDecimal((double) size / 1073741824, 1) + "GB";
        } else if (size >= 1048576) {
            return formatDecimal((double) size / 1048576, 1) + "MB";
        } else {
            return formatDecimal((double) size / 1024, 1) + "KB";
        }
    }

    public static String formatDate(long date) {
        // Builds a new formatter on each call, using the default time zone and locale, with
        // zero-padded day and month first.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return sdf.format(calendar.getTime());
    }

    public static String formatDateIso(long date) {
        // Year-first zero-padded form, so results sort correctly as plain strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return sdf.format(calendar.getTime());
    }

    public static int getPermissionColor(int prediction, Context ctx) {
        // Below 10 gives green and 10 through 20 inclusive gives yellow, so 20 is yellow and 21 or
        // more is red.
        if (prediction < 10) {
            return ctx.getResources().getColor(R.color.green_app);
        }
        if (prediction >= 10 && prediction <= 20) {
            return ctx.getResources().getColor(R.color.yellow_app);
        }
        return ctx.getResources().getColor(R.color.red_app);
    }

    public static byte[] bitmapToBytes(Bitmap b) {
        if (b != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return stream.toByteArray();
        }
        // A null bitmap yields a one-byte array holding 0, not an empty array.
        return new byte[1];
    }

    /**
     * Joins with '#' and no trailing separator: {"a","b","c"} gives "a#b#c"; an empty array gives
     * an empty buffer.
     */
    public static StringBuffer joinPermissions(String[] values) {
        StringBuffer buffer = new StringBuffer("");
        for (int i = 0; i < values.length; i++) {
            if (i != values.length - 1) {
                buffer.append(values[i] + "#");
            } else {
                buffer.append(values[i]);
            }
        }
        return buffer;
    }

    /**
     * Numbers entries from 1, one per line, each ending in a newline: {"x","y"} gives
     * "1-x\n2-y\n".
     */
    public static CharSequence formatPermissions(String[] values) {
        StringBuffer buffer = new StringBuffer("");
        for (int i = 0; i < values.length; i++) {
            int i2 = i + 1;
            buffer.append(String.valueOf(i2) + "-" + values[i] + "\n");
        }
        return buffer;
    }

    public static void installApk(Context c, String apkPath) {
        Intent install;
        if (Build.VERSION.SDK_INT >= 24) {
            install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            Uri apkURI = FileProvider.getUriForFile(c,
                    c.getPackageName() + ".provider", new File(apkPath));
            install.setDataAndType(apkURI, "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            Uri apkURI2 = Uri.fromFile(new File(apkPath));
            install = new Intent(Intent.ACTION_VIEW, apkURI2);
            install.setDataAndType(apkURI2, "application/vnd.android.package-archive");
        }
        c.startActivity(install);
    }

    public static boolean isPackageInstalled(Context context, String packagename) {
        try {
            context.getApplicationContext().getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context ct, String pkg) {
        PackageManager pm = ct.getPackageManager();
        try {
            pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isSystemPackage(PackageInfo pInfo) {
        // True when the FLAG_SYSTEM bit is set, which marks apps installed on the system image.
        return ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    public static int getIconRes(int type) {
        switch (type) {
            case 3:
                return R.drawable.ic_cat_message;
            case 8:
                return R.drawable.ic_cat_contact;
            // Types other than 3 and 8 get a transparent drawable.
            default:
                return R.drawable.transp;
        }
    }

    public static int getLabelRes(int type) {
        switch (type) {
            case 2:
                return R.string.backup_calllogs;
            case 3:
                return R.string.backup_sms;
            case 5:
                return R.string.backup_playlist;
            case 6:
                return R.string.backup_settings;
            case 8:
                return R.string.backup_contacts;
            default:
                // Unmapped types fall back to the platform's generic unknown-name string.
                return android.R.string.unknownName;
        }
    }
}
