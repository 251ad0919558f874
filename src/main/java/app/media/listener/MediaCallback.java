/*
 * Callbacks for reporting per-category file counts and sizes, chosen files, and position changes.
 */
package app.media.listener;

import java.io.File;
import java.util.ArrayList;

public interface MediaCallback {
  void onProgressUpdated(int categoryCode, int fileCount,long totalSize);
  void onFilesChosen(ArrayList<File> files,int categoryCode,String formattedSize);
  void onPositionChanged(int position);
}
