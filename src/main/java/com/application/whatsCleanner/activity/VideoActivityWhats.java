/*
 * Plays one video whose path arrives in the intent, shows its file name and timestamp, and offers
 * either share or delete depending on the gallery flag. Sharing pauses playback, copies the file
 * through copyRecursive and copyFile into a dot-named folder under StoryKeeper, and shares the
 * first path recorded in copiedPaths while copyMode is set. Deleting opens
 * ChatMessageDeleteActivity and waits for a local "custom-event-name" broadcast, after which
 * deleteReceiver removes the file, sets the result and finishes. onDestroy deletes the whole temp
 * folder and unregisters the receiver.
 */
package com.application.whatsCleanner.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.filemanager.R;
import com.application.whatsCleanner.ChatMessageDeleteActivity;
import com.github.rtoshiro.view.video.FullscreenVideoLayout;

import org.greenrobot.eventbus.EventBus;

import app.ui.BaseActivity;
import app.fetch.FileUtils2;
import app.fetch.ValueHolder;
import app.media.util.PrefStore;

import app.ads.AdHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VideoActivityWhats extends BaseActivity {

    /**
     * Two spaces separate the date from the 12-hour time and its AM/PM marker.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
    public FullscreenVideoLayout videoLayout;
    public File savedDir;
    public String savePath;
    public TextView fileNameText;
    public String timeDate;
    public TextView dateText;
    public ImageView backButton;
    public Uri videoUri;
    /**
     * Chooses which action layout onCreate makes visible: delete for gallery videos, share
     * otherwise.
     */
    public boolean fromGallery = false;
    public LinearLayout shareLayout, deleteLayout, bannerAdsLayout;
    public String copyPath;
    /**
     * While true, copyFile records destination paths in copiedPaths instead of setting the
     * download flags and showing the saved toast.
     */
    public boolean copyMode = false;
    /**
     * Destination paths of share copies; the share action reads only index 0.
     */
    public ArrayList<String> copiedPaths;
    public PrefStore videoStore;
    public File deletedFile;


    public AdHelper adController;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The "video" extra is a plain file path, and later code uses videoUri.getPath() to get it
        // back as a file.
        videoUri = Uri.parse(intent.getStringExtra("video"));
        fromGallery = intent.getExtras().getBoolean("boolean_videogallery");
        copiedPaths = new ArrayList<>();

        // The extra defaults to 0, so timeDate is never null and a missing timestamp formats as
        // the epoch.
        timeDate = String.valueOf(intent.getLongExtra("timedate", 0L));

        // finish() does not return from onCreate, so the rest of setup still runs for a "0" video.
        if (String.valueOf(videoUri).equalsIgnoreCase("0")) {
            finish();
        }

        setContentView(R.layout.videofragment_whatscleaner);
        Toolbar toolbar = findViewById(R.id.toolbar_main_video);

        toolbar.setTitle("Video Stroy");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        dateText = findViewById(R.id.date);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        File fileNameFile = new File(intent.getStringExtra("video"));
        fileNameText = findViewById(R.id.fileName);
        fileNameText.setText(fileNameFile.getName());

        videoLayout = findViewById(R.id.videoview);
        new FullscreenVideoLayout(this);
        SeekBar bar = findViewById(R.id.vcv_seekbar);
        bannerAdsLayout = findViewById(R.id.video_banner_ads);

        ImageButton fullscreen = findViewById(R.id.vcv_img_fullscreen);
        ImageButton play = findViewById(R.id.vcv_img_play);
        TextView total = findViewById(R.id.vcv_txt_total);
        TextView elapsed = findViewById(R.id.vcv_txt_elapsed);

        shareLayout = findViewById(R.id.share_video);
        deleteLayout = findViewById(R.id.delete_video);
        videoStore = new PrefStore(this);
        adController = AdHelper.getInstance();
        attachBannerAd(bannerAdsLayout);

        videoLayout.setActivity(this);
        // Called for its side effects of creating StoryKeeper and scanning; the returned path is
        // not kept.
        createDownloadPath();

        // createTempPath also overwrites savedDir and savePath, so after onCreate both point at
        // the temp folder rather than the download folder.
        copyPath = createTempPath();

        // In the gallery case the share layout keeps whatever visibility the layout file gives it.
        if (fromGallery) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            shareLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
        }

        try {
            // setVideoURI can throw IOException; autoplay is turned off so playback waits for the
            // play button.
            videoLayout.setVideoURI(videoUri);

            videoLayout.setShouldAutoplay(false);

        } catch (IOException e) {
            e.printStackTrace();
        }
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set only for this share action and cleared in onResume, so copyFile records paths
                // solely for copies made to share.
                copyMode = true;

                videoLayout.pause();

                if (videoUri != null) {
                    if (copyPath != null) {
                        // Overwrite is true, so an earlier copy left in the temp folder is
                        // replaced without the "already saved" toast.
                        copyRecursive(videoUri.getPath(), copyPath, true);

                        if (copiedPaths != null) {
                            Log.d("VideoActivity", "Hello onClick  " + copiedPaths.size());

                            FileUtils2.shareFile(VideoActivityWhats.this, Uri.parse("file://" + copiedPaths.get(0)));
                        }
                    }
                }

            }
        });

        if (timeDate != null) {
            // parsed as double so millisecond timestamps keep their precision
            double value = Double.parseDouble(timeDate);
            // DateFormat.format(Object) takes the Number's long value, so "1500" becomes 1500.0
            // and formats as 1.5 seconds after the epoch.
            dateText.setText(dateFormat.format(value));
        }
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("my uri is here delete " + videoUri);

                videoLayout.pause();

                Intent intent = new Intent(VideoActivityWhats.this, ChatMessageDeleteActivity.class);
                // This file_type value matches the case in deleteReceiver, which is how the
                // confirmation round trip comes back to this screen.
                intent.putExtra("file_type", "clean_video_preview");
                startActivity(intent);

                videoStore.setDownloadEnabled(false);

            }
        });
        AdHelper.getInstance().showFullAds(this, false);
        // Registration happens at the end of onCreate and is undone in onDestroy.
        registerDeleteReceiver();

    }

    // Copies sourceFile into destFile; in copy mode the destination path is recorded for sharing.
    public void copyFile(File sourceFile, File destFile, boolean isOverWrite) throws IOException {
        FileChannel source = null;

        FileChannel destination = null;
        // Creates the destination's parent folders, which is how the temp subfolder first comes
        // into existence.
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();
        System.out.println("MY LOG CHECK 01");
        if (copyMode) {
            // The path is added here and again below when the file is new, so a fresh copy appears
            // twice and an existing one once; index 0 is the same path either way.
            copiedPaths.add(destFile.getPath());
        }
        if (!destFile.exists()) {
            destFile.createNewFile();

            System.out.println("MY LOG CHECK 02" + " ggfahsdgfahj " + destFile.getPath());
            if (copyMode) {
                copiedPaths.add(destFile.getPath());
            } else {
                // Non-copy saves of a new file set both stored download flags and confirm with a
                // toast.
                videoStore.setDownloadEnabled(true);
                videoStore.setDummyDownload(true);
                Toast.makeText(this, "Saved Video", Toast.LENGTH_LONG).show();

            }

        } else {
            System.out.println("MY LOG CHECK override");
            if(!isOverWrite)
            Toast.makeText(this, "This video is already saved " , Toast.LENGTH_LONG).show();
        }

        // FileOutputStream truncates an existing destination, and transferFrom writes
        // source.size() bytes starting at position 0, so the copy fully replaces old content;
        // finally closes whichever channels were opened, even if the transfer throws.
        try {
            System.out.println("MY LOG CHECK 03");
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
                System.out.println("MY LOG CHECK 04");
            }
            if (destination != null) {
                System.out.println("MY LOG CHECK 05");
                destination.close();
            }
        }
    }

    // Recursively copies srcDir (file or directory) into dstDir.
    public void copyRecursive(String srcDir, String dstDir, boolean isOverWrite) {

        try {
            File src = new File(srcDir);
            // The destination is dstDir plus the source's own name, so /a/v.mp4 copied into /t
            // lands at /t/v.mp4.
            File dst = new File(dstDir, src.getName());

            if (src.isDirectory()) {

                // Each child recurses with dst as its new dstDir, so a directory tree is mirrored
                // level by level; an unreadable directory gives a null list and ends up in the
                // catch below.
                String files[] = src.list();
                for (String file : files) {
                    String src1 = (new File(src, file).getPath());
                    String dst1 = dst.getPath();
                    copyRecursive(src1, dst1, isOverWrite);

                    System.out.println("my video dir if " + src1 + " " + dst1);

                }

            } else {
                copyFile(src, dst, isOverWrite);
                System.out.println("my video dir else " + src.getPath() + " " + dst.getPath());
            }

        } catch (Exception e) {
            System.out.println("qsdafqhakj " + e);
            e.printStackTrace();
        }
    }

    // Recursively deletes a file or directory tree.
    public final boolean deleteRecursive(File folder) {
        System.out.println("");
        // Results are ANDed, so one failed deletion anywhere makes the whole call return false; a
        // null or missing folder also returns false.
        boolean result = true;
        if (folder != null && folder.exists()) {
            if (folder.isDirectory()) {
                File[] children = folder.listFiles();
                // A null listing is treated as empty, and the folder is deleted only after its
                // children because File.delete fails on a non-empty directory.
                for (File child : children != null ? children : new File[0]) {
                    result &= deleteRecursive(child);
                }
                result &= folder.delete(); // Delete empty folder
            } else if (folder.isFile()) {
                result &= folder.delete();
            }
            return result;
        }
        return false;
    }

    /**
     * Scans whatever savePath holds at call time as video/mp4, then rebroadcasts
     * ACTION_MEDIA_SCANNER_SCAN_FILE with the URI the scanner returned.
     */
    public final void scanSavedMedia() {
        MediaScannerConnection.scanFile(this,
                new String[]{savePath},
                new String[]{"video/mp4"},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String s, Uri uri) {
                        System.out.println("completed");
                        Intent scan = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scan.setData(uri);
                        sendBroadcast(scan);

                    }
                });
    }

    /**
     * Same steps as scanSavedMedia; it is called from createTempPath, when savePath already points
     * at the temp folder.
     */
    public final void rescanTempMedia() {
        MediaScannerConnection.scanFile(this,
                new String[]{savePath},
                new String[]{"video/mp4"},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String s, Uri uri) {
                        System.out.println("completed");
                        Intent scan = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scan.setData(uri);
                        sendBroadcast(scan);

                    }
                });
    }

    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "clean_video_preview" event acts; any other or missing extra is ignored.
            String stringExtra = intent.getStringExtra("listenerEvent");

            if (stringExtra != null)
                switch (stringExtra) {
                    case "clean_video_preview": {
                        deletedFile = new File(videoUri.getPath());
                        // The media store result is only logged; the file on disk is deleted
                        // regardless.
                        boolean isDelete = FileUtils2.deleteFromMediaStore(getContentResolver(), new File(videoUri.getPath()));
                        if (deletedFile != null) {
                            System.out.println("delete here on fun " + isDelete);
                            deletedFile.delete();
                            Intent returnIntent = new Intent();
                            // The caller receives the deleted path under "media_deleted" along
                            // with RESULT_OK, and a sticky EventBus event is posted before the
                            // screen finishes.
                            returnIntent.putExtra("media_deleted", videoUri.getPath());
                            VideoActivityWhats.this.setResult(RESULT_OK, returnIntent);
                            EventBus.getDefault().postSticky(new ValueHolder(9001L));
                            Toast.makeText(VideoActivityWhats.this, getResources().getString(R.string.video_deleted), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        break;
                    }

                }
        }
    };

    public final void registerDeleteReceiver() {

        LocalBroadcastManager.getInstance(this).registerReceiver(deleteReceiver, new IntentFilter("custom-event-name"));
    }

    public final String createDownloadPath() {
        // Both branches point savedDir at the same subfolder; the first only ensures StoryKeeper
        // exists, and the subfolder itself is not created here.
        File parentFileToBeDeleted = new File(Environment.getExternalStorageDirectory(), "StoryKeeper");
        if (parentFileToBeDeleted.exists()) {
            savedDir = new File(parentFileToBeDeleted, "Downloaded WhatsApp story StoryKeeper/");
            savePath = savedDir.getAbsolutePath();
            savedDir.getParentFile().mkdirs();

            scanSavedMedia();

        } else {
            parentFileToBeDeleted.mkdir();
            savedDir = new File(parentFileToBeDeleted, "Downloaded WhatsApp story StoryKeeper/");
            savePath = savedDir.getAbsolutePath();
            System.out.println("my file saved path " + savePath);
            scanSavedMedia();
        }
        return savePath;
    }

    @SuppressLint("SdCardPath")
    public final String createTempPath() {
        File parentFileToBeDeleted = new File(Environment.getExternalStorageDirectory(), "StoryKeeper");
        if (parentFileToBeDeleted.exists()) {
            // The dot-prefixed name differs by branch: it ends in "StoryKeeper" when the parent
            // already existed and in "livideo" when it had to be created.
            savedDir = new File(parentFileToBeDeleted, ".Downloaded WhatsApp story StoryKeeper/");
            savePath = savedDir.getAbsolutePath();

            savedDir.getParentFile().mkdirs();

            rescanTempMedia();

        } else {
            parentFileToBeDeleted.mkdir();
            savedDir = new File(parentFileToBeDeleted, ".Downloaded WhatsApp story livideo/");
            savePath = savedDir.getAbsolutePath();
            System.out.println("my file saved path " + savePath);

            rescanTempMedia();
        }
        return savePath;
    }

    @Override
    public void onDestroy() {
        // Deletes the entire temp folder, including copies from earlier sessions, before clearing
        // the recorded paths.
        adController.destroy();
        super.onDestroy();
        if (copyPath != null) {

            deleteRecursive(new File(copyPath));
            Log.d("VideoActivity", "Hello onDestroy copy path " + copiedPaths.size());
        }
        copiedPaths.clear();
        Log.d("VideoActivity", "Hello onDestroy  " + copiedPaths.size());
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("on pause");


    }

    @Override
    public void onRestart() {
        super.onRestart();
        System.out.println("on restart");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here ends copy mode when the user comes back from the share sheet, so later
        // copies count as saves.
        copyMode = false;
        System.out.println("on resume");
        System.out.println("on resume my uri is here delete " + videoUri);
    }
}
