/*
 * Static file helpers: one turns a millisecond timestamp into "Today" or a "day Month year" label,
 * one removes a file's row from the external MediaStore files table by path, and one shares a file
 * through the app's FileProvider with a chooser. formatDateLabel relies on isSameDay; the other
 * methods stand alone.
 */
package app.fetch;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import androidx.core.content.FileProvider;

import com.app.filemanager.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FileUtils2 {

    /**
     * Takes epoch milliseconds as a decimal string; a non-numeric value makes Long.parseLong throw
     * NumberFormatException.
     */
    public static String formatDateLabel(String timestamp) {
        String dateToday = Long.toString(System.currentTimeMillis());
        String dt = "";
        // "Today" means the same calendar year and day of year in the device time zone, not within
        // the last 24 hours.
        boolean sameDay = isSameDay(timestamp, dateToday);
        if (sameDay == false) {
            dt = DateFormat.format("dd/MM/yyyy", Long.parseLong(timestamp)).toString();
        } else {
            dt = "Today";
        }

        if (dt != "Today") {
            // For "07/09/yyyy" the parts are "07", "09" and the year, so the month becomes "Sept"
            // and the label "07 Sept" followed by the year.
            String[] parts = dt.split("/");
            String str;
            String month;
            String[] parts2 = parts[1].split("/");
            str = parts2[0].toString();

            if (str.equals("01")) {
                month = "Jan";
            } else if (str.equals("02")) {
                month = "Feb";
            } else if (str.equals("03")) {
                month = "March";
            } else if (str.equals("04")) {
                month = "April";
            } else if (str.equals("05")) {
                month = "May";
            } else if (str.equals("06")) {
                month = "June";
            } else if (str.equals("07")) {
                month = "July";
            } else if (str.equals("08")) {
                month = "Aug";
            } else if (str.equals("09")) {
                month = "Sept";
            } else if (str.equals("10")) {
                month = "Oct";
            } else if (str.equals("11")) {
                month = "Nov";
            } else if (str.equals("12")) {
                month = "Dec";
            } else {
                month = null;
            }

            dt = parts[0] + " " + month + " " + parts[2];
        }
        return dt;
    }

    public static boolean deleteFromMediaStore(ContentResolver resolver, File file) {
        String canonicalPath;
        // The canonical path resolves links and ".." and is tried first; if resolving fails the
        // absolute path is used instead.
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }

        Uri uri = MediaStore.Files.getContentUri("external");
        // Deletes every row of the external files table whose DATA column equals the path; result
        // is the number of rows removed.
        int result = resolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
        System.out.println("<<<checking GalleryActivity.deleteFileFromMediaStore() " + result);
        // With no match, a second try with the absolute path runs only when it differs from the
        // canonical one, and it counts as success only when exactly one row is removed.
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                result = resolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
                System.out.println("<<<checking GalleryActivity.deleteFileFromMediaStore() " + result);
                return result == 1;
            }
            return false;
        }
        return true;
    }

    public static boolean isSameDay(String dateToDeduce, String dateToday){
        Date due = new Date(Long.parseLong(dateToDeduce));
        Date today = new Date(Long.parseLong(dateToday));

        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy HH:mm");
        sdf.format(due);
        sdf.format(today);

        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();

        date1.setTime(due);
        date2.setTime(today);
        // Calendar.getInstance() uses the default time zone, so two instants minutes apart on
        // either side of local midnight give false.
        boolean a = (date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
                date1.get(Calendar.DAY_OF_YEAR) == date2.get(Calendar.DAY_OF_YEAR));
        return a;
    }

    public static void shareFile(Activity activity, Uri uri) {
        // The authority is the package name plus ".provider"; getUriForFile throws
        // IllegalArgumentException if the file lies outside that provider's configured paths, and
        // the path is taken from uri.getPath().
        Uri path1 = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(uri.getPath()));
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The read grant lets the chosen app open the content Uri without a storage permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        intent.putExtra(Intent.EXTRA_TEXT, "Download this "+activity.getResources().getString(R.string.app_name)+" from https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, path1);
        // createChooser shows the app picker titled "Share" every time, even if a default handler
        // exists.
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

}
