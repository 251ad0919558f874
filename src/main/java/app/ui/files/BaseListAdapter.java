/*
 * Wraps ArrayAdapter for any item type over a given row layout and list, adding an empty bindView
 * hook.
 */
package app.ui.files;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.List;

public class BaseListAdapter<T> extends ArrayAdapter<T> {

    public BaseListAdapter(Context context, int layoutResId, List<T> datas) {
        super(context, layoutResId, datas);
    }

    public void bindView(View view) {

    }

}
