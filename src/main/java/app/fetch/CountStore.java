/*
 * Stores one integer count under "_total_count" in the app's default SharedPreferences, using a
 * single editor made in the constructor.
 */
package app.fetch;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CountStore {
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public CountStore(Context context) {
        this.context = context;
        preferences= PreferenceManager.getDefaultSharedPreferences(context);
        editor= preferences.edit();
    }

    public int getTotalCount(){
        int total=0;
        // Returns 0 when nothing has been stored yet.
        total=preferences.getInt("_total_count",0);
        return total;
    }

    public void setTotalCount(int count){
        editor.putInt("_total_count",count);
        // commit() writes synchronously on the calling thread.
        editor.commit();
    }
}
