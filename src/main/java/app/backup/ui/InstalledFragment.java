/*
 * Lists installed apps through an AppListAdapter, lets the user check rows, and copies the APK of
 * each checked non-system app into the backup directory. backupSelected reads the adapter's check
 * states into selectedItems and selectedPositions, then a BackupTask copies the files off the UI
 * thread while a progress dialog counts them. When the task ends it notifies the host, clears the
 * selection and uses selectedPositions to label visible rows as archived. The host activity must
 * implement BackupListener and TabSwitcher, and LoadListener for the adapter; switching to tab 0
 * reloads this list.
 */
package app.backup.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.app.filemanager.R;
import com.application.filemanager.custom.appbackup.AppBackupActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class InstalledFragment extends Fragment implements View.OnClickListener {

    public AppListAdapter adapter;
    public Button backupButton;
    public ImageButton selectAllButton;
    public ImageButton reloadButton;
    public ListView installedList;
    public List<AppInfo> items;
    public List<AppInfo> selectedItems;
    public BackupListener listener;
    public TabSwitcher tabSwitcher;
    public List<Integer> selectedPositions = new ArrayList<>();

    /**
     * Starts with an empty list until updateApps supplies apps.
     */
    public InstalledFragment() {
        this(new ArrayList<AppInfo>());
    }

    public InstalledFragment(List<AppInfo> items) {

        this.items = items;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Adapter and listener casts happen at attach time, so items must be set before the
        // fragment is attached.
        adapter = new AppListAdapter(getActivity(), items);
        listener = (BackupListener) activity;
        tabSwitcher = (TabSwitcher) activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appbackup_installedfrag, container, false);
        initViews(view);
        return view;
    }

    public void onClick(View view) {

        if (view == selectAllButton) {
            toggleSelectAll();
        } else if (view == reloadButton) {
            tabSwitcher.switchTab(0);

        } else if (view == backupButton) {
            backupSelected();
        }
    }

    /**
     * With nothing checked a toast is shown and no task starts.
     */
    public final void backupSelected() {
        selectedItems = getSelectedApps();
        if (selectedItems.size() > 0) {
            new BackupTask().execute(selectedItems);
        } else {
            AppUtils.showToast(getActivity(), getString(R.string.pls_select));
        }
    }


    /**
     * Fills selectedPositions in ascending order alongside the returned items; refreshRows relies
     * on it after the task ends.
     */
    public List<AppInfo> getSelectedApps() {
        selectedPositions.clear();
        List<AppInfo> items = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            if (adapter.isChecked(i)) {
                items.add(this.items.get(i));
                selectedPositions.add(i);
            }
        }

        return items;
    }

    public final void initViews(View view) {
        backupButton = view.findViewById(R.id.btn_backup);
        selectAllButton = view.findViewById(R.id.btn_selectall);
        reloadButton = view.findViewById(R.id.btn_reload);
        backupButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        installedList = view.findViewById(R.id.installed_list);
        installedList = view.findViewById(R.id.installed_list);
        installedList.setAdapter(adapter);
        installedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Toggles the adapter's state, mirrors it on the row checkbox, moves the counter by
            // one and reports the new count.
            public void onItemClick(AdapterView<?> adapterView, final View view, int position, long id) {
                AppListAdapter.ViewHolder holder = (AppListAdapter.ViewHolder) view.getTag();
                boolean check = !adapter.isChecked(position);
                adapter.setChecked(position, check);
                holder.selectBox.setChecked(adapter.isChecked(position));
                if (check) {
                    adapter.selectedCount++;
                }
                else{
                    adapter.selectedCount--;
                }
                adapter.refreshSelectionCount();
            }
        });
    }

    public boolean isAllSelected() {
        return selectAllButton.isSelected();
    }


    /**
     * replaceItems posts to the UI thread, so the new check array may arrive after this returns,
     * while the counter is reset at once.
     */
    public void updateApps(List<AppInfo> items){
        this.items = items;
        adapter.replaceItems(items);
        adapter.selectedCount = 0;
    }

    public void clearSelection(){
        adapter.selectAll(false);
    }

    /**
     * Flips the button's selected state and applies it: an unselected button selects every row and
     * returns true.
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
     * Rebinds each visible backed-up row, sets its archived label and flags its item so later
     * binds keep the label. A position maps to a child by subtracting the first visible position;
     * rows off screen trigger a reload of tab 0 instead, once per such row.
     */
    public final void refreshRows() {

        for (int p = 0; p < selectedPositions.size(); p++){
            int pos = selectedPositions.get(p);
            View item = installedList.getChildAt(pos - installedList.getFirstVisiblePosition());
            if (null != item){
                adapter.getView(pos, item, installedList);
                ((AppListAdapter.ViewHolder) item.getTag()).archivedView.setText(getString(R.string.archived));
                adapter.markArchived(selectedPositions.get(p));
                continue;
            }
            //If View is null for any item, reload to sync the UI with data.
            tabSwitcher.switchTab(0);
        }
    }

    public void setSelectAllState(boolean state) {
        selectAllButton.setSelected(state);
    }

    /**
     * Disables the backup button while a backup runs.
     */
    public void setBackingUp(boolean backingUp) {
        backupButton.setEnabled(!backingUp);
    }


    public interface BackupListener {
        void onBackupFinished();
    }

    /**
     * Takes the list of AppInfo as its first argument and returns the last failure message, or
     * null when no copy failed.
     */
    public class BackupTask extends AsyncTask<List, String, String> {
        public ProgressDialog progressDialog;

        public void onPreExecute() {
            setBackingUp(true);
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle(getString(R.string.gen_apk));
            progressDialog.setMessage(getString(R.string.apks));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(List... strings) {
            PackageInfo packageInfo = null;
            String failure = null;
            List<AppInfo> selectedItems = strings[0];
            progressDialog.setMax(selectedItems.size());

            for (Object selectedItem : selectedItems) {
                // Each app adds "1" to the bar, so 3 apps step it to 1, 2, 3 of a maximum of 3,
                // with the app's name as the message.
                publishProgress("1", ((AppInfo)selectedItem).getAppName());

                try {
                    packageInfo = getActivity().getPackageManager()
                            .getPackageInfo(((AppInfo) selectedItem).getPackageName(), 0);
                    // System apps pass the flag test as nonzero and are skipped without a failure.
                    if (packageInfo != null
                            && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {

                        File apk = new File(packageInfo.applicationInfo.publicSourceDir);
                        try {
                            InputStream is;
                            OutputStream os;
                            String stringPath;

                            stringPath = ((AppInfo) selectedItem).getPackageName();

                            File dstFile;
                            // The destination is the backup directory when external storage is
                            // mounted, otherwise the app cache dir, created if missing.
                            if (Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                dstFile = new File(AppBackupActivity.backupDirectory);
                            } else {
                                dstFile = getActivity().getCacheDir();
                            }

                            if (!dstFile.exists()) {
                                dstFile.mkdirs();
                            }

                            // The copy is named after the package, so com.example.notes becomes
                            // com.example.notes.apk in that directory; FileOutputStream overwrites
                            // an existing file.
                            stringPath = dstFile.getPath() + "/" + stringPath + ".apk";

                            File stringDst = new File(stringPath);

                            stringDst.createNewFile();

                            is = new FileInputStream(apk);
                            os = new FileOutputStream(stringDst);

                            byte[] buffer = new byte[1024];
                            int length;
                            // Copies in 1 KB chunks until read stops returning bytes.
                            while ((length = is.read(buffer)) > 0) {
                                os.write(buffer, 0, length);
                            }

                            is.close();
                            os.close();

                        } catch (FileNotFoundException e) {
                            System.out.println("MainActivity.Gen.doInBackground(...).new Runnable() {...}.run() " + e);
                            // Only the latest error is kept, and a later success does not clear
                            // it.
                            failure = e.toString();
                        } catch (IOException e) {
                            System.out.println("MainActivity.Gen.doInBackground(...).new Runnable() {...}.run() " + e);
                            failure = e.toString();
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A package that is no longer installed is skipped and not counted as a
                    // failure.
                    e.printStackTrace();
                }
            }

            return failure;
        }

        /**
         * The selection is cleared before refreshRows, which works from selectedPositions filled
         * before the task started, not from the cleared check states.
         */
        public void onPostExecute(String result) {
            progressDialog.dismiss();
            listener.onBackupFinished();
            if (result != null) {
                AppUtils.showToast(getActivity(), result);
            } else {
                AppUtils.showToast(getActivity(), String.format(getResources().getString(R.string.backup_all), AppBackupActivity.backupDirectory));
            }
            adapter.selectAll(false);
            refreshRows();
        }

        public void onProgressUpdate(String... values) {
            // values[0] is the step size and values[1] the app name being copied.
            progressDialog.incrementProgressBy(Integer.parseInt(values[0]));
            progressDialog.setMessage(values[1]);
        }
    }
}
