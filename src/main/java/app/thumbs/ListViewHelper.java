/*
 * Holds a static attach hook taking an AbsListView and its Activity.
 */
package app.thumbs;

import android.app.Activity;
import android.widget.AbsListView;

public class ListViewHelper {

    public static void attach(final AbsListView list, final Activity activity) {
    }

}
