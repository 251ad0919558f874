/*
 * Walks a directory tree for files and folders whose names contain a query, ignoring case, and
 * writes each match as a row into the content provider chosen by targetUri. A caller sets the
 * query and target URI, clears old rows with deleteResults, sets startTime when a timeout is used,
 * then calls search on the root. Each match goes through nameFilter and then insertResult, which
 * also counts it against maxResults. When the root is not external storage, the walk then covers
 * external storage too.
 */
package app.mediabrowser;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.app.filemanager.R;
import com.application.filemanager.custom.SearchResultsProvider;

import java.io.File;
import java.io.FilenameFilter;

public class FileSearcher {
    /**
     * Example: query "Pic" accepts "my_pictures.jpg" because both sides are lower-cased before the
     * contains test; with no query set nothing matches.
     */
    public FilenameFilter nameFilter=new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            if (query == null) {
                return false;
            }
            return filename.toLowerCase().contains(query.toLowerCase());
        }
    };
    public Context context;
    public Uri targetUri;
    public File rootDir;
    public String query;
    /**
     * Compared with System.nanoTime; the constructor leaves it at 0, so the caller sets it before
     * search when timeoutNanos is positive.
     */
    public long startTime;
    public long timeoutNanos;
    public int resultCount;
    public int maxResults;

    public FileSearcher(Context context2) {
        this.rootDir = Environment.getExternalStorageDirectory();
        this.resultCount = 0;
        // -1 turns off both the result cap and the timeout, since search checks each one only when
        // it is positive.
        this.maxResults = -1;
        this.timeoutNanos = -1;
        this.context = context2;
    }

    public int deleteResults() {
        this.resultCount = 0;
        return this.context.getContentResolver().delete(this.targetUri, null, null);
    }

    public final void insertResult(File f) {
        this.resultCount++;
        ContentValues values = new ContentValues();
        // The target is compared by reference with the two providers' static URIs, so the caller
        // must pass those exact objects; any other URI inserts an empty row.
        if (this.targetUri == SearchResultsProvider.contentUri) {
            values.put("NAME", f.getName());
            values.put("PATH", f.getAbsolutePath());
        } else if (this.targetUri == SearchSuggestProvider.suggestUri) {
            values.put("suggest_icon_1", Integer.valueOf(f.isDirectory() ? R.drawable.ic_launcher_folder : R.drawable.ic_launcher_file));
            values.put("suggest_text_1", f.getName());
            values.put("suggest_text_2", f.getAbsolutePath());
            values.put("suggest_intent_data", f.getAbsolutePath());
        }
        this.context.getContentResolver().insert(this.targetUri, values);
    }

    // true when file's path begins with ancestor's path
    public final boolean isUnderDirectory(File ancestor, File file) {
        return file.getAbsolutePath().startsWith(ancestor.getAbsolutePath());
    }

    public void search(File startDir) {
        // Once the cap is hit every later call returns here, so the parent's loop over sibling
        // folders adds nothing more.
        if (this.maxResults > 0 && this.resultCount >= this.maxResults) {
            return;
        }
        try {
            if (startDir != null && startDir.exists() && startDir.listFiles() != null) {
                for (File f : startDir.listFiles(this.nameFilter)) {
                    insertResult(f);
                    // The timeout is checked only after a match is inserted, so a folder with no
                    // matches never stops on timeout.
                    if ((this.maxResults > 0 && this.resultCount >= this.maxResults)
                            || (this.timeoutNanos > 0 && System.nanoTime() - this.startTime > this.timeoutNanos)) {
                        return;
                    }
                }
            }
            if (startDir != null && startDir.exists() && startDir.listFiles() != null) {
                for (File dir : startDir.listFiles()) {
                    // Folders whose path is a prefix of rootDir's path are skipped, so the
                    // external storage pass does not enter the root, or any folder above it,
                    // again.
                    if (dir.isDirectory() && dir.canRead() && !isUnderDirectory(dir, this.rootDir)) {
                        search(dir);
                    }
                }
            }
            // Example: rootDir /storage/emulated/0/Download is searched first, then external
            // storage /storage/emulated/0, whose Download child is skipped by the prefix test
            // above.
            if (startDir != null && startDir.equals(this.rootDir) && !this.rootDir.equals(Environment.getExternalStorageDirectory())) {
                search(Environment.getExternalStorageDirectory());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void setQuery(String s) {
        this.query = s;
    }

    public void setRootDir(File file) {
        this.rootDir = file;
    }

    public void setTargetUri(Uri uri) {
        this.targetUri = uri;
    }
}
