/*
 * Shows backed-up APK entries through an AppBackupAdapter and lets the user check rows to restore
 * (install) or delete them. Check states live in the adapter; getSelectedApps copies them into a
 * list and records their positions in selectedPositions, which markRowsArchived later uses to
 * relabel visible rows. The host activity must implement TabSwitcher, and switching to tab 1
 * serves as the reload for this list. onAttach creates the adapter before onCreateView attaches it
 * to the ListView.
 */
package app.backup.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.filemanager.R;
import com.application.filemanager.custom.appbackup.AppBackupActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ArchivedFragment extends Fragment implements View.OnClickListener {

    public AppBackupAdapter adapter;
    public List<Boolean> checkedStates;
    public Button restoreButton;
    public ImageButton selectAllButton;
    public ImageButton reloadButton;
    public ListView archivedList;
    public TextView emptyView;
    /**
     * Static, so the last restore selection is shared by every instance.
     */
    public static List<AppInfo> selectedItems = new ArrayList<>();
    public TabSwitcher tabSwitcher;
    public List<Integer> selectedPositions = new ArrayList<>();
    public List<AppInfo> items = new ArrayList<>();


    public ArchivedFragment() {
    }

    public ArchivedFragment(List<AppInfo> items) {
        this.items = items;

    }

    /**
     * Walks from the end so removing index i never shifts indices still to be checked: with [A, B,
     * C] and A and C checked, i=2 removes C, i=1 is skipped, i=0 removes A, leaving [B]. For each
     * removed item, every file in the backup directory whose path equals the item's path is
     * deleted.
     */
    public void deleteSelected() {
        selectedPositions.clear();
        File[] files = new File(AppBackupActivity.backupDirectory).listFiles();

        for (int i = items.size() - 1; i >= 0; --i) {
            System.out.println("ArchivedFrag.deleteItemsList..." + adapter.isItemChecked(i));
            if (adapter.isItemChecked(i)) {
                AppInfo info = items.get(i);
                for (int ii = 0; ii < files.length; ++ii) {
                    if (files[ii].getPath().equals(info.getPath())) {
                        files[ii].delete();
                    }
                }
                items.remove(i);
            }
        }

        // Remaining items are unhidden before the adapter is refreshed and the tab reloaded.
        for (int i = 0; i < items.size(); ++i) {
            items.get(i).setHidden(false);
        }

        adapter.updateApps(items);
        tabSwitcher.switchTab(1);
        Toast.makeText(getActivity(), "Deletion Successfully", Toast.LENGTH_LONG).show();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        checkedStates = new ArrayList<Boolean>();

        View view = inflater.inflate(R.layout.appbackup_archivedfrag, container, false);

        initViews(view);

        // The empty message is only hidden here, never shown again.
        if (items.size() > 0) {
            emptyView.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The adapter is built at attach time around the current items list.
        adapter = new AppBackupAdapter(getActivity(), items, checkedStates);
        tabSwitcher = (TabSwitcher) activity;
    }


    public void onClick(View view) {

        if (view == restoreButton) {
            restoreSelected();
        } else if (view == reloadButton) {
            tabSwitcher.switchTab(1);

        } else if (view == selectAllButton) {
            toggleSelectAll();
        }
    }

    public final void initViews(View view) {
        restoreButton = view.findViewById(R.id.btn_restore);
        selectAllButton = view.findViewById(R.id.btn_selectall);
        reloadButton = view.findViewById(R.id.btn_reload);
        archivedList = view.findViewById(R.id.archived_list);
        emptyView = view.findViewById(R.id.txt_no_backup);

        restoreButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        archivedList = view.findViewById(R.id.archived_list);
        archivedList.setAdapter(adapter);
        archivedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Toggles the adapter's state, mirrors it on the row's checkbox, moves the counter by
            // one in the matching direction, then reports the change.
            public void onItemClick(AdapterView<?> adapterView, final View view, int position, long id) {
                AppBackupAdapter.ViewHolder holder = (AppBackupAdapter.ViewHolder) view.getTag();
                boolean checked = !adapter.isItemChecked(position);
                adapter.setItemChecked(position, checked);
                holder.checkBox.setChecked(adapter.isItemChecked(position));
                if (checked) {
                    adapter.selectedCount++;
                } else {
                    adapter.selectedCount--;
                }
                adapter.notifySelectionChanged();
            }
        });
    }

    /**
     * The selection is read before selectAll(false) clears it; reversing the two would always find
     * nothing selected. Each selected APK path is then handed to installApk, and the rows are
     * relabelled.
     */
    public final void restoreSelected() {
        selectedItems = getSelectedApps();
        if (selectedItems.size() > 0) {
            adapter.selectAll(false);
            for (AppInfo i : selectedItems) {
                AppUtils.installApk(getActivity(), i.getPath());
            }
            markRowsArchived();
            selectAllButton.setSelected(false);
            getActivity().invalidateOptionsMenu();
        } else {
            AppUtils.showToast(getActivity(), getString(R.string.pls_select));
        }
    }


    /**
     * Positions are recorded in ascending order alongside the returned items.
     */
    public List<AppInfo> getSelectedApps() {
        selectedPositions.clear();
        List<AppInfo> items = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            if (adapter.isItemChecked(i)) {
                items.add(this.items.get(i));
                selectedPositions.add(i);
            }
        }

        return items;
    }

    public boolean isAllSelected() {
        return selectAllButton.isSelected();
    }

    /**
     * The counter is reset because the adapter now holds a new list.
     */
    public void updateApps(List<AppInfo> items){
        this.items = items;
        if (items.size()>0){
            emptyView.setVisibility(View.GONE);
        }
        adapter.updateApps(items);
        adapter.selectedCount = 0;
    }

    /**
     * Flips the button's selected state and applies it to every row, returning the new state: an
     * unselected button selects all rows and returns true.
     */
    public boolean toggleSelectAll() {
        boolean selected = !selectAllButton.isSelected();
        selectAll(selected);
        selectAllButton.setSelected(!selectAllButton.isSelected());
        return selectAllButton.isSelected();
    }


    public final void selectAll(final boolean selected) {
        adapter.selectAll(selected);
    }

    /**
     * A list position maps to a child view by subtracting the first visible position, so position
     * 12 with 10 first visible is child 2. Rows scrolled off screen give null and trigger a reload
     * of tab 1 instead, once per such row.
     */
    public final void markRowsArchived() {

        for (int p = 0; p < selectedPositions.size(); p++){
            int pos = selectedPositions.get(p);
            View item = archivedList.getChildAt(pos - archivedList.getFirstVisiblePosition());
            if (null != item){
                adapter.getView(pos, item, archivedList);
                ((AppBackupAdapter.ViewHolder) item.getTag()).archivedView.setText(getString(R.string.archived));
                adapter.markInstalled(selectedPositions.get(p));
                continue;
            }
            //If View is null for any item, reload to sync the UI with data.
            tabSwitcher.switchTab(1);
        }
    }
}
