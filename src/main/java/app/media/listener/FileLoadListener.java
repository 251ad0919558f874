/*
 * Callback interface that receives the list of files a load has produced.
 */
package app.media.listener;

import java.io.File;
import java.util.ArrayList;

public interface FileLoadListener {
    void onFilesLoaded(ArrayList<File> files);
}
