/*
 * Holds one app's metadata for the backup list and the cache database. The constructor sets
 * default values and the database helper fills the fields through the setters. Permissions are
 * kept as a StringBuffer produced by AppUtils.joinPermissions, which the other classes turn into a
 * string and split on "#".
 */
package app.backup.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class AppInfo {

	public String packageName, appName, path;
	public Bitmap icon;
	public long size, installedDate;
	public int versionCode;
	/**
	 * Starts empty and is replaced only when setPermissions gets a non-null array, so an app with
	 * no permissions set returns this empty buffer.
	 */
	public StringBuffer permissions = new StringBuffer("");
	public boolean installed, selected;

	public AppInfo(String appPackage) {
		this.packageName = appPackage;
		appName = "";
		icon = null;
		size = 0;
		path = "";
		installed = false;
		selected = false;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public long getInstalledDate() {
		return installedDate;
	}

	public String getAppName() {
		return appName;
	}

	public long getSize() {
		return size;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getPath() {
		return path;
	}

	public StringBuffer getPermissions() {
		return permissions;
	}

	public boolean isInstalled() {
		return installed;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setHidden(boolean hide) {
	}

	public void setInstalled(boolean installed) {
		this.installed = installed;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setIcon(Bitmap bitmap) {
		icon = bitmap;
		BitmapDrawable bmpDrawable = new BitmapDrawable(bitmap);
	}

	public void setInstalledDate(long date) {
		installedDate = date;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setPermissions(String[] perms) {
		// A null array leaves the current permissions unchanged.
		if (perms != null) {
			String[] p = new String[perms.length];
			p = perms;
			permissions = AppUtils.joinPermissions(p);
		}
	}

	public void setSize(long size) {
		this.size = size;
		AppUtils.formatSize(size);
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
