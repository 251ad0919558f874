/*
 * Caches app metadata in a SQLite table with one row per package name. buildAppInfo fills an
 * AppInfo from a PackageInfo and the package manager. insertApp writes it, replacing any row with
 * the same package name. readAppInfo rebuilds AppInfo objects from the rows that getAppInfos and
 * getAppInfo query. The installed column, stored as 1 or 0, filters the listing, and it is the
 * only column updateInstallStatus changes.
 */
package app.backup.ui;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppCacheDBHelper extends SQLiteOpenHelper {

	public static AppCacheDBHelper instance;
	public Context context;

	/**
	 * Created lazily and then shared; the helper keeps the context from the first call and ignores
	 * contexts passed later.
	 */
	public static AppCacheDBHelper getInstance(Context context) {
		if (instance==null) {
			instance = new AppCacheDBHelper(context);
		}
		return instance;
	}

	public AppCacheDBHelper(Context context) {
		// Schema version 2. Opening a database with an older version runs onUpgrade, which
		// discards the cached rows.
		super(context, "app_info_cache.db", null, 2);
		this.context = context;
	}

	public void cacheApp(PackageInfo pInfo) {
		insertApp(buildAppInfo(pInfo, context.getPackageManager()));
	}

	@SuppressLint("NewApi")
	public AppInfo buildAppInfo(PackageInfo pInfo, PackageManager pm) {
		AppInfo appInfo = new AppInfo(pInfo.packageName);
		appInfo.setInstalledDate(pInfo.firstInstallTime);
		appInfo.setVersionCode(pInfo.versionCode);
		appInfo.setPermissions(pInfo.requestedPermissions);
		appInfo.setPath(pInfo.applicationInfo.publicSourceDir);
		appInfo.setAppName(pm.getApplicationLabel(pInfo.applicationInfo).toString());
		// Both source paths are pointed at the public APK path before the icon is loaded, so the
		// icon is read from that file.
		pInfo.applicationInfo.sourceDir = appInfo.getPath();
		pInfo.applicationInfo.publicSourceDir = appInfo.getPath();
		// Size is the APK file's length, which is 0 if the file is missing.
		appInfo.setSize((new File(pInfo.applicationInfo.publicSourceDir)).length());
		appInfo.setIcon(AppUtils.drawableToBitmap(pm.getApplicationIcon(pInfo.applicationInfo)));
		appInfo.setInstalled(AppUtils.isAppInstalled(context,pInfo.packageName));
		return appInfo;
	}

	public final AppInfo readAppInfo(Cursor c) {
		// These column indexes follow the projection order used by both query methods, so changing
		// either projection means changing these indexes too.
		AppInfo appInfo = new AppInfo(c.getString(0));
		appInfo.setAppName(c.getString(1));
		appInfo.setIcon(BitmapFactory.decodeByteArray(c.getBlob(2), 0, c.getBlob(2).length));
		appInfo.setVersionCode(c.getInt(3));
		appInfo.setPath(c.getString(4));
		appInfo.setSize(c.getLong(5));
		appInfo.setInstalledDate(c.getLong(6));
		// The permissions text written by insertApp is split on "#" back into an array, and
		// setPermissions then rejoins it.
		appInfo.setPermissions(c.getString(7).split("#"));
		appInfo.setInstalled(c.getInt(8) == 1 ? true : false);
		return appInfo;
	}

	public List<AppInfo> getAppInfos(boolean installed) {
		SQLiteDatabase db = getReadableDatabase();

		String[] projection = new String[] { "package_name", "app_name","app_icon", "app_version", "path", "size", "installed_date", "app_permission","installed" };

		String selection = "installed=?";
		// Defaults to rows marked not installed; passing installed as true switches the argument
		// to "1".
		String[] selectionArgs = { "0" };

		if (installed == true) {
			selectionArgs[0] = "1";
		}

		Cursor c = db.query("app_info_cache", projection, selection, selectionArgs, null, null, null);

		List<AppInfo> apps = new ArrayList<AppInfo>();
		// An empty result gives an empty list, not null.
		if (c.getCount() > 0 && c.moveToFirst()) {
			do {
				apps.add(readAppInfo(c));
			} while (c.moveToNext());
		}
		c.close();
		return apps;
	}

	public AppInfo getAppInfo(String packageName) {
		SQLiteDatabase db = getReadableDatabase();

		String[] projection = new String[] { "package_name", "app_name","app_icon", "app_version", "path", "size", "installed_date", "app_permission","installed" };

		String selection = "package_name=?";
		String[] selectionArgs = { packageName };

		Cursor c = db.query("app_info_cache", projection, selection, selectionArgs, null, null, null);

		AppInfo appInfo = null;
		// Reads the last matching row, though the UNIQUE package_name means at most one row can
		// match. Returns null when the package is not cached.
		if(c.getCount() > 0 && c.moveToPosition(c.getCount()-1)){
			appInfo = readAppInfo(c);
		}
		c.close();
		return appInfo;
	}

	public boolean insertApp(AppInfo appInfo) {
		// Rejects null input before the database is opened.
		if (appInfo == null) {
			return false;
		}
		try {
			SQLiteDatabase db = getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("package_name", appInfo.getPackageName());
			cv.put("app_name", appInfo.getAppName());
			cv.put("app_icon", AppUtils.bitmapToBytes(appInfo.getIcon()));
			cv.put("app_version", appInfo.getVersionCode());
			cv.put("path", appInfo.getPath());
			cv.put("size", appInfo.getSize());
			cv.put("installed_date", appInfo.getInstalledDate());
			cv.put("app_permission", appInfo.getPermissions().toString());
			System.out.println("<<<checking insert "+appInfo.getPermissions().toString());
			if (appInfo.isInstalled()) {
				cv.put("installed", Integer.valueOf("1"));
			} else {
				cv.put("installed", Integer.valueOf("0"));
			}

			// REPLACE on the UNIQUE package_name deletes the old row and inserts the new one, so
			// caching a package again overwrites its entry.
			db.insertWithOnConflict("app_info_cache", null, cv, SQLiteDatabase.CONFLICT_REPLACE);

			// Reports success whenever no exception was thrown.
			return true;
		} catch (Exception e) {
			System.out.println("<<<checking AppCacheDBHelper.insertApp() e " + e);
		}
		return false;
	}

	public boolean updateInstallStatus(AppInfo appInfo,boolean installed) {
		if (appInfo == null) {
			return false;
		}

		try {
			String iStat="0";
			if(installed){
				iStat="1";
			}
			SQLiteDatabase db = getWritableDatabase();

			ContentValues cv = new ContentValues();
			cv.put("installed", Integer.valueOf(iStat));
			// Matches by package name only. The method returns true whenever no exception is
			// thrown, even when no row matched.
			int rows = db.update("app_info_cache", cv, "package_name=?", new String[]{appInfo.getPackageName()});
			System.out.println("<<<checking AppCacheDBHelper.updateAppInstallStatus() " +rows);
			return true;
		} catch (Exception e) {
			System.out.println("<<<checking AppCacheDBHelper.updateAppInstallStatus() e " + e);
		}
		return false;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// package_name is UNIQUE, which lets the REPLACE strategy in insertApp keep one row per
		// package.
		String sql = "CREATE TABLE app_info_cache (id INTEGER PRIMARY KEY AUTOINCREMENT," + "package_name TEXT UNIQUE," + "app_name TEXT," + "app_icon BLOB," + "app_version INTEGER,"
				+ "path TEXT," + "size BIGINT," + "installed_date BIGINT," + "app_permission TEXT," + "installed INTEGER)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping and recreating the table discards every cached row; later inserts rebuild the
		// cache.
		String sql = "DROP TABLE IF EXISTS app_info_cache";
		db.execSQL(sql);
		onCreate(db);
	}
}
