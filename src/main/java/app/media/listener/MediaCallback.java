package app.media.listener;

import java.io.File;
import java.util.ArrayList;

/**
 * A listener for progress, chosen files and position changes.
 */
public interface MediaCallback {
  void onProgressUpdated(int totalCount, int currentPosition,long totalsize);
  void onFilesChosen(ArrayList<File> templatechs,int position,String metadata);
  void onPositionChanged(int position);
}
