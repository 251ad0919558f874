package app.fetch;

import android.os.AsyncTask;
import android.util.Log;

import app.media.listener.MediaCallback;
import app.media.util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Scans fixed folders on a worker thread and reports each category through the callback on the
 * main thread. The integer passed in picks one scan (1 to 14); any other value runs a fixed group
 * of ten scans.
 */
public class MediaScanTask extends AsyncTask<Integer, Integer, Integer> {

	public MediaCallback callback;
	/**
	 * Each file list is paired with a size list filled in the same loop, so the sizes are summed
	 * for totals but are not kept aligned after the file list is sorted.
	 */
	public ArrayList<File> allFiles1;
	public ArrayList<Long> allSizes1;

	public ArrayList<File> images1Files;
	public ArrayList<Long> images1Sizes;

	public ArrayList<File> videos1Files;
	public ArrayList<Long> videos1Sizes;
	
	public ArrayList<File> audio1Files;
	public ArrayList<Long> audio1Sizes;
	
	public ArrayList<Long> audioSizes2;
	public ArrayList<File> allFiles3;

	public ArrayList<File> docs1Files;
	public ArrayList<Long> docs1Sizes;
	
	public ArrayList<File> images2Files;
	public ArrayList<Long> images2Sizes;
	
	public ArrayList<File> videos2Files;
	public ArrayList<Long> videos2Sizes;

	public ArrayList<File> audio2Files;
	public ArrayList<Long> audio2Sizes;
	
	public ArrayList<File> docs2Files;
	public ArrayList<Long> docs2Sizes;
	
	public ArrayList<File> videos3Files;
	public ArrayList<Long> videos3Sizes;
	
	public ArrayList<File> videos4Files;
	public ArrayList<Long> videos4Sizes;
	
	public ArrayList<File> docs3Files;
	public ArrayList<Long> docs3Sizes;

	public ArrayList<File> allFiles2;
	public ArrayList<Long> allSizes2;

	/**
	 * When true, onProgressUpdated is skipped and only onFilesChosen is called.
	 */
	public boolean quiet;

	public MediaScanTask(MediaCallback callback) {
		this.callback=callback;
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
			// Each scan returns its own category code, and publishProgress hands that code to
			// onProgressUpdate, which chooses the lists to report.
			switch (position[0]) {
			// Runs scans 8, 9, 1, 2, 3, 4, 6, 5, 7 and 10 in that order; scans 11 to 14 run only
			// when asked for directly.
			default:
				publishProgress(scanAllB());
				publishProgress(scanAllD());

				publishProgress(scanImagesA());
				publishProgress(scanVideosD());
				publishProgress(scanAudioA());
				publishProgress(scanAllC());
				publishProgress(scanAllA());
				publishProgress(scanDocumentsA());
				publishProgress(scanVideosA());
				publishProgress(scanVideosB());
				break;

			case 1:
				publishProgress(scanImagesA());
				break;
				
			case 2:
				publishProgress(scanVideosD());
				break;
				
			case 3:
				publishProgress(scanAudioA());
				break;
				
			case 4:
				publishProgress(scanAllC());
				break;
				
			case 5:
				publishProgress(scanDocumentsA());
				break;
			case 6:
				publishProgress(scanAllA());
				break;

			case 7:
				publishProgress(scanVideosA());
				break;

			case 8:
				publishProgress(scanAllB());
				break;

			case 9:
				publishProgress(scanAllD());
				break;

			case 10:
				publishProgress(scanVideosB());
				break;

			case 11:
				publishProgress(scanVideosC());
				break;

			case 12:
				publishProgress(scanImagesB());
				break;

			case 13:
				publishProgress(scanAudioB());
				break;

			case 14:
				publishProgress(scanDocumentsB());
				break;

			}
		} catch (Exception e) {
		}
		// The requested position, not a count, is passed on to onPostExecute.
		return position[0];
	}

	public void runParallel(Integer position) {
		// The thread pool lets several scans run at the same time, so each task should use its own
		// instance; an AsyncTask can run only once.
		executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { position});
	}

	@Override
	public void onPostExecute(Integer count) {
		super.onPostExecute(count);
		// Called on the main thread once doInBackground returns, even if a scan failed.
		callback.onPositionChanged(count);
	}

	@Override
	public void onProgressUpdate(Integer... count) {
		super.onProgressUpdate(count);
		Log.d("FetchDataTask","Test onProgressUpdate..."+quiet+"  "+count[0]+"  "+callback);
		// Each case reads the lists filled by the scan that returned that code; a case whose lists
		// are still null throws inside its try and reports nothing.
		switch (count[0]) {
		case 1:
			try{
				// Reports the count, then the total bytes; for example, sizes 100 and 250 give
				// 350.
				if(!quiet)callback.onProgressUpdated(count[0], images1Files.size(), MediaUtils.sumSizes(images1Sizes));
				callback.onFilesChosen(images1Files, 1, MediaUtils.formatSize(MediaUtils.sumSizes(images1Sizes)));
			}catch(Exception e){}
			break;
			
		case 2:
			try{
				if(!quiet)callback.onProgressUpdated(count[0], videos1Files.size(), MediaUtils.sumSizes(videos1Sizes));
				callback.onFilesChosen(videos1Files,2,MediaUtils.formatSize(MediaUtils.sumSizes(videos1Sizes)));
			}catch(Exception e){}
			break;
			
		case 3:
			try{
				if(!quiet)callback.onProgressUpdated(count[0], audio1Files.size(), MediaUtils.sumSizes(audio1Sizes));
				callback.onFilesChosen(audio1Files, 3, MediaUtils.formatSize(MediaUtils.sumSizes(audio1Sizes)));
			}catch(Exception e){}
			break;
			
		case 4:
			// This log sits outside the try, so if docs1Files is null the exception escapes
			// onProgressUpdate.
			Log.d("FetchDataTask","Test onProgressUpdate..."+quiet+"  "+docs1Files.size());
			try{
				if(!quiet)callback.onProgressUpdated(count[0], docs1Files.size(), MediaUtils.sumSizes(docs1Sizes));
				callback.onFilesChosen(docs1Files, 4, MediaUtils.formatSize(MediaUtils.sumSizes(docs1Sizes)));
			}catch(Exception e){}
			break;
			
		case 5:
			try{
				if(!quiet)callback.onProgressUpdated(count[0], docs2Files.size(), MediaUtils.sumSizes(docs2Sizes));
				callback.onFilesChosen(docs2Files,5,MediaUtils.formatSize(MediaUtils.sumSizes(docs2Sizes)));
			}catch(Exception e){}
			break;
			
		case 6:
			// This print sits outside the try and also dereferences the list before any null
			// guard.
			System.out.println("FetchDataTask.onProgressUpdate database >> "+ allFiles1.size()+ " ");
			try{
				if(!quiet)callback.onProgressUpdated(count[0], allFiles1.size(), MediaUtils.sumSizes(allSizes1));
				callback.onFilesChosen(allFiles1,6,MediaUtils.formatSize(MediaUtils.sumSizes(allSizes1)));
			}catch(Exception e){}
			break;

		case 7:
			try {
				if(!quiet)callback.onProgressUpdated(count[0], videos3Files.size(), MediaUtils.sumSizes(videos3Sizes));
				callback.onFilesChosen(videos3Files,7,MediaUtils.formatSize(MediaUtils.sumSizes(videos3Sizes)));
			}catch(Exception e){}
			break;

		case 8:
			try {
				// The sizes for code 8 are held in audioSizes2, which scanAllB fills alongside
				// allFiles3.
				if(!quiet)callback.onProgressUpdated(count[0], allFiles3.size(), MediaUtils.sumSizes(audioSizes2));
				callback.onFilesChosen(allFiles3,8,MediaUtils.formatSize(MediaUtils.sumSizes(audioSizes2)));
			}catch(Exception e){}
			break;

		case 9:
			try {
				if(!quiet)callback.onProgressUpdated(count[0], allFiles2.size(), MediaUtils.sumSizes(allSizes2));
				callback.onFilesChosen(allFiles2,9,MediaUtils.formatSize(MediaUtils.sumSizes(allSizes2)));
			}catch(Exception e){}
			break;

    	case 10:
    		try{
    			if(!quiet)callback.onProgressUpdated(count[0], videos4Files.size(), MediaUtils.sumSizes(videos4Sizes));
        		callback.onFilesChosen(videos4Files, 10, MediaUtils.formatSize(MediaUtils.sumSizes(videos4Sizes)));
    		}catch(Exception e){}
    		break;

    	case 11:
    		try{
    			if(!quiet)callback.onProgressUpdated(count[0], videos2Files.size(), MediaUtils.sumSizes(videos2Sizes));
        		callback.onFilesChosen(videos2Files, 11, MediaUtils.formatSize(MediaUtils.sumSizes(videos2Sizes)));
    		}catch(Exception e){}
    		break;

    	case 12:
    		try{
    			if(!quiet)callback.onProgressUpdated(count[0], images2Files.size(), MediaUtils.sumSizes(images2Sizes));
        		callback.onFilesChosen(images2Files, 12, MediaUtils.formatSize(MediaUtils.sumSizes(images2Sizes)));
    		}catch(Exception e){}
    		break;
    		
    	case 13:
        	try{
        		if(!quiet)callback.onProgressUpdated(count[0], audio2Files.size(), MediaUtils.sumSizes(audio2Sizes));
            	callback.onFilesChosen(audio2Files, 13, MediaUtils.formatSize(MediaUtils.sumSizes(audio2Sizes)));
        	}catch(Exception e){}
        	break;

    	case 14:
			try {
				if(!quiet)callback.onProgressUpdated(count[0], docs3Files.size(), MediaUtils.sumSizes(docs3Sizes));
				callback.onFilesChosen(docs3Files, 14, MediaUtils.formatSize(MediaUtils.sumSizes(docs3Sizes)));
			}catch(Exception e){}
			break;

		default:
		break;
		}
	}

	/**
	 * Lists every entry of the databases folder without a name filter and returns 6. Each scan
	 * builds new lists, so a repeat call replaces the old results.
	 */
	public final int scanAllA() {
		int selectedPosition=6;
	    allFiles1 = new ArrayList<File>();
	    allSizes1 = new ArrayList<Long>();
		
		File[] folderFiles1 = new File(MediaUtils.getDatabasesFolder()).listFiles();
		// listFiles() returns null if the folder is missing or cannot be read, and that leaves
		// both lists empty.
		if (folderFiles1 != null) {
            for (File file : folderFiles1) {
            	// contains() is a linear search, so this check costs O(n²) on large folders.
            	if (!allFiles1.contains(file)) {
					allFiles1.add(file);
		            allSizes1.add(file.length());
				}
            }
		}
		// Newest first: the comparison takes rhs before lhs, in descending lastModified order.
		Collections.sort(allFiles1, new Comparator<File>() {
			  @Override
			  public int compare(File lhs, File rhs) {
			    return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			  }
			});
		return selectedPosition;
	}

	/**
	 * Lists the profile photos folder with no filter and returns 8.
	 */
	public final int scanAllB() {
		int selectedPosition=8;
	    allFiles3 = new ArrayList<File>();
	    audioSizes2 = new ArrayList<Long>();
		
		File[] files = new File(MediaUtils.getProfilePhotosFolder()).listFiles();
		if (files != null) {
            for (File file : files) {
            	if (!allFiles3.contains(file)) {
					allFiles3.add(file);
					audioSizes2.add(file.length());
				}
            }
		}
		
		Collections.sort(allFiles3, new Comparator<File>() {
			  @Override
			  public int compare(File lhs, File rhs) {
			    return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			  }
			});
		return selectedPosition;
	}

	/**
	 * Lists the voice notes folder with no filter and returns 4.
	 */
	public final int scanAllC() {
		int selectedPosition=4;
		docs1Files = new ArrayList<File>();
		docs1Sizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getVoiceNotesFolder()).listFiles();
		if (files != null) {
            for (File file : files) {
				if (!docs1Files.contains(file)) {
					docs1Sizes.add(file.length());
					docs1Files.add(file);
				}
			}
		}

		Collections.sort(docs1Files, new Comparator<File>() {
			  @Override
			  public int compare(File lhs, File rhs) {
			    return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			  }
			});
		return selectedPosition;
	}

	/**
	 * Lists the wallpapers folder with no filter and returns 9.
	 */
	public final int scanAllD() {
		int selectedPosition=9;
		allFiles2 = new ArrayList<File>();
		allSizes2 = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getWallpapersFolder()).listFiles();
		if (files != null) {
            for (File file : files) {
				if (!allFiles2.contains(file)) {
					allFiles2.add(file);
					allSizes2.add(file.length());
				}
			}
		}

		Collections.sort(allFiles2, new Comparator<File>() {
			  @Override
			  public int compare(File lhs, File rhs) {
			    return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			  }
			});
		return selectedPosition;
	}

	/**
	 * Keeps only names ending in ".mp4", matched case-sensitively, and returns 7.
	 */
	public final int scanVideosA() {
		int selectedPosition=7;
		videos3Files = new ArrayList<File>();
		videos3Sizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getGifsFolder()).listFiles();
		if (files != null) {
			for (File file : files) {
				if(file.getName().endsWith(".mp4")){
					if (!videos3Files.contains(file)) {
						videos3Files.add(file);
						videos3Sizes.add(file.length());
					}
				}
			}
		}

		Collections.sort(videos3Files, new Comparator<File>() {
			  @Override
			  public int compare(File lhs, File rhs) {
			    return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			  }
			});
		return selectedPosition;
	}

	/**
	 * Keeps only ".mp4" files from the videos folder and returns 2.
	 */
	public final int scanVideosD() {
		int selectedPosition=2;
		videos1Files = new ArrayList<File>();
		videos1Sizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getVideosFolder()).listFiles();
		if (files != null) {
			for (File file : files) {
				if(file.getName().endsWith(".mp4")){
					if (!videos1Files.contains(file)) {
						videos1Sizes.add(file.length());
						videos1Files.add(file);
					}
				}
			}
		}
		Collections.sort(videos1Files, new Comparator<File>() {
			  @Override
			  public int compare(File lhs, File rhs) {
			    return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			  }
			});
		return selectedPosition;
	}

	/**
	 * Keeps ".jpg", ".JPG" and ".jpeg" names, so for example ".JPEG" and ".Jpg" are left out;
	 * returns 12.
	 */
	public final int scanImagesB() {
		int selectedPosition=12;
		images2Files = new ArrayList<File>();
		images2Sizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getSentImagesFolder()).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.getName().endsWith(".jpg") || file.getName().endsWith(".JPG")|| file.getName().endsWith(".jpeg")) {
					if (!images2Files.contains(file)) {
						images2Sizes.add(file.length());
						images2Files.add(file);
					}
				}
			}
		}
		Collections.sort(images2Files, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});

		return selectedPosition;
	}

	/**
	 * Keeps ".pdf", ".xml", ".apk" and ".docx" files from the sent documents folder and returns
	 * 14.
	 */
	public final int scanDocumentsB() {
		int selectedPosition=14;
		docs3Files = new ArrayList<File>();
		docs3Sizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getSentDocumentsFolder()).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.getName().endsWith(".pdf") || file.getName().endsWith(".xml")||file.getName().endsWith(".apk")||file.getName().endsWith(".docx")) {
					if (!docs3Files.contains(file)) {
						docs3Sizes.add(file.length());
						docs3Files.add(file);
					}
				}
			}
		}
		Collections.sort(docs3Files, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});
		return selectedPosition;
	}

	/**
	 * Uses the same image suffixes as scanImagesB, on the images folder, and returns 1.
	 */
	public final int scanImagesA() {
		int selectedPosition=1;
		images1Files = new ArrayList<File>();
		images1Sizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getImagesFolder()).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.getName().endsWith(".jpg") || file.getName().endsWith(".JPG")|| file.getName().endsWith(".jpeg")) {
					if (!images1Files.contains(file)) {
						images1Sizes.add(file.length());
						images1Files.add(file);
					}
				}
			}
		}
		Collections.sort(images1Files, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});
		return selectedPosition;
	}
	
	/**
	 * Keeps ".mp4" files from the sent GIFs folder and returns 10.
	 */
	public final int scanVideosB() {
    	int selectedPosition=10;
		videos4Files = new ArrayList<File>();
		videos4Sizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getSentGifsFolder()).listFiles();
	    if (files != null) {
			for (File file : files) {
				if (file.getName().endsWith(".mp4")) {
					if (!videos4Files.contains(file)) {
						videos4Files.add(file);
						videos4Sizes.add(file.length());
					}
				}
			}
		}
		Collections.sort(videos4Files, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});
		return selectedPosition;
	}

	/**
	 * Keeps ".mp4" files from the sent videos folder and returns 11.
	 */
	public final int scanVideosC() {
    	int selectedPosition=11;
		videos2Files = new ArrayList<File>();
		videos2Sizes = new ArrayList<Long>();
	    File[] files = new File(MediaUtils.getSentVideosFolder()).listFiles();
	    if (files != null) {
	    	for (File file : files) {
				if (file.getName().endsWith(".mp4")) {
					if (!videos2Files.contains(file)) {
						videos2Sizes.add(file.length());
						videos2Files.add(file);
					}
				}
			}
		}
	    Collections.sort(videos2Files, new Comparator<File>() {

				@Override
				public int compare(File lhs, File rhs) {
					return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
				}
			});
		return selectedPosition;
	}

	/**
	 * Keeps ".mp3", ".m4a", ".opus" and ".amr" files from the audio folder and returns 3.
	 */
	public final int scanAudioA() {
    	int selectedPosition=3;
		audio1Files = new ArrayList<File>();
	    audio1Sizes = new ArrayList<Long>();
		
		File[] files2 = new File(MediaUtils.getAudioFolder()).listFiles();
	    if (files2 != null) {
			for (File file : files2) {
				if (file.getName().endsWith(".mp3")||file.getName().endsWith(".m4a")||file.getName().endsWith(".opus") || file.getName().endsWith(".amr")) {
					if (!audio1Files.contains(file)) {
						audio1Sizes.add(file.length());
						audio1Files.add(file);
					}
				}
			}
		}
		Collections.sort(audio1Files, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});

		return selectedPosition;
	}
	
	/**
	 * Uses the same document suffixes as scanDocumentsB, on the documents folder, and returns 5.
	 */
	public final int scanDocumentsA() {
    	int selectedPosition=5;
		docs2Files = new ArrayList<File>();
		docs2Sizes = new ArrayList<Long>();
		File[] files = new File(MediaUtils.getDocumentsFolder()).listFiles();
		if (files != null) {
	    	for (File file : files) {
				if (file.getName().endsWith(".pdf") || file.getName().endsWith(".xml")||file.getName().endsWith(".apk")||file.getName().endsWith(".docx")) {
					if (!docs2Files.contains(file)) {
						docs2Sizes.add(file.length());
						docs2Files.add(file);
					}
				}
			}
		}
		Collections.sort(docs2Files, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});
		return selectedPosition;
	}
	
	/**
	 * Uses the same audio suffixes as scanAudioA, on the sent audio folder, and returns 13.
	 */
	public final int scanAudioB() {
    	int selectedPosition=13;
		audio2Files = new ArrayList<File>();
	    audio2Sizes = new ArrayList<Long>();
		
		File[] files2 = new File(MediaUtils.getSentAudioFolder()).listFiles();
	    if (files2 != null) {
			for (File file : files2) {
				if (file.getName().endsWith(".mp3")||file.getName().endsWith(".m4a")||file.getName().endsWith(".opus") || file.getName().endsWith(".amr")) {
					if (!audio2Files.contains(file)) {
						audio2Sizes.add(file.length());
						audio2Files.add(file);
					}
				}
			}
		}
		Collections.sort(audio2Files, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(Long.valueOf(lhs.lastModified()));
			}
		});

		return selectedPosition;
	}

}
