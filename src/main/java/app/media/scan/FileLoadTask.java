package app.media.scan;

import android.os.AsyncTask;

import app.status.StatusUtils;
import app.media.listener.FileLoadListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists the images and videos of a folder, the statuses by default, on a background thread and
 * hands them to the listener on the UI thread, newest first.
 */
public class FileLoadTask extends AsyncTask<Void, Void, ArrayList<File>> {
    private static SimpleDateFormat date = new SimpleDateFormat("MMM dd, yyyy");
    private static SimpleDateFormat time = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
    public FileLoadListener listener;
    /** The folder listed: the statuses unless a caller sets another. */
    public File folder = new File(StatusUtils.getStatusesFolder());

    public FileLoadTask(FileLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public ArrayList<File> doInBackground(Void... voids) {
        ArrayList<File> listItems = new ArrayList<>();
        File directory = folder;
        File[] files = directory.listFiles();

        if (files != null) {
            for (File f : files) {
                // ".jpeg" is matched only in lowercase, and ".mp4" only in lowercase.
                if (f.getName().endsWith(".jpg") || f.getName().endsWith(".JPG") || f.getName().endsWith(".jpeg") || f.getName().endsWith(".mp4")) {
                    if (!listItems.contains(f)) {
                        listItems.add(f);
                    }
                }
            }
        }

        // Sorts ascending by modification time, so onPostExecute has to reverse the list to put
        // the newest first.
        Collections.sort(listItems, new ModifiedTimeComparator());

        return listItems;
    }

    /**
     * An AsyncTask can run only once, so create a new task for each load.
     */
    public void startLoading() {
        execute();
    }

    @Override
    public void onPostExecute(ArrayList<File> result) {
        super.onPostExecute(result);

        // The listener is never called when the result is null.
        if (result != null) {
            // Sorted oldest first; deliver newest first
            Collections.reverse(result);
            listener.onFilesLoaded(result);
        }
    }

    // Modified time comparator
    public class ModifiedTimeComparator implements Comparator<File> {

        @Override
        public int compare(File x, File y) {
            return Long.valueOf(x.lastModified()).compareTo(Long.valueOf(y.lastModified()));
        }
    }
}
