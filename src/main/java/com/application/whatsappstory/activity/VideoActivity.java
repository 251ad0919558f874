/*
 * Shows one WhatsApp status video, passed as a URI string in the "video" extra, and offers save,
 * share, set-status and delete actions on it. Save, share and set-status all go through
 * copyRecursive and copyFile. Save copies into a StatusVault download folder and, for a new file,
 * opens DownloadSuccessfully. Share and set-status copy into a hidden temp folder and then use the
 * first path collected in copiedPaths. The isShareRequested flag is set by the share-style buttons
 * and cleared in onResume, and it decides which branch copyFile takes. Delete hands off to
 * ChatMessageDeleteActivity and waits for a local broadcast on "custom-event-name", caught by
 * eventReceiver; onDestroy removes the temp folder and unregisters that receiver.
 */
package com.application.whatsappstory.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.filemanager.R;
import com.application.whatsCleanner.ChatMessageDeleteActivity;
import com.application.whatsappstory.DownloadSuccessfully;
import com.application.whatsappstory.PostWA_Status;
import com.application.whatsappstory.helper.FullscreenVideoLayout;

import app.ui.BaseActivity;
import app.fetch.FileUtils2;
import app.media.util.PrefStore;
import app.ads.AdHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VideoActivity extends BaseActivity
{
    /**
     * Used once in onCreate to format the number parsed from "timedate" as milliseconds since the
     * epoch, with a 12-hour clock, an AM/PM marker and two spaces before the time.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
    public static boolean isSharing = false;
    public static boolean isGalleryFlag = false;
    public File downloadFile;
    public LinearLayout bannerAdsLayout;
    public PrefStore helper;
    /**
     * Read from the "boolean_videogallery" extra; true swaps the save button for the delete
     * button.
     */
    public boolean isGallery = false;
    /**
     * Set true by share and set-status before copying, and reset in onResume. copyFile reads this
     * field, not its isShare argument, to decide whether to record the copy or treat it as a save.
     */
    public boolean isShareRequested = false;
    public File fileToDelete;
    public LinearLayout deleteLayout;
    public String downloadPath;
    public String tempPath;
    public LinearLayout savedLayout;
    /**
     * Shared input for scanSavedMedia and rescanTempMedia. createDownloadPath, createTempPath and
     * copyFile each set it just before starting a scan, so the last writer decides what gets
     * scanned.
     */
    public String scanPath;
    public LinearLayout setStatusLayout;
    public LinearLayout shareLayout;
    public TextView dateView;
    public FullscreenVideoLayout videoLayout;
    public Uri videoUri;
    public String timeDate ;
    /**
     * Destination paths of share-mode copies, in copy order. Callers only read index 0, and
     * onDestroy clears the list.
     */
    public ArrayList<String> copiedPaths ;

    // Copies src into dst; in share mode the copy is only recorded, otherwise it is reported as saved.
    public void copyFile(File src, File dst, boolean isShare) throws IOException {
        // Creates the missing folder chain, such as the "Downloaded WhatsApp story " subfolder,
        // which createDownloadPath does not create itself.
        if(!dst.getParentFile().exists()){
            dst.getParentFile().mkdirs();
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        System.out.println("MY LOG CHECK 01");
        // Checked before the FileOutputStream is opened, because opening it creates dst; this is
        // what tells a first save from a repeat.
        boolean existed = dst.exists();
        try {
            // The copy runs first, so a failed copy is neither recorded nor reported; transferFrom
            // copies inChannel.size() bytes from position 0, so a zero-length source yields an
            // empty dst.
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            // The copy is recorded whether or not dst existed, so sharing the same video again
            // still yields a path.
            if(isShareRequested)
            copiedPaths.add(dst.getPath());
            if (!existed) {
                System.out.println("MY LOG CHECK 02 ggfahsdgfahj "+dst.getPath());
                if(isShareRequested)
                {
                    copiedPaths.add(dst.getPath());
                }else{
                    // Save branch: it sets the PrefStore flags, scans the new file into the media
                    // store, then opens the success screen with request code 201. A RESULT_OK from
                    // that screen makes onActivityResult finish this one.
                    helper.setDownloadEnabled(true);
                    helper.setDummyDownload(true);
                    scanPath = dst.getPath();
                    scanSavedMedia();
                    Toast.makeText(this, "Saved Video", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(this, DownloadSuccessfully.class);
                    intent.putExtra("_file_path", dst.getPath()).putExtra("fromVideoPage", 1);
                    startActivityForResult(intent, 201);
                }

            }else{
                // The existing dst has just been overwritten by the copy above; only non-share
                // calls tell the user.
                System.out.println("MY LOG CHECK override");
                if(!isShare)
                Toast.makeText(this, "This video is already saved ", Toast.LENGTH_LONG).show();
            }

            System.out.println("MY LOG CHECK 03");
        } finally {
            // Both channels are closed even when the copy throws, and the exception still reaches
            // copyRecursive.
            if (inChannel != null)
            {
                inChannel.close();
                System.out.println("MY LOG CHECK 04");
            }if (outChannel != null)
            {
                System.out.println("MY LOG CHECK 05");
                outChannel.close();
            }

        }

    }

    /**
     * Copies txtSrc into the folder txtDst under its own name: /x/v.mp4 with /T becomes /T/v.mp4,
     * and a directory /x/d becomes /T/d with each child copied under it. Any failure, including a
     * missing source, is caught here and shown as a toast, so callers go on and check copiedPaths
     * instead.
     */
    public void copyRecursive(String txtSrc, String txtDst, boolean checkBox) {
        try {
            File src = new File(txtSrc);
            File dst = new File(txtDst, src.getName());
            if (src.isDirectory()) {
                String[] files = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String src1 = (new File(src, files[i]).getPath());
                    String dst1 = dst.getPath();
                    copyRecursive(src1, dst1, checkBox);
                    System.out.println("my video dir if "+src1 +" "+dst1);
                }
            } else {
                copyFile(src, dst, checkBox);
                System.out.println("my video dir else "+src.getPath()+" "+dst.getPath());
            }
        } catch (Exception e) {
            System.out.println("qsdafqhakj "+e);
            e.printStackTrace();
            Toast.makeText(this, "Unable to copy video", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Deletes depth-first, children before their folder, since File.delete fails on a non-empty
     * folder. It returns false for null or a missing path, otherwise true only if every delete
     * succeeded. A tree with one undeletable child returns false, though the other entries are
     * still removed.
     */
    public final boolean deleteRecursive(File file) {
        boolean result = true;
        System.out.println("");
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            // listFiles() is null for an unreadable directory.
            File[] children = file.listFiles();
            for (File child : children != null ? children : new File[0]) {
                result &= deleteRecursive(child);
            }
            result &= file.delete();
        } else if (file.isFile()) {
            result &= file.delete();
        }
        return result;
    }

    /**
     * Scans the path held in scanPath as video/mp4. Once the scanner reports the content URI, that
     * URI is re-announced with a MEDIA_SCANNER_SCAN_FILE broadcast.
     */
    public final void scanSavedMedia() {
        MediaScannerConnection.scanFile(this, new String[]{this.scanPath}, new String[]{"video/mp4"}, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                System.out.println("completed");
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(uri);
                VideoActivity.this.sendBroadcast(intent);
            }
        });
    }

    /**
     * Same scan as scanSavedMedia, called from createTempPath.
     */
    public final void rescanTempMedia() {
        MediaScannerConnection.scanFile(this, new String[]{this.scanPath}, new String[]{"video/mp4"}, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                System.out.println("completed");
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(uri);
                VideoActivity.this.sendBroadcast(intent);
            }
        });
    }

    // Deletes the shown video once the delete screen reports back with "videoactivity".
    public BroadcastReceiver eventReceiver = new BroadcastReceiver()
    {
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getStringExtra("listenerEvent");
            // Only intents carrying "listenerEvent" act here. The save button's own broadcast on
            // this action carries just "message", so it is ignored.
            if (action != null)
            {
                if (action.equals("videoactivity"))
                {
                    // The file path comes from the video URI's path. The MediaStore row is removed
                    // first, and its result is only logged.
                    setFileToDelete(VideoActivity.this, new File (getVideoUri(VideoActivity.this).getPath()));
                    boolean deleted = FileUtils2.deleteFromMediaStore(VideoActivity.this.getContentResolver(), new File (getVideoUri(VideoActivity.this).getPath()));
                    // fileToDelete was assigned just above, so this branch runs whenever a
                    // "videoactivity" event arrives.
                    if (getFileToDelete(VideoActivity.this) != null)
                    {
                        System.out.println("delete here on fun " + deleted);
                        getFileToDelete(VideoActivity.this).delete();
                        Toast.makeText(VideoActivity.this, VideoActivity.this.getResources().getString(R.string.video_deleted), Toast.LENGTH_SHORT).show();
                        VideoActivity.this.finish();
                    }
                }
            }
        }
    };

    /**
     * For request 200, RESULT_CANCELED (0) closes this screen and any other result resumes
     * playback. Any other request, such as 201 from the save flow, closes it only on RESULT_OK
     * (-1).
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == 0) {
                finish();
            } else {
                videoLayout.resume();
            }
        } else if (resultCode == -1) {
            finish();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("<<<my boolean_videogallery "+isGallery);
        Intent intent = getIntent();
        videoUri = Uri.parse(intent.getStringExtra("video"));
        isGallery = intent.getExtras().getBoolean("boolean_videogallery");
        System.out.println("<<<my boolean_videogallery "+isGallery);
        copiedPaths = new ArrayList<>();
        timeDate = intent.getStringExtra("timedate");
        System.out.println("VideoActivity.onCreate "+videoUri+" "+ timeDate);
        if (String.valueOf(videoUri).equalsIgnoreCase("0")) {
            finish();
        }

        setContentView(R.layout.videofragment_whatsapp);
        Toolbar toolbar = findViewById(R.id.toolbar_main_video);
        toolbar.setTitle("Video Stroy");
        toolbar.setTitleTextColor(-1);
        setSupportActionBar(toolbar);
        dateView = findViewById(R.id.date);
        videoLayout = findViewById(R.id.videoview);
        FullscreenVideoLayout fullscreenVideoLayout = new FullscreenVideoLayout(this);
        SeekBar seekBar = findViewById(R.id.vcv_seekbar);
        bannerAdsLayout = findViewById(R.id.video_banner_ads);
        ImageButton imgFullscreen = findViewById(R.id.vcv_img_fullscreen);
        ImageButton imgPlay = findViewById(R.id.vcv_img_play);
        TextView txtTotal = findViewById(R.id.vcv_txt_total);
        TextView txtElapsed = findViewById(R.id.vcv_txt_elapsed);
        shareLayout = findViewById(R.id.share_video);
        setStatusLayout = findViewById(R.id.set_status_video);
        savedLayout = findViewById(R.id.saved_video);
        deleteLayout = findViewById(R.id.delete_video);
        helper = new PrefStore(this);
        attachBannerAd(bannerAdsLayout);
        videoLayout.setActivity(this);
        // createDownloadPath runs before createTempPath, and both overwrite downloadFile and
        // scanPath, so afterwards those two fields hold the temp folder. Each folder path is kept
        // in its own field.
        downloadPath = createDownloadPath();
        tempPath = createTempPath();

        // Gallery videos get delete instead of save; status videos get save instead of delete.
        // Share and set-status show in both cases.
        if (isGallery) {
            savedLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
            setStatusLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
        } else {
            savedLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
            setStatusLayout.setVisibility(View.VISIBLE);
        }
        try {
            videoLayout.setVideoURI(videoUri);
            videoLayout.setShouldAutoplay(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        shareLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Set before copying so that copyFile records the temp copy; onResume clears it
                // after the share sheet returns.
                VideoActivity.this.isShareRequested = true;
                videoLayout.pause();
                if(getVideoUri(VideoActivity.this) != null && getTempPath(VideoActivity.this) != null){

                    copyRecursive(getVideoUri(VideoActivity.this).getPath(), getTempPath(VideoActivity.this), true);
                    if(!getCopiedPaths(VideoActivity.this).isEmpty()) {
                        Log.d("VideoActivity", "Hello onClick  " + getCopiedPaths(VideoActivity.this).size());
                        FileUtils2.shareFile( VideoActivity.this, Uri.parse("file://" + (String) getCopiedPaths(VideoActivity.this).get(0)));
                    }
                }


            }
        });
        savedLayout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                if(getVideoUri(VideoActivity.this) != null && getDownloadPath(VideoActivity.this) != null){
                    // Announces the save on "custom-event-name" with message=true, then waits 500
                    // ms before copying. The copy runs on the thread this Handler is bound to,
                    // here the main thread.
                    notifyEvent(VideoActivity.this, true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            copyRecursive(getVideoUri(VideoActivity.this).getPath(), getDownloadPath(VideoActivity.this), false);
                        }
                    }, 500);

                }

            }
        });
        if (this.timeDate != null) {
            // timedate is parsed as a float and formatted as epoch milliseconds; a non-numeric
            // value throws NumberFormatException at this point.
            dateView.setText(dateFormat.format(Float.valueOf(Float.parseFloat(this.timeDate))));
        }

        setStatusLayout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                videoLayout.pause();
                VideoActivity.this.isShareRequested = true;

                copyRecursive(getVideoUri(VideoActivity.this).getPath(), getTempPath(VideoActivity.this), true);
                if(!getCopiedPaths(VideoActivity.this).isEmpty()) {
                    Log.d("VideoActivity", "Hello onClick  " + getCopiedPaths(VideoActivity.this).size());
                    Intent intent = new Intent(VideoActivity.this, PostWA_Status.class);
                    // PostWA_Status receives the temp copy, not the original file.
                    intent.putExtra(PostWA_Status.KEY_FILEPATH, (String) getCopiedPaths(VideoActivity.this).get(0));
                    VideoActivity.this.startActivity(intent);
                }
            }
        });
        deleteLayout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                System.out.println("my uri is here delete " + videoUri);
                videoLayout.pause();
                Intent i = new Intent(VideoActivity.this, ChatMessageDeleteActivity.class);
                i.putExtra("file_type", "videoactivity");
                VideoActivity.this.startActivity(i);
                // Turns off the download flag as the delete screen opens; the deletion itself
                // waits for eventReceiver.
                getHelper(VideoActivity.this).setDownloadEnabled(false);
            }
        });
        registerEventReceiver();
        AdHelper.getInstance().showFullAds(this, false);
    }

    public void onDestroy()
    {
        super.onDestroy();
        // Removes the whole temp folder, so copies made for share or set-status last only as long
        // as this screen.
        if(tempPath != null){
            deleteRecursive(new File(tempPath));
            Log.d("VideoActivity", "Hello onDestroy copy path "+ copiedPaths.size());
        }
        copiedPaths.clear();
        Log.d("VideoActivity", "Hello onDestroy  "+copiedPaths.size());
        // Pairs with registerEventReceiver in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.eventReceiver);
    }

    public void onPause()
    {
        super.onPause();
        System.out.println("on pause");
    }

    public void onRestart()
    {
        super.onRestart();
        System.out.println("on restart");
    }

    public void onResume()
    {
        super.onResume();
        // Returning from the share sheet or the status screen lands here, so the next save is not
        // handled as a share.
        isShareRequested = false;
        System.out.println("on resume");
        System.out.println("on resume my uri is here delete " + videoUri);

    }

    /**
     * These static accessors let the anonymous listeners reach instance state through an explicit
     * activity argument; the setters return the value they assign.
     */
    public static FullscreenVideoLayout getVideoLayout(VideoActivity activity) {
        return activity.videoLayout;
    }

    public static Uri getVideoUri(VideoActivity activity) {
        return activity.videoUri;
    }

    public static String getTempPath(VideoActivity activity) {
        return activity.tempPath;
    }
    public static ArrayList getCopiedPaths(VideoActivity activity) {
        return activity.copiedPaths;
    }
    public static String getDownloadPath(VideoActivity activity) {
        return activity.downloadPath;
    }
    /**
     * Forwards to sendEventBroadcast on the given activity.
     */
    public static void notifyEvent(VideoActivity activity, Boolean boolValue) {
        activity.sendEventBroadcast(boolValue);
    }
    public static PrefStore getHelper(VideoActivity activity) {
        return activity.helper;
    }
    public static File getFileToDelete(VideoActivity activity) {
        return activity.fileToDelete;
    }
    public static File setFileToDelete(VideoActivity activity, File file) {
        return activity.fileToDelete = file;
    }
    public static boolean setShareRequested(VideoActivity activity, boolean flag) {
        return activity.isShareRequested = flag;
    }

    public final void registerEventReceiver()
    {
        LocalBroadcastManager.getInstance(this).registerReceiver(this.eventReceiver, new IntentFilter("custom-event-name"));
    }

    /**
     * Returns the absolute path of the "Downloaded WhatsApp story " subfolder, trailing space
     * included, under StatusVault at the external storage root. Only StatusVault itself is made
     * here; copyFile creates the subfolder on the first save. Both branches point scanPath at the
     * subfolder and start a scan.
     */
    public final String createDownloadPath()
    {

        File directoryPath = new File(Environment.getExternalStorageDirectory(), "StatusVault");
        if (directoryPath.exists())
        {
            this.downloadFile = new File(directoryPath, "Downloaded WhatsApp story ");
            this.scanPath = this.downloadFile.getAbsolutePath();
            // The parent is StatusVault, which exists in this branch, so mkdirs has nothing to
            // create.
            this.downloadFile.getParentFile().mkdirs();
            scanSavedMedia();
        }
        else
        {
            directoryPath.mkdir();
            this.downloadFile = new File(directoryPath, "Downloaded WhatsApp story ");
            this.scanPath = this.downloadFile.getAbsolutePath();
            System.out.println("my file saved path " + this.scanPath);
            scanSavedMedia();
        }
        return this.scanPath;
    }

    // Hidden folder for the temporary copies used by share and set-status.
    public final String createTempPath()
    {

        // Mirrors createDownloadPath with a dot-prefixed folder name. copyFile creates that folder
        // on the first share or set-status, and onDestroy deletes it.
        File directoryPath = new File(Environment.getExternalStorageDirectory(), "StatusVault");
        if (directoryPath.exists())
        {
            this.downloadFile = new File(directoryPath, ".Downloaded WhatsApp story ");
            this.scanPath = this.downloadFile.getAbsolutePath();
            this.downloadFile.getParentFile().mkdirs();
            rescanTempMedia();
        }
        else
        {
            directoryPath.mkdir();
            this.downloadFile = new File(directoryPath, ".Downloaded WhatsApp story ");
            this.scanPath = this.downloadFile.getAbsolutePath();
            System.out.println("my file saved path " + this.scanPath);
            rescanTempMedia();
        }
        return this.scanPath;
    }

    /**
     * A local-only broadcast: receivers in this process registered for "custom-event-name" get the
     * Boolean under "message". That includes this activity's own eventReceiver, which ignores it.
     */
    public final void sendEventBroadcast(Boolean boolValue)
    {
        Intent intent = new Intent("custom-event-name");
        intent.putExtra("message", boolValue);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        System.out.println("12345 send the message ");
    }
}
