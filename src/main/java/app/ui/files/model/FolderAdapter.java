/*
 * Adapts a list of ClickableItem implementations to the drawer's folder rows. A row layout is
 * inflated only when no view is recycled, and each item supplies its own subtitle and icon.
 */
package app.ui.files.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.filemanager.R;
import com.application.filemanager.folders.MainActivity;

import java.util.List;

/**
 * The drawer's list of favourite folders: name, subtitle and icon of each entry.
 */
public class FolderAdapter extends ArrayAdapter<FolderAdapter.ClickableItem> {

    /** An entry that shows itself and acts on a tap in the folder browser. */
    public interface ClickableItem {
        /**
         * Takes a context so that an item can resolve string resources for its second line.
         */
        CharSequence getSubTitle(Context context);

        boolean onClicked(MainActivity activity);

        int getViewType();

        void setImageToView(ImageView imageView);
    }

    /**
     * The unchecked cast lets callers pass a list of any ClickableItem subtype; the adapter reads
     * items only through the interface.
     */
    public FolderAdapter(Context context, List<? extends ClickableItem> items) {
        super(context, R.layout.list_item_folder, (List<ClickableItem>) items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its layout, and all three of its fields are set again below, so no
        // text or icon from another item remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_folder, parent, false);
        }
        // The title comes from the item's toString, so an item that doesn't override it shows
        // Object's default text.
        ClickableItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.folder_name)).setText(item.toString());
        ((TextView) convertView.findViewById(R.id.folder_subtitle)).setText(item.getSubTitle(getContext()));
        item.setImageToView((ImageView) convertView.findViewById(R.id.folder_icon));
        return convertView;
    }
}
