/*
 * Backs a list of app rows, each showing an icon, name, size and date, permission count, installed
 * label and selection checkbox. The boolean array checked runs parallel to apps by position.
 * selectedCount is kept beside it by the row checkbox listener, selectAll and updateApps, and each
 * of these reports the count through the callback. The context must be an Activity that implements
 * LoadListener: the constructor casts it to LoadListener, and selectAll and updateApps cast it to
 * Activity to post work to the UI thread.
 */
package app.backup.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.filemanager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppBackupAdapter extends BaseAdapter {
	public List<AppInfo> apps = new ArrayList<AppInfo>();
	public Context context;
	public LoadListener callback;
	/**
	 * One flag per position in apps. It is sized from the list in the constructor and reallocated
	 * whenever the list is replaced, so its indexes stay in step with apps.
	 */
	public boolean[] checked;
	/**
	 * Count of checked rows. Single clicks adjust it by one, while selectAll and updateApps set it
	 * outright instead of recounting the flags in checked.
	 */
	public int selectedCount;
	
	public AppBackupAdapter (Context context, List<AppInfo> apps,List<Boolean> possitions) {
		this.context = context;
		// Throws ClassCastException if the context does not implement LoadListener.
		this.callback = (LoadListener)context;
		this.apps = apps;
		checked = new boolean[apps.size()];
	}
	
	public void notifySelectionChanged() {
		// Passes the current selectedCount to the listener and is called after every change to the
		// selection.
		callback.onCheckedCountChanged(1, selectedCount);
	}
	
	/**
	 * This code should be executed on the UI thread. 
	 * */
	public void selectAll(final boolean selected) {
		((Activity)context).runOnUiThread(new Runnable() {
			public void run() {
				// Sets every flag at once, so the count becomes either the full list size or zero;
				// for example, 12 apps selected gives selectedCount 12.
				Arrays.fill(checked, selected);
				if (selected)
					selectedCount = apps.size();
				else
					selectedCount = 0;
				notifySelectionChanged();
				// Redraws the visible rows so their checkboxes pick up the new flags.
				notifyDataSetChanged();
			}
		});
		
	}
	
	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int pos) {
		return apps.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	public class ViewHolder {
		public ImageView icon;
		public String [] permissionList;
		public TextView nameView,archivedView,permissionView,sizeView;
		public CheckBox checkBox;
	}
	
	public void setItemChecked(int position,boolean c) {
		// Sets the flag only and leaves selectedCount untouched, so callers that change the
		// selection through this method must keep the count in step themselves.
		this.checked[position] = c;	
	}

	public boolean isItemChecked(int position) {
		return checked[position];
	}
	
	public void markInstalled(int position) {
		// Does nothing when the list is empty.
		if (apps.size() > 0) {
			AppInfo ai = apps.get(position);
			ai.setInstalled(true);
		}
	}
	
	@Override
	public View getView(final int pos, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		
        LayoutInflater mInflater = LayoutInflater.from(context);
		// Inflates the row and looks up its child views only for a fresh row; a recycled row
		// reuses the holder stored in the view's tag.
		if (view == null) {
            view = mInflater.inflate(R.layout.appbackup_req_item, parent,false);
            viewHolder = new ViewHolder();
            viewHolder.icon = view.findViewById(R.id.app_icon);
            viewHolder.nameView = (TextView) view.findViewById(R.id.app_name);
    		viewHolder.archivedView = (TextView) view.findViewById(R.id.txt_archived);
    		viewHolder.permissionView = (TextView) view.findViewById(R.id.app_per_count);
    		viewHolder.sizeView = (TextView) view.findViewById(R.id.txt_size_date);
    		viewHolder.checkBox = view.findViewById(R.id.app_select);
    		// The permission label carries the holder, so its click listener can find this row's
    		// permission list from the clicked view alone.
    		viewHolder.permissionView.setTag(viewHolder);
            view.setTag(viewHolder);
        } else {
        	viewHolder = (ViewHolder)view.getTag();
        }

    	try {
    		AppInfo app = null;
    		app = (AppInfo)apps.get(pos);
    		if (app != null) {
    			
    			if(app.getPermissions()!=null) {
    				// The stored permission text is split on "#" back into entries, and the entry
    				// count drives both the label text and its colour.
    				viewHolder.permissionList = app.getPermissions().toString().split("#");
                    viewHolder.permissionView.setText(AppUtils.formatText(String.format(context.getResources().getString(R.string.no_of_perm), String.valueOf(viewHolder.permissionList.length))));
                    viewHolder.permissionView.setTextColor(AppUtils.getPermissionColor(viewHolder.permissionList.length, context));
                }



					// File.length returns 0 when no file exists at the stored path.
					viewHolder.sizeView.setText(AppUtils.formatSize(new File(app.getPath()).length()) + " | " + AppUtils.formatDate(app.getInstalledDate()));
    			
    			Bitmap b = app.getIcon();
    			if (b != null) {
                    viewHolder.icon.setImageBitmap(b);
                } else {
    				try {
    					// With no cached bitmap, asks the package manager for the package and
    					// points its source paths at the stored APK path, so the icon is read from
    					// that file. getPackageInfo throws when the package is not installed, and
    					// the catch then leaves the icon blank.
    					PackageInfo pInfo = context.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
    					pInfo.applicationInfo.sourceDir = app.getPath();
    					pInfo.applicationInfo.publicSourceDir = app.getPath();
    					viewHolder.icon.setImageDrawable(
    							context.getPackageManager().getApplicationIcon(pInfo.applicationInfo));
    				} catch (Exception e) {
                        viewHolder.icon.setImageBitmap(null);
    				}
    			}

    			// The label appears only when the system reports the package present and the
    			// record's own installed flag is also set.
    			if (AppUtils.isPackageInstalled(context, app.getPackageName()) && app.isInstalled()) {
    				viewHolder.archivedView.setText(context.getResources().getString(R.string.installed));
    			} else {
                    viewHolder.archivedView.setText("");
    			}

                viewHolder.nameView.setText(app.getAppName());
                // The position goes on the checkbox because recycled views are rebound to other
                // rows; the listener reads the tag at click time rather than the captured pos.
                viewHolder.checkBox.setTag(pos);
                viewHolder.checkBox.setChecked(checked[pos]);

    			viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
    				public void onClick(View cb) {
    				// isChecked already reflects the click, so true means the row was just
    				// selected.
    				boolean checked = ((CheckBox)cb).isChecked();
    				
    				if (checked  == true) {
    					selectedCount++;
    				} else {
    					selectedCount--;
    				}
    				setItemChecked(((Integer)((CheckBox)cb).getTag()).intValue(), checked);
    				notifySelectionChanged();
    			} });
    			
    			viewHolder.permissionView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ViewHolder viewHolder = (ViewHolder)v.getTag();
				        
					    AlertDialog.Builder builder = new AlertDialog.Builder(context);
					    builder.setTitle(context.getResources().getString(R.string.perms));
					    
					    builder.setMessage(AppUtils.formatPermissions(viewHolder.permissionList));
					    builder.show();
					}
    			});
    		}
    	} catch (Exception e) {
    		// a row that fails to bind keeps whatever was already set
    	}
    	return view;
	}

	/**
	 * Runs on the UI thread and takes the new list as given, without copying it.
	 */
	public void updateApps(final List<AppInfo> newApps) {
		((Activity)context).runOnUiThread(new Runnable() {
			public void run() {
				apps = newApps;
				// Replacing the list clears all checks and resets selectedCount.
				checked = new boolean[apps.size()];
				selectedCount = 0;
				notifySelectionChanged();
				notifyDataSetChanged();		
			}
		});
	}
}
