/*
 * Static helpers for the per-category media folders on external storage. Each category has a
 * legacy path under the storage root and a second path under an Android/media tree, and the
 * get...Folder methods pick between the two each time they are called. The other helpers work on
 * single files or lists: recursive deletion, readable sizes, summing sizes, MIME lookup by
 * extension, opening a file in an external viewer, and asking the media scanner to index a file.
 * No state is kept apart from the path constants, which are built once when the class loads.
 */
package app.media.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

public class MediaUtils {

	/**
	 * Every category comes as a pair: the path under the storage root and the same tree under
	 * Android/media. Both strings are fixed from getExternalStorageDirectory when the class loads.
	 * Existence is not checked here; the matching getter checks it on each call.
	 */
	public static final String imagesPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Images";
	public static final String imagesHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images";
	public static final String sentImagesPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Images/Sent";
	public static final String sentImagesHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/Sent";

	public static final String videosPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Video";
	public static final String videosHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video";
	public static final String sentVideosPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Video/Sent";
	public static final String sentVideosHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/Sent";

	public static final String audioPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Audio";
	public static final String audioHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio";
	public static final String sentAudioPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Audio/Sent";
	public static final String sentAudioHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio/Sent";

	public static final String voiceNotesPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Voice Notes";
	public static final String voiceNotesHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes";

	public static final String documentsPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Documents";
	public static final String documentsHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents";
	public static final String sentDocumentsPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Documents/Sent";
	public static final String sentDocumentsHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents/Sent";

	public static final String databasesPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Databases";
	public static final String databasesHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Databases";

	public static final String gifsPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Animated Gifs";
	public static final String gifsHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs";
	public static final String sentGifsPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Animated Gifs/Sent";
	public static final String sentGifsHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs/Sent";

	public static final String profilePhotosPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Profile Photos";
	public static final String profilePhotosHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Profile Photos";

	public static final String wallpapersPath = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WallPaper";
	public static final String wallpapersHiddenPath = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WallPaper";

	/**
	 * Asks the platform media scanner to index one file by its absolute path. The MIME array is
	 * null, so the type is taken from the file extension. The completion callback is empty, so the
	 * caller gets no signal when the scan ends.
	 */
	public static void scanMediaFile(Context context, File file) {
		MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {

			@Override
			public void onScanCompleted(String dataPath, Uri uri) {
			}
		});
	}

	/**
	 * Deletes a file or a whole tree depth-first. Children go before their parent because
	 * File.delete does not remove a non-empty directory. Failures are silent because every delete
	 * result is discarded.
	 */
	public static void deleteRecursively(File dir) {
		File[] children = dir.isDirectory() ? dir.listFiles() : null;
		// children is null both for plain files and when listFiles cannot read the directory. In
		// either case only the node itself is then deleted.
		if (children != null) {
		for (File child : children) {
	    deleteRecursively(child);
		}
		}

		dir.delete();
}

	/**
	 * Deletes each listed file or folder tree in turn. An empty list does nothing, and a delete
	 * that returns false on one entry does not stop the rest.
	 */
	public static void deleteAll(ArrayList<File> filesToDelete) {
		for (File file : filesToDelete) {
			deleteRecursively(file.getAbsoluteFile());
        }
	}

	/**
	 * Turns a byte count into a grouped string with a unit, using whole-number division, so values
	 * are truncated rather than rounded. Below 1024 bytes no unit is added.
	 */
	public static String formatSize(long size) {
		String suffix = null;
		// Each step divides by 1024 and moves up one unit, stopping at GB. Example: 5,000,000
		// bytes gives 4882 KB, then 4 MB, so the result is "4 MB".
		if (size >= 1024L) {
			suffix = "KB";
			size /= 1024L;
			if (size >= 1024L) {
				suffix = "MB";
				size /= 1024L;
				if(size >= 1024L){
					suffix = "GB";
					size /= 1024L;
				}
			}
		}
		StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
		// Commas go in from the right so the earlier insert points stay valid: "1234567" becomes
		// "1234,567" and then "1,234,567". After a unit step the value is below 1024, so a comma
		// only shows for 1000 to 1023 or for large GB counts, as in "1,020 KB".
		int commaOffset = resultBuffer.length() - 3;
		while (commaOffset > 0) {
			resultBuffer.insert(commaOffset, ',');
			commaOffset -= 3;
		}
		if (suffix != null)
			resultBuffer.append(" " + suffix);
		return resultBuffer.toString();
	}
	/**
	 * Adds the boxed sizes into a long. An empty list gives 0, and a null element throws when it
	 * is unboxed.
	 */
	public static Long sumSizes(ArrayList<Long> filesToDelete) {
		long totalSize = 0L;
		for (Long currentSize: filesToDelete) {
			totalSize = totalSize + currentSize;
		}
		return totalSize;
	}

	/**
	 * Looks up a MIME type from the extension at the end of the path or URL. The result is null
	 * when the platform map has no entry for that extension.
	 */
	public static String getMimeType(String url) {
		String type = null;
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		if (extension != null) {
			MimeTypeMap mime = MimeTypeMap.getSingleton();
			type = mime.getMimeTypeFromExtension(extension);
		}
		return type;
	}

	/**
	 * Every folder getter follows one rule: return the Android/media path if it exists right now,
	 * otherwise the legacy path, which may not exist either. The check runs on every call, so a
	 * folder created later is picked up without a restart.
	 */
	public static String getAudioFolder(){
		String hiddenFolderPath = audioHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return audioPath;
		}
	}
	public static String getSentAudioFolder(){
		String hiddenFolderPath = sentAudioHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return sentAudioPath;
		}
	}
	public static String getDocumentsFolder(){
		String hiddenFolderPath = documentsHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return documentsPath;
		}
	}
	public static String getSentDocumentsFolder(){
		String hiddenFolderPath = sentDocumentsHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return sentDocumentsPath;
		}
	}
	public static String getGifsFolder(){
		String hiddenFolderPath = gifsHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return gifsPath;
		}
	}
	public static String getSentGifsFolder(){
		String hiddenFolderPath = sentGifsHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return sentGifsPath;
		}
	}
	public static String getImagesFolder(){
		String hiddenFolderPath = imagesHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return imagesPath;
		}
	}
	public static String getSentImagesFolder(){
		String hiddenFolderPath = sentImagesHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return sentImagesPath;
		}
	}
	public static String getVideosFolder(){
		String hiddenFolderPath = videosHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return videosPath;
		}
	}
	public static String getSentVideosFolder(){
		String hiddenFolderPath = sentVideosHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return sentVideosPath;
		}
	}
	public static String getVoiceNotesFolder(){
		String hiddenFolderPath = voiceNotesHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return voiceNotesPath;
		}
	}
	public static String getDatabasesFolder(){
		String hiddenFolderPath = databasesHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return databasesPath;
		}
	}
	public static String getProfilePhotosFolder(){
		String hiddenFolderPath = profilePhotosHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return profilePhotosPath;
		}
	}public static String getWallpapersFolder(){
		String hiddenFolderPath = wallpapersHiddenPath;
		if (new File(hiddenFolderPath).exists()) {
			return hiddenFolderPath;
		} else {
			return wallpapersPath;
		}
	}



	/**
	 * Builds an ACTION_VIEW intent for the path, typed with the result of getMimeType, which may
	 * be null for an unknown extension.
	 */
	public static void openFile(String url,Context context) {
			File file = new File(url);
			String mime = getMimeType(url);
			// Open file with user selected app
		try{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				Intent intent = new Intent();
				intent.setAction(android.content.Intent.ACTION_VIEW);
				Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName()
								+ ".provider", file);
				intent.setDataAndType(fileUri, mime);
				// Lets the receiving app read the content URI, which it could not open otherwise.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				context.startActivity(intent);
			}else{
				// Older versions accept a plain file URI, so no provider or read grant is needed.
				Uri fileUri  = Uri.fromFile(file);
				Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
				intent.setDataAndType(fileUri, mime);
				context.startActivity(intent);
			}
		}catch (ActivityNotFoundException e){
			// Only a missing viewer app is caught, and it is shown as a toast. Other exceptions
			// from building the URI or starting the activity reach the caller.
			Toast.makeText(context,"Oops! No Applications found to open this",Toast.LENGTH_SHORT).show();
		}

	}
}
