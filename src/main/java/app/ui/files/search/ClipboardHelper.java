/*
 * A process-wide singleton holds an ordered set of files and whether they were copied or cut.
 * setFiles replaces both, and paste walks the set in insertion order into a target folder. Copying
 * recurses through directories. A cut first tries a rename and falls back to copying, then
 * deleting the source.
 */
package app.ui.files.search;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import app.media.util.MediaUtils;

/**
 * The files put aside by copy or cut, and the act of pasting them into a folder.
 */
public class ClipboardHelper {

    public enum ClipOperation { Copy, Cut }

    private static ClipboardHelper instance;

    /**
     * LinkedHashSet keeps the selection order and holds a file selected twice only once.
     */
    private final Set<File> files = new LinkedHashSet<>();
    private ClipOperation operation = ClipOperation.Copy;

    /**
     * The context argument is not used; the instance is created lazily on first call.
     */
    public static ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ClipboardHelper();
        }
        return instance;
    }

    public void setFiles(Set<File> selected, ClipOperation operation) {
        files.clear();
        // The caller's set is copied in, so later changes to that set don't reach the clipboard.
        files.addAll(selected);
        this.operation = operation;
    }

    public Set<File> getFiles() {
        return files;
    }

    public ClipOperation getOperation() {
        return operation;
    }

    public boolean isEmpty() {
        return files.isEmpty();
    }

    public void clear() {
        files.clear();
    }

    /**
     * Copies (or moves, for a cut) every clipped file into the folder; returns how many made it.
     * The clipboard keeps its files so that the caller can report them.
     */
    public int paste(File folder) {
        int done = 0;
        for (File file : files) {
            File target = new File(folder, file.getName());
            // Three cases are skipped and not counted: a name that already exists in the folder,
            // pasting a folder into itself, and pasting into one of its own subfolders. Cutting /a
            // into /a/b matches the prefix /a/ and is skipped; /ab does not match and proceeds.
            if (target.exists() || folder.getAbsolutePath().equals(file.getAbsolutePath())
                    || folder.getAbsolutePath().startsWith(file.getAbsolutePath() + File.separator)) {
                continue;
            }
            try {
                // For a cut, a rename is tried first; when it returns false, the copy-then-delete
                // path below runs.
                if (operation == ClipOperation.Cut && file.renameTo(target)) {
                    done++;
                    continue;
                }
                copy(file, target);
                if (operation == ClipOperation.Cut) {
                    // The source is deleted only after the copy returned without an exception.
                    MediaUtils.deleteRecursively(file);
                }
                done++;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return done;
    }

    private static void copy(File source, File target) throws IOException {
        if (source.isDirectory()) {
            // mkdirs returns false if the directory already exists, and that throws, which aborts
            // the whole top-level item.
            if (!target.mkdirs()) throw new IOException("Cannot create " + target);
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) copy(child, new File(target, child.getName()));
            }
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            // Both streams are closed when the try block exits, even if a read or write throws.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        }
    }
}
