/*
 * Keeps backup settings in the private SharedPreferences file "AllBackupPreference", through one
 * shared instance. Getters return fixed defaults when a key is absent. Setters write synchronously
 * with commit and return whether the write succeeded. The backup_<code> entry holds the paths of
 * the last export for a type, joined with ", ", and ExportTask reads and replaces it.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import app.backup.ui.AppUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Map;

public class BackupPrefs {

	private SharedPreferences prefs;
	private static BackupPrefs instance;
	
	private BackupPrefs(Context context) {

		this.prefs = context.getSharedPreferences("AllBackupPreference", Context.MODE_PRIVATE);
	}
	
	/**
	 * Not synchronized. The first caller's context creates the preferences, and later contexts are
	 * ignored.
	 */
	public static BackupPrefs getInstance(Context context) {
		if (instance == null) {
			instance = new BackupPrefs(context);
		}
		
		return instance;
	}
	

	/**
	 * Overwrites a file named AllBackupPreference at the root of external storage with one "key:
	 * value" line per entry. Any exception, including one from a null value, is printed and
	 * swallowed.
	 */
	public static void writeToSd(SharedPreferences pre)
	{
		File log=new File(new File(Environment.getExternalStorageDirectory().toString()),"AllBackupPreference");
		try
		{
		FileWriter fw=new FileWriter(log);
		PrintWriter pr=new PrintWriter(fw);
		Map<String,?> keys = pre.getAll();
		for(Map.Entry<String,?> entry : keys.entrySet())
		{
		pr.println(entry.getKey() + ": " + entry.getValue().toString());
		}
		pr.close();
		fw.close();
		}
		catch(Exception e)
		{
		   System.out.println("<<<checking AppPreference.writetoSD() "+e);
		}
		}

	private boolean getBoolean(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	public String getCycleCount() {
		return getStringValue("cyclecount", "0");
	}
	
	public boolean isHideIncompleteWarnings() {
		return getBoolean("hideincompletedatawarnings", true);
	}
	
	/**
	 * "NA" is the sentinel for no recorded backup of this type.
	 */
	public String getBackup(int backupCode) {
		return getStringValue("backup_"+String.valueOf(backupCode), "NA");
	}
	
	/**
	 * "No limit" is a sentinel that ExportTask compares against. Any other value is parsed as an
	 * integer maximum.
	 */
	public String getMaxBackup(int backupCode) {
		return getStringValue("maxbackup_"+backupCode, "No limit");
	}
	
	public boolean isOverrideBackup() {
		return getBoolean("overridebackup", false);
	}

	/**
	 * Defaults to AppUtils.defaultStorageLocation when nothing is stored.
	 */
	public String getStorageLocation() {
		return getStringValue("storage.location", AppUtils.defaultStorageLocation);
	}

	private String getStringValue(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}
	
	public void setLastBackupDay(long timestamp) {
		putLong("last_backup_day", timestamp);
	}
	
	public void setBackup(int backupCode, String backupStatus) {
		putString("backup_"+String.valueOf(backupCode), backupStatus);
	}
	
	private boolean putLong(String key, long value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		return editor.commit();
	}

	private boolean putString(String key, String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		boolean result = editor.commit();

        return result;
	}
}
