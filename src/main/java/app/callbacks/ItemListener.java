/*
 * Callback for a view clicked at a given position, or a view whose string value changed.
 */
package app.callbacks;

import android.view.View;

public interface ItemListener {
    void onItemClick(View view, int position);
    void onValueChanged(View view, String value);
}
