/*
 * Path and connectivity helpers with no state of their own. The status folder is resolved on every
 * call, while the saved folder is a fixed path under the storage root.
 */
package app.status;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

public class StatusUtils {

	public static final String statusesPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/.Statuses";
	public static final String hiddenStatusesPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

	public static String getStatusesFolder(){
		String hiddenFolderPath = hiddenStatusesPath;
		// prefer the Android/media location when it exists
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return statusesPath;
		}
	}


	/**
	 * The one folder where saved statuses are written and where the saved galleries read them.
	 */
	public static String getSavedFolder(){
		// Only builds the path. Nothing here creates the directory, so code that writes to it must
		// create it first.
		return new File(Environment.getExternalStorageDirectory(), "StatusVault/Downloaded WhatsApp story ").getPath();
	}

	/**
	 * True when either the mobile or the Wi-Fi network info reports CONNECTED. Other network types
	 * are not checked, and a missing info object counts as not connected.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = cm.getNetworkInfo(0);
		NetworkInfo wifiInfo = cm.getNetworkInfo(1);
		return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
				(wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
	}

}
