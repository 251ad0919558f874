/*
 * Wraps the default shared preferences with typed getters and setters for a few keys. One editor
 * is created in the constructor and shared by every setter, and each setter commits at once.
 */
package app.media.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefStore {

  public SharedPreferences prefs;
  public SharedPreferences.Editor editor;

  public PrefStore(Context context) {
    setPrefs(PreferenceManager.getDefaultSharedPreferences(context));
    editor = getPrefs().edit();
  }

  public final SharedPreferences getPrefs() {
    return prefs;
  }

  public final void setPrefs(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  /**
   * Returns 5000 when the key has never been written.
   */
  public long getTime() {return prefs.getLong("time_key", 5000);}

  public int getSelectedPos() {return getPrefs().getInt("_selected_pos", 0);}

  public void setSelectedPos(int selectedPos) {
    editor.putInt("_selected_pos", selectedPos);
    // commit writes to disk synchronously and blocks the calling thread until it is done.
    editor.commit();
  }

  public void setDummyDownload(boolean downloadBool) {
    editor.putBoolean("dummmydownload", downloadBool);
    editor.commit();
  }
  public void setDownloadEnabled(boolean downloadBool) {
    editor.putBoolean("downloadbool", downloadBool);
    editor.commit();
  }


  }
