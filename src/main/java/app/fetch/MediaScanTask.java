/*
 * Scans fourteen media folders, each tied to a code from 1 to 14, and reports the results to a
 * MediaCallback. runParallel starts the task with one code; doInBackground runs the matching scan,
 * or ten scans for any other code. Each scan rebuilds its file and size lists, sorts the files
 * newest first and returns its code, which publishProgress hands to onProgressUpdate on the UI
 * thread to report that list and its total size. onPostExecute then reports the requested code.
 * The list fields are written on the worker thread, read on the UI thread, and stay null until
 * their scan runs.
 */
package app.fetch;

import android.os.AsyncTask;
import android.util.Log;

import app.media.listener.MediaCallback;
import app.media.util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MediaScanTask extends AsyncTask<Integer, Integer, Integer> {

	/**
	 * Only called from onProgressUpdate and onPostExecute, both of which AsyncTask runs on the UI
	 * thread.
	 */
	public MediaCallback callback;
	/**
	 * Each category has a files list and a sizes list, filled together by its scan method so both
	 * hold one entry per kept file; these two belong to code 6.
	 */
	public ArrayList<File> databaseFiles;
	public ArrayList<Long> databaseSizes;

	public ArrayList<File> imageFiles;
	public ArrayList<Long> imageSizes;

	public ArrayList<File> videoFiles;
	public ArrayList<Long> videoSizes;
	
	public ArrayList<File> audioFiles;
	public ArrayList<Long> audioSizes;
	
	public ArrayList<Long> profilePhotoSizes;
	public ArrayList<File> profilePhotoFiles;

	public ArrayList<File> voiceNoteFiles;
	public ArrayList<Long> voiceNoteSizes;
	
	public ArrayList<File> sentImageFiles;
	public ArrayList<Long> sentImageSizes;
	
	public ArrayList<File> sentVideoFiles;
	public ArrayList<Long> sentVideoSizes;

	public ArrayList<File> sentAudioFiles;
	public ArrayList<Long> sentAudioSizes;
	
	public ArrayList<File> documentFiles;
	public ArrayList<Long> documentSizes;
	
	public ArrayList<File> gifFiles;
	public ArrayList<Long> gifSizes;
	
	public ArrayList<File> sentGifFiles;
	public ArrayList<Long> sentGifSizes;
	
	public ArrayList<File> sentDocumentFiles;
	public ArrayList<Long> sentDocumentSizes;

	public ArrayList<File> wallpaperFiles;
	public ArrayList<Long> wallpaperSizes;

	/**
	 * When true, onProgressUpdate skips onProgressUpdated and calls only onFilesChosen.
	 */
	public boolean quiet;

	public MediaScanTask(MediaCallback callback) {
		this.callback=callback;
		// A task built here reports both onProgressUpdated and onFilesChosen for every published
		// code.
		quiet=false;
	}

	// Always quiet, whatever flag is passed
	public MediaScanTask(MediaCallback callback, boolean silent) {
		this.callback=callback;
		quiet=true;
	}

	@Override
	public Integer doInBackground(Integer... position) {
		try {
			// position[0] is the requested code; 1 to 14 run one scan, and anything else, such as
			// 0, falls to default.
			switch (position[0]) {
			// The batch covers ten categories; the sent video, image, audio and document scans
			// (codes 11 to 14) run only when requested by their own code.
			default:
				// Each publishProgress queues that scan's code for onProgressUpdate, so categories
				// reach the callback one at a time while later scans keep running; a published
				// category's lists are not touched again in this run.
				publishProgress(scanProfilePhotos());
				publishProgress(scanWallpapers());

				publishProgress(scanImages());
				publishProgress(scanVideos());
				publishProgress(scanAudio());
				publishProgress(scanVoiceNotes());
				publishProgress(scanDatabases());
				publishProgress(scanDocuments());
				publishProgress(scanGifs());
				publishProgress(scanSentGifs());
				break;

			case 1:
				publishProgress(scanImages());
				break;
				
			case 2:
				publishProgress(scanVideos());
				break;
				
			case 3:
				publishProgress(scanAudio());
				break;
				
			case 4:
				publishProgress(scanVoiceNotes());
				break;
				
			case 5:
				publishProgress(scanDocuments());
				break;
			case 6:
				publishProgress(scanDatabases());
				break;

			case 7:
				publishProgress(scanGifs());
				break;

			case 8:
				publishProgress(scanProfilePhotos());
				break;

			case 9:
				publishProgress(scanWallpapers());
				break;

			case 10:
				publishProgress(scanSentGifs());
				break;

			case 11:
				publishProgress(scanSentVideos());
				break;

			case 12:
				publishProgress(scanSentImages());
				break;

			case 13:
				publishProgress(scanSentAudio());
				break;

			case 14:
				publishProgress(scanSentDocuments());
				break;

			}
		} catch (Exception e) {
		}
		// An exception in any scan is caught above and stops the remaining batch scans, but the
		// requested code is still returned, so onPostExecute still fires with what the caller
		// asked for.
		return position[0];
	}

	public void runParallel(Integer position) {
		// THREAD_POOL_EXECUTOR lets several tasks run at once instead of queuing on the default
		// serial executor; an AsyncTask instance can be executed only once, so each request needs
		// a new MediaScanTask.
		executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { position});
	}

	@Override
	public void onPostExecute(Integer count) {
		super.onPostExecute(count);
		// Runs on the UI thread after doInBackground returns and passes on the requested code, not
		// a file count.
		callback.onPositionChanged(count);
	}

	@Override
	public void onProgressUpdate(Integer... count) {
		super.onProgressUpdate(count);
		Log.d("FetchDataTask","Test onProgressUpdate..."+quiet+"  "+count[0]+"  "+callback);
		// count[0] is the code returned by one scan method and picks which pair of lists to
		// report; codes outside 1 to 14 are ignored.
		switch (count[0]) {
		case 1:
			try{
				// Any exception from the callback or MediaUtils is swallowed, so one failing
				// category does not stop later updates.
				if(!quiet)callback.onProgressUpdated(count[0], imageFiles.size(), MediaUtils.sumSizes(imageSizes));
				// onFilesChosen receives the list field itself, the category code and the summed
				// bytes formatted by MediaUtils.formatSize.
				callback.onFilesChosen(imageFiles, 1, MediaUtils.formatSize(MediaUtils.sumSizes(imageSizes)));
			}catch(Exception e){}
			break;
			
		case 2:
			try{
				if(!quiet)callback.onProgressUpdated(count[0], videoFiles.size(), MediaUtils.sumSizes(videoSizes));
				callback.onFilesChosen(videoFiles,2,MediaUtils.formatSize(MediaUtils.sumSizes(videoSizes)));
			}catch(Exception e){}
			break;
			
		case 3:
			try{
				if(!quiet)callback.onProgressUpdated(count[0], audioFiles.size(), MediaUtils.sumSizes(audioSizes));
				callback.onFilesChosen(audioFiles, 3, MediaUtils.formatSize(MediaUtils.sumSizes(audioSizes)));
			}catch(Exception e){}
			break;
			
		case 4:
			// This log sits outside the try, so if voiceNoteFiles is null the exception escapes
			// onProgressUpdate.
			Log.d("FetchDataTask","Test onProgressUpdate..."+quiet+"  "+voiceNoteFiles.size());
			try{
				if(!quiet)callback.onProgressUpdated(count[0], voiceNoteFiles.size(), MediaUtils.sumSizes(voiceNoteSizes));
				callback.onFilesChosen(voiceNoteFiles, 4, MediaUtils.formatSize(MediaUtils.sumSizes(voiceNoteSizes)));
			}catch(Exception e){}
			break;
			
		case 5:
			try{
				if(!quiet)callback.onProgressUpdated(count[0], documentFiles.size(), MediaUtils.sumSizes(documentSizes));
				callback.onFilesChosen(documentFiles,5,MediaUtils.formatSize(MediaUtils.sumSizes(documentSizes)));
			}catch(Exception e){}
			break;
			
		case 6:
			// Like the case 4 log, this print sits outside the try, so a null databaseFiles would
			// escape onProgressUpdate.
			System.out.println("FetchDataTask.onProgressUpdate database >> "+ databaseFiles.size()+ " ");
			try{
				if(!quiet)callback.onProgressUpdated(count[0], databaseFiles.size(), MediaUtils.sumSizes(databaseSizes));
				callback.onFilesChosen(databaseFiles,6,MediaUtils.formatSize(MediaUtils.sumSizes(databaseSizes)));
			}catch(Exception e){}
			break;

		case 7:
			try {
				if(!quiet)callback.onProgressUpdated(count[0], gifFiles.size(), MediaUtils.sumSizes(gifSizes));
				callback.onFilesChosen(gifFiles,7,MediaUtils.formatSize(MediaUtils.sumSizes(gifSizes)));
			}catch(Exception e){}
			break;

		case 8:
			try {
				// The sizes for code 8 are held in profilePhotoSizes, which scanProfilePhotos fills alongside
				// profilePhotoFiles.
				if(!quiet)callback.onProgressUpdated(count[0], profilePhotoFiles.size(), MediaUtils.sumSizes(profilePhotoSizes));
				callback.onFilesChosen(profilePhotoFiles,8,MediaUtils.formatSize(MediaUtils.sumSizes(profilePhotoSizes)));
			}catch(Exception e){}
			break;

		case 9:
			try {
				if(!quiet)callback.onProgressUpdated(count[0], wallpaperFiles.size(), MediaUtils.sumSizes(wallpaperSizes));
				callback.onFilesChosen(wallpaperFiles,9,MediaUtils.formatSize(MediaUtils.sumSizes(wallpaperSizes)));
			}catch(Exception e){}
			break;

    	// Codes 10 to 14 cover the sent folders and mirror cases 7, 2, 1, 3 and 5, each with its
    	// own lists.
    	case 10:
    		try{
    			if(!quiet)callback.onProgressUpdated(count[0], sentGifFiles.size(), MediaUtils.sumSizes(sentGifSizes));
        		callback.onFilesChosen(sentGifFiles, 10, MediaUtils.formatSize(MediaUtils.sumSizes(sentGifSizes)));
    		}catch(Exception e){}
    		break;

    	case 11:
    		try{
    			if(!quiet)callback.onProgressUpdated(count[0], sentVideoFiles.size(), MediaUtils.sumSizes(sentVideoSizes));
        		callback.onFilesChosen(sentVideoFiles, 11, MediaUtils.formatSize(MediaUtils.sumSizes(sentVideoSizes)));
    		}catch(Exception e){}
    		break;

    	case 12:
    		try{
    			if(!quiet)callback.onProgressUpdated(count[0], sentImageFiles.size(), MediaUtils.sumSizes(sentImageSizes));
        		callback.onFilesChosen(sentImageFiles, 12, MediaUtils.formatSize(MediaUtils.sumSizes(sentImageSizes)));
    		}catch(Exception e){}
    		break;
    		
    	case 13:
        	try{
        		if(!quiet)callback.onProgressUpdated(count[0], sentAudioFiles.size(), MediaUtils.sumSizes(sentAudioSizes));
            	callback.onFilesChosen(sentAudioFiles, 13, MediaUtils.formatSize(MediaUtils.sumSizes(sentAudioSizes)));
        	}catch(Exception e){}
        	break;

    	case 14:
			try {
				if(!quiet)callback.onProgressUpdated(count[0], sentDocumentFiles.size(), MediaUtils.sumSizes(sentDocumentSizes));
				callback.onFilesChosen(sentDocumentFiles, 14, MediaUtils.formatSize(MediaUtils.sumSizes(sentDocumentSizes)));
			}catch(Exception e){}
			break;

		// Any other code reports nothing.
		default:
		break;
		}
	}

	/**
	 * Lists every entry of the databases folder with no name filter, so subfolders are kept too,
	 * and returns 6.
	 */
	public final int scanDatabases() {
		// This code is what onProgressUpdate matches, so it has to equal the case that reads
		// databaseFiles.
		int selectedPosition=6;
	    // Fresh lists replace those of an earlier scan, so a rerun on the same task gives a clean
	    // result rather than duplicates.
	    databaseFiles = new ArrayList<File>();
	    databaseSizes = new ArrayList<Long>();
		
		// listFiles returns null when the folder is missing, is not a directory or cannot be read;
		// the lists then stay empty and code 6 is still returned, so the callback gets an empty
		// result.
		File[] files = new File(MediaUtils.getDatabasesFolder()).listFiles();
		if (files != null) {
            for (File file : files) {
            	if (!databaseFiles.contains(file)) {
					databaseFiles.add(file);
		            databaseSizes.add(file.length());
				}
            }
		}
		// Only the files are reordered; the sizes keep listing order, so after sorting a size no
		// longer lines up by index with its file, and only their total is used in
		// onProgressUpdate.
		Collections.sort(databaseFiles, new Comparator<File>() {
			  @Override
			  public int compare(File lhs, File rhs) {
			    // Comparing rhs to lhs sorts newest first: files modified at 200 and 100 end up in
			    // the order 200, 100.
			    return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			  }
			});
		return selectedPosition;
	}

	/**
	 * Same pattern as scanDatabases on the profile photos folder, unfiltered, returning 8.
	 */
	public final int scanProfilePhotos() {
		int selectedPosition=8;
	    profilePhotoFiles = new ArrayList<File>();
	    profilePhotoSizes = new ArrayList<Long>();
		
		File[] files = new File(MediaUtils.getProfilePhotosFolder()).listFiles();
		if (files != null) {
            for (File file : files) {
            	if (!profilePhotoFiles.contains(file)) {
					profilePhotoFiles.add(file);
					profilePhotoSizes.add(file.length());
				}
            }
		}
		
		Collections.sort(profilePhotoFiles, new Comparator<File>() {
			  @Override
			  public int compare(File lhs, File rhs) {
			    return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			  }
			});
		return selectedPosition;
	}

	/**
	 * Voice notes use no suffix filter, so every entry is kept; returns 4.
	 */
	public final int scanVoiceNotes() {
		int selectedPosition=4;
		voiceNoteFiles = new ArrayList<File>();
		voiceNoteSizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getVoiceNotesFolder()).listFiles();
		if (files != null) {
            for (File file : files) {
				if (!voiceNoteFiles.contains(file)) {
					voiceNoteSizes.add(file.length());
					voiceNoteFiles.add(file);
				}
			}
		}

		Collections.sort(voiceNoteFiles, new Comparator<File>() {
			  @Override
			  public int compare(File lhs, File rhs) {
			    return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			  }
			});
		return selectedPosition;
	}

	/**
	 * Wallpapers are listed unfiltered and reported as code 9.
	 */
	public final int scanWallpapers() {
		int selectedPosition=9;
		wallpaperFiles = new ArrayList<File>();
		wallpaperSizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getWallpapersFolder()).listFiles();
		if (files != null) {
            for (File file : files) {
				if (!wallpaperFiles.contains(file)) {
					wallpaperFiles.add(file);
					wallpaperSizes.add(file.length());
				}
			}
		}

		Collections.sort(wallpaperFiles, new Comparator<File>() {
			  @Override
			  public int compare(File lhs, File rhs) {
			    return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			  }
			});
		return selectedPosition;
	}

	public final int scanGifs() {
		int selectedPosition=7;
		gifFiles = new ArrayList<File>();
		gifSizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getGifsFolder()).listFiles();
		if (files != null) {
			for (File file : files) {
				// Only names ending in ".mp4", case-sensitive, count as gifs; "clip.MP4" or
				// "anim.gif" are skipped.
				if(file.getName().endsWith(".mp4")){
					if (!gifFiles.contains(file)) {
						gifFiles.add(file);
						gifSizes.add(file.length());
					}
				}
			}
		}

		Collections.sort(gifFiles, new Comparator<File>() {
			  @Override
			  public int compare(File lhs, File rhs) {
			    return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			  }
			});
		return selectedPosition;
	}

	/**
	 * Keeps ".mp4" entries of the videos folder and returns 2; as in every scan here, the test is
	 * on the file name only.
	 */
	public final int scanVideos() {
		int selectedPosition=2;
		videoFiles = new ArrayList<File>();
		videoSizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getVideosFolder()).listFiles();
		if (files != null) {
			for (File file : files) {
				if(file.getName().endsWith(".mp4")){
					if (!videoFiles.contains(file)) {
						videoSizes.add(file.length());
						videoFiles.add(file);
					}
				}
			}
		}
		Collections.sort(videoFiles, new Comparator<File>() {
			  @Override
			  public int compare(File lhs, File rhs) {
			    return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			  }
			});
		return selectedPosition;
	}

	public final int scanSentImages() {
		int selectedPosition=12;
		sentImageFiles = new ArrayList<File>();
		sentImageSizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getSentImagesFolder()).listFiles();
		if (files != null) {
			for (File file : files) {
				// The suffix test is case-sensitive apart from the explicit ".JPG": "a.jpg" and
				// "a.JPG" pass, while "a.JPEG" and "a.png" do not.
				if (file.getName().endsWith(".jpg") || file.getName().endsWith(".JPG")|| file.getName().endsWith(".jpeg")) {
					if (!sentImageFiles.contains(file)) {
						sentImageSizes.add(file.length());
						sentImageFiles.add(file);
					}
				}
			}
		}
		Collections.sort(sentImageFiles, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});

		return selectedPosition;
	}

	public final int scanSentDocuments() {
		int selectedPosition=14;
		sentDocumentFiles = new ArrayList<File>();
		sentDocumentSizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getSentDocumentsFolder()).listFiles();
		if (files != null) {
			for (File file : files) {
				// Accepts lowercase ".pdf", ".xml", ".apk" and ".docx"; "notes.doc" or
				// "report.PDF" are skipped.
				if (file.getName().endsWith(".pdf") || file.getName().endsWith(".xml")||file.getName().endsWith(".apk")||file.getName().endsWith(".docx")) {
					if (!sentDocumentFiles.contains(file)) {
						sentDocumentSizes.add(file.length());
						sentDocumentFiles.add(file);
					}
				}
			}
		}
		Collections.sort(sentDocumentFiles, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});
		return selectedPosition;
	}

	/**
	 * Uses the same image suffixes as scanSentImages, on the images folder, and returns 1.
	 */
	public final int scanImages() {
		int selectedPosition=1;
		imageFiles = new ArrayList<File>();
		imageSizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getImagesFolder()).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.getName().endsWith(".jpg") || file.getName().endsWith(".JPG")|| file.getName().endsWith(".jpeg")) {
					if (!imageFiles.contains(file)) {
						imageSizes.add(file.length());
						imageFiles.add(file);
					}
				}
			}
		}
		Collections.sort(imageFiles, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});
		return selectedPosition;
	}
	
	/**
	 * Sent gifs use the same ".mp4" rule as scanGifs on their own folder and return 10.
	 */
	public final int scanSentGifs() {
    	int selectedPosition=10;
		sentGifFiles = new ArrayList<File>();
		sentGifSizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getSentGifsFolder()).listFiles();
	    if (files != null) {
			for (File file : files) {
				if (file.getName().endsWith(".mp4")) {
					if (!sentGifFiles.contains(file)) {
						sentGifFiles.add(file);
						sentGifSizes.add(file.length());
					}
				}
			}
		}
		Collections.sort(sentGifFiles, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});
		return selectedPosition;
	}

	/**
	 * Same ".mp4" rule on the sent videos folder, returning 11; this scan is not part of the
	 * default batch.
	 */
	public final int scanSentVideos() {
    	int selectedPosition=11;
		sentVideoFiles = new ArrayList<File>();
		sentVideoSizes = new ArrayList<Long>();
	    File[] files = new File(MediaUtils.getSentVideosFolder()).listFiles();
	    if (files != null) {
	    	for (File file : files) {
				if (file.getName().endsWith(".mp4")) {
					if (!sentVideoFiles.contains(file)) {
						sentVideoSizes.add(file.length());
						sentVideoFiles.add(file);
					}
				}
			}
		}
	    Collections.sort(sentVideoFiles, new Comparator<File>() {

				@Override
				public int compare(File lhs, File rhs) {
					return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
				}
			});
		return selectedPosition;
	}

	public final int scanAudio() {
    	int selectedPosition=3;
		audioFiles = new ArrayList<File>();
	    audioSizes = new ArrayList<Long>();
		
		File[] files = new File(MediaUtils.getAudioFolder()).listFiles();
	    if (files != null) {
			for (File file : files) {
				// Four lowercase audio suffixes; "song.MP3" or "clip.wav" are not listed.
				if (file.getName().endsWith(".mp3")||file.getName().endsWith(".m4a")||file.getName().endsWith(".opus") || file.getName().endsWith(".amr")) {
					if (!audioFiles.contains(file)) {
						audioSizes.add(file.length());
						audioFiles.add(file);
					}
				}
			}
		}
		Collections.sort(audioFiles, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});

		return selectedPosition;
	}
	
	/**
	 * Uses the same document suffixes as scanSentDocuments, on the documents folder, and returns 5.
	 */
	public final int scanDocuments() {
    	int selectedPosition=5;
		documentFiles = new ArrayList<File>();
		documentSizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getDocumentsFolder()).listFiles();
		if (files != null) {
	    	for (File file : files) {
				if (file.getName().endsWith(".pdf") || file.getName().endsWith(".xml")||file.getName().endsWith(".apk")||file.getName().endsWith(".docx")) {
					if (!documentFiles.contains(file)) {
						documentSizes.add(file.length());
						documentFiles.add(file);
					}
				}
			}
		}
		Collections.sort(documentFiles, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});
		return selectedPosition;
	}
	
	/**
	 * Uses the same audio suffixes as scanAudio, on the sent audio folder, and returns 13.
	 */
	public final int scanSentAudio() {
    	int selectedPosition=13;
		sentAudioFiles = new ArrayList<File>();
	    sentAudioSizes = new ArrayList<Long>();
		
		File[] files = new File(MediaUtils.getSentAudioFolder()).listFiles();
	    if (files != null) {
			for (File file : files) {
				if (file.getName().endsWith(".mp3")||file.getName().endsWith(".m4a")||file.getName().endsWith(".opus") || file.getName().endsWith(".amr")) {
					if (!sentAudioFiles.contains(file)) {
						sentAudioSizes.add(file.length());
						sentAudioFiles.add(file);
					}
				}
			}
		}
		Collections.sort(sentAudioFiles, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});

		// Code 13 is produced only when doInBackground is asked for it directly.
		return selectedPosition;
	}

}
