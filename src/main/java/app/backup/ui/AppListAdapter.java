/*
 * Backs a list of app entries with a parallel boolean array of check states and a running count of
 * checked rows, and reports that count to the host context, which must implement LoadListener.
 * getView binds each row through a recycled ViewHolder. The row checkbox here and the item click
 * handler in the owning fragment both write to the same array and counter. selectAll and
 * replaceItems post their work to the UI thread through the context cast to Activity, so the
 * context must also be an Activity.
 */
package app.backup.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.filemanager.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class AppListAdapter extends BaseAdapter {

    public Context context;
    public List<AppInfo> items;
    /**
     * Indexed by list position, with its length fixed to the list size when the adapter is built
     * or when replaceItems runs, so it has to be rebuilt whenever items is swapped.
     */
    public boolean[] checked;
    /**
     * Set by casting the constructor's context; a context that does not implement LoadListener
     * makes the constructor throw ClassCastException.
     */
    public LoadListener host;

    /**
     * Cached child views of one row, stored as that row's tag; permissions keeps the split list of
     * the item last bound, which the permission dialog reads back.
     */
    public class ViewHolder {
        public ImageView icon;
        public TextView nameView;
        public TextView permissionsView;
        public TextView sizeDateView;
        public CheckBox selectBox;
        public String[] permissions;
        public TextView archivedView;
    }
    /**
     * Running count adjusted by the checkbox listener, the fragment's item click handler and
     * selectAll; it is never recomputed from checked, and each change is reported through
     * refreshSelectionCount.
     */
    public int selectedCount;

    public AppListAdapter(Context context, List<AppInfo> items) {
        this.context = context;
        this.host = (LoadListener) context;
        this.items = items;
        checked = new boolean[items.size()];
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }



    public void refreshSelectionCount() {
        // The first argument is always 0; only selectedCount varies.
        host.onCheckedCountChanged(0, selectedCount);
    }

    /**
     * Fills the whole array and sets the counter to match, so 5 items with check true gives
     * selectedCount 5, then reports and redraws; running on the UI thread lets a background
     * callback call it.
     */
    public void selectAll(final boolean check) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                Arrays.fill(checked, check);
                if (check) {
                    selectedCount = items.size();
                } else {
                    selectedCount = 0;
                }
                refreshSelectionCount();
                notifyDataSetChanged();
            }
        });
    }

    public boolean isChecked(int pos) {
        return checked[pos];
    }

    public void setChecked(int pos, boolean check) {
        checked[pos] = check;
    }

    /**
     * The flag set here is what getView renders as the archived label, so it survives rebinding;
     * the size test only skips an empty list.
     */
    public void markArchived(int pos) {
        if(items.size() > 0)
            (items.get(pos)).setSelected(true);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.appbackup_req_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.app_icon);
            holder.nameView = convertView.findViewById(R.id.app_name);
            holder.archivedView = convertView.findViewById(R.id.txt_archived);
            holder.permissionsView = convertView.findViewById(R.id.app_per_count);
            holder.sizeDateView = convertView.findViewById(R.id.txt_size_date);
            holder.selectBox = convertView.findViewById(R.id.app_select);
            // The permissions view carries the holder so its click listener can find the
            // permission list of the row it belongs to.
            holder.permissionsView.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any exception while binding is swallowed and the row is returned partly bound.
        try {
            AppInfo item = (AppInfo) items.get(position);
            if (item != null) {
                if (item.getPermissions() != null) {
                    // The permission string is split on "#", so "A#B#C" gives 3, shown through the
                    // no_of_perm format and colored by that count.
                    holder.permissions = item.getPermissions().toString().split("#");
                    String text = String.format(context.getResources().getString(R.string.no_of_perm), String.valueOf(holder.permissions.length));
                    holder.permissionsView.setText(AppUtils.formatText(text));
                    holder.permissionsView.setTextColor(AppUtils.getPermissionColor(holder.permissions.length, context));
                }
                // File.length returns 0 when the file is missing, so such rows show a size of 0.
                holder.sizeDateView.setText(AppUtils.formatSize(new File(item.getPath()).length()) + " | " + AppUtils.formatDate(item.getInstalledDate()));
                Bitmap iconBitmap = item.getIcon();
                if (iconBitmap != null) {
                    holder.icon.setImageBitmap(iconBitmap);
                }else{
                    // With no cached bitmap, the package's info is loaded and its source dirs
                    // pointed at the item's own APK path so the icon is read from that file.
                    try {
                        PackageInfo packageInfo = null;
                        packageInfo = context.getPackageManager().getPackageInfo(item.getPackageName(), PackageManager.GET_PERMISSIONS);
                        packageInfo.applicationInfo.sourceDir = item.getPath();
                        packageInfo.applicationInfo.publicSourceDir = item.getPath();
                        Drawable icon = context.getPackageManager().getApplicationIcon(packageInfo.applicationInfo);
                        holder.icon.setImageDrawable(icon);
                    }catch (Exception e){
                        // Clearing the image keeps a recycled row from showing the previous app's
                        // icon.
                        holder.icon.setImageBitmap(null);
                    }
                }

                if (item.isSelected())
                    holder.archivedView.setText(context.getResources().getString(R.string.archived));
                else
                    holder.archivedView.setText("");

                holder.nameView.setText(item.getAppName());
                // The position tag lets the listener write back to the right slot even after the
                // row view is recycled for another position.
                holder.selectBox.setTag(position);
                holder.selectBox.setChecked(checked[position]);
                holder.selectBox.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        CheckBox check = (CheckBox) view;
                        boolean checked = check.isChecked();
                        if (checked) {
                            selectedCount++;
                        } else {
                            selectedCount--;
                        }
                        // The local boolean shadows the field, so the array is reached through the
                        // outer instance.
                        AppListAdapter.this.checked[(Integer) check.getTag()] = checked;
                        refreshSelectionCount();
                    }
                });

                holder.permissionsView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ViewHolder holder = (ViewHolder) v.getTag();
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        dialog.setTitle("Permissions");
                        dialog.setMessage(AppUtils.joinPermissions(holder.permissions));
                        dialog.show();
                    }
                });

            }
        } catch (Exception e) {
        }

        return convertView;
    }


    /**
     * The new array starts all false; selectedCount is left as is, so callers reset it themselves.
     */
    public void replaceItems(final List<AppInfo> items) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                AppListAdapter.this.items = items;
                AppListAdapter.this.checked = new boolean[AppListAdapter.this.items.size()];
                AppListAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
