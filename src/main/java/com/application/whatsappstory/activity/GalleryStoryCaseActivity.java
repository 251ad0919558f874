/*
 * Shows the images of one folder as a timed story, one image at a time. A file load task lists the
 * opened image's folder, keeps the .jpg files plus the opened image, finds the opened image's
 * position and displays it with a one-segment progress bar. When that segment completes,
 * onComplete advances currentIndex and restarts the bar, or closes the activity after the last
 * image. Swipes and the previous/next buttons drive showPreviousStory and showNextStory, which
 * share files, currentIndex and currentBitmap with the save, share and post handlers. A local
 * broadcast from the delete screen removes the shown image and closes the activity.
 */
package com.application.whatsappstory.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.app.filemanager.R;
import com.application.whatsCleanner.ChatMessageDeleteActivity;
import com.application.whatsappstory.PostWA_Status;

import app.gesture.touch.SwipeTouchListener;
import app.ui.BaseActivity;
import app.fetch.FileUtils2;
import app.media.util.PrefStore;
import app.status.StatusUtils;
import app.media.listener.FileLoadListener;
import app.media.scan.FileLoadTask;
import app.ads.AdHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Full-screen story viewer that also acts as the StoriesProgressView listener, so the progress bar
 * calls back into onNext, onPrev and onComplete.
 */
public class GalleryStoryCaseActivity extends BaseActivity implements StoriesProgressView.StoriesListener {
    /**
     * Shared by every instance: month abbreviation, two-digit day, year, two spaces, then 12-hour
     * time with an AM/PM marker.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
    /**
     * Set only by deleteReceiver, to the file it is about to delete.
     */
    public File currentFile;
    public StoriesProgressView progressView;
    public XuanImageView imageView;
    public View skipView;
    public TextView dateText;
    public View reverseView;
    public LinearLayout saveLayout;
    public LinearLayout shareLayout;
    public LinearLayout storyLayout;
    public ImageView previousButton;
    public ImageView nextButton;
    public Button savedButton;
    /**
     * Absolute path of the last image written by saveStoryToGallery; scanGallery hands it to the
     * media scanner.
     */
    public String savedPath;
    public File savedFile;
    public PrefStore storyPrefs;
    public Bitmap currentBitmap;
    /**
     * Index into files of the image on screen. It starts from the "relativepos" extra and is
     * replaced in onFilesLoaded when the opened image is found in the list.
     */
    public int currentIndex = 0;

    /**
     * Empty until onFilesLoaded replaces it, which is why the button handlers and the show methods
     * return early on an empty list.
     */
    public ArrayList<File> files = new ArrayList<>();
    /**
     * Toggled by taps on parentLayout; true means the progress bar was paused by a tap.
     */
    public boolean isPaused = false;
    public RelativeLayout parentLayout;
    public LinearLayout adsBanner;
    public AdHelper adHelper;
    /**
     * Path string from the "imageuri" extra. It is compared case-insensitively with absolute
     * paths, and its parent folder is the folder that gets loaded.
     */
    public String imageUri;

    /**
     * Progress-bar callback for moving forward. The index is pre-incremented, so it changes before
     * the file is read.
     */
    @Override
    public void onNext() {
        this.imageView.setVisibility(View.VISIBLE);

        // Showing the next image in the imageview
        this.imageView.setImageBitmap(BitmapFactory.decodeFile(files.get(++currentIndex).getAbsolutePath()));

        //Getting the file's lastmodified time from the corresponding next file.
        float d = files.get(currentIndex).getAbsoluteFile().lastModified();
        dateText.setText(getDateFormat().format(d));

    }

    @Override
    public void onPrev() {

        // At the first image there is nothing before it, so the call leaves the index and the view
        // unchanged.
        if ((this.currentIndex - 1) < 0) return;

        this.imageView.setVisibility(View.VISIBLE);
        // Pre-decrement, so currentIndex already points at the shown file when the date is read
        // below.
        this.imageView.setImageBitmap(BitmapFactory.decodeFile(files.get(--currentIndex).getAbsolutePath()));

        //Getting the file's lastmodified time from the corresponding previous file.
        float d = files.get(currentIndex).getAbsoluteFile().lastModified();
        dateText.setText(getDateFormat().format(d));
    }

    @Override
    public void onComplete() {
        // Runs when the single segment's timer ends. With 3 files and index 1 the index becomes 2
        // and the third image starts its own timer; with index 2 the activity finishes and a
        // full-screen ad is requested.
        if (currentIndex != files.size() - 1) {
            imageView.setVisibility(View.VISIBLE);
            float d;
            try {
                currentBitmap = BitmapFactory.decodeFile(files.get(++currentIndex).getAbsolutePath());
            } catch (Exception e) {
                final BitmapFactory.Options options;
                options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                currentBitmap = BitmapFactory.decodeResource(this.getResources(),
                        Integer.parseInt(files.get(++currentIndex).getAbsolutePath()), options);
            }
            d = files.get(currentIndex).getAbsoluteFile().lastModified();
            dateText.setText(getDateFormat().format(d));
            imageView.setImageBitmap(currentBitmap);
            // Every image gets its own one-segment bar, rebuilt here with the duration from
            // storyPrefs.
            progressView.setStoriesCount(1);
            progressView.setStoryDuration(storyPrefs.getTime());
            // The listener is set again on each rebuild so the next timer end also reaches
            // onComplete.
            progressView.setStoriesListener(this);
            progressView.startStories();
        } else {
            finish();
            adHelper.showFullAds(this, true);
        }
    }

    /**
     * Wires the views and listeners, reads the intent, starts the folder load and registers the
     * delete receiver. imageUri must be read before the load task is built, because both the
     * folder and the filter come from it.
     */
    @Override
    @SuppressLint({"ResourceType"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_story_case);

        this.imageView = this.findViewById(R.id.image);
        this.skipView = findViewById(R.id.skip);
        this.dateText = findViewById(R.id.date);
        this.reverseView = findViewById(R.id.reverse);
        this.saveLayout = findViewById(R.id.fab_save);
        this.shareLayout = findViewById(R.id.fab_share);
        this.storyLayout = findViewById(R.id.fab_story);

        this.previousButton = findViewById(R.id.privious);
        this.nextButton = findViewById(R.id.next);

        this.savedButton = findViewById(R.id.btnsaved);
        final RelativeLayout toplayout = findViewById(R.id.rl_toplayout);
        parentLayout = findViewById(R.id.ll_parent);

        adsBanner = findViewById(R.id.adsBanner);

        VideoView videoView = findViewById(R.id.videoView);
        progressView = this.findViewById(R.id.stories);
        storyPrefs = new PrefStore(this);
        adHelper = AdHelper.getInstance();

        new XuanImageView(this).setImageResource(R.id.image);

        // 1000 * 60 gives 60000, passed to the zoom view as its double-tap scale runnable delay.
        imageView.setDoubleTapScaleRunnableDelay(1000 * 60);

        // Gestures on the overlay: a swipe up or down hides it, left goes to the next image, right
        // to the previous one, and a tap toggles pause.
        parentLayout.setOnTouchListener(new SwipeTouchListener() {
            @Override
            public void onSwipeTop() {
                parentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSwipeLeft() {
                System.out.println("i m herer f0r n touched19998 gfhghjfsd left");
                goToNextStory(GalleryStoryCaseActivity.this);
            }

            @Override
            public void onClick() {
                System.out.println("i m herer f0r n touched19998 is open");
                // A first tap pauses the bar and sets isPaused; the next tap resumes it and clears
                // the flag. The overlay is hidden in both cases and comes back on the image view's
                // ACTION_UP.
                if (!isPaused(GalleryStoryCaseActivity.this)) {
                    System.out.println("i m herer f0r n touched19998");
                    progressView.pause();
                    parentLayout.setVisibility(View.GONE);
                    isPaused = true;
                } else {
                    System.out.println("i m herer f0r n touched199982");
                    progressView.resume();
                    isPaused = false;
                }
                parentLayout.setVisibility(View.GONE);

            }

            @Override
            public void onSwipeRight() {
                System.out.println("i m herer f0r n touched19998 gfhghjfsd right");

                goToPreviousStory(GalleryStoryCaseActivity.this);
            }

            @Override
            public void onSwipeBottom() {
                parentLayout.setVisibility(View.GONE);
            }

        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                goToPreviousStory(GalleryStoryCaseActivity.this);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                goToNextStory(GalleryStoryCaseActivity.this);
            }
        });

        // Any exception here is swallowed. If getExtras() is null, the failure comes before
        // imageUri is read, so imageUri stays null and the folder is left unset below.
        final Intent intent = getIntent();
        try {

            currentIndex = intent.getIntExtra("relativepos", 0);
            System.out.println("my gallery pos in story view " + currentIndex);
            boolean isNotification = intent.getExtras().getBoolean("isNotification");
            int latestFiles = intent.getExtras().getInt("latestFiles");
            imageUri = intent.getStringExtra("imageuri");


            Uri uri = Uri.parse(imageUri);
            System.out.println("my postion uri " + uri);


        } catch (Exception e) {

        }



        attachBannerAd(adsBanner);


        // Pauses first; saveStoryToGallery resumes the bar two seconds after writing.
        savedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.pause();
                saveStory(GalleryStoryCaseActivity.this);
            }
        });

        // Opens the delete confirmation screen. Its "gallerystorycase" value matches the case that
        // deleteReceiver handles, and the download flag is turned off.
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.pause();

                openDeleteActivity(GalleryStoryCaseActivity.this);
                getStoryPrefs(GalleryStoryCaseActivity.this).setDownloadEnabled(false);
            }
        });

        // Decodes the current file, writes it as a JPEG into the temp folder and shares that
        // copy's Uri. An IOException ends the handler with only a stack trace.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (files.isEmpty()) return;
                progressView.pause();

                try {
                    currentBitmap = BitmapFactory.decodeFile(files.get(currentIndex).getAbsolutePath());
                } catch (Exception e) {
                    final BitmapFactory.Options options;
                    options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    currentBitmap = BitmapFactory.decodeResource(getResources(),
                            Integer.parseInt(files.get(++currentIndex).getAbsolutePath()), options);
                }
                Uri file = null;
                try {
                    file = saveBitmapToTemp(GalleryStoryCaseActivity.this, currentBitmap);
                    Log.d("GalleryStoryCase", "Hello onClick  " + file);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                FileUtils2.shareFile(GalleryStoryCaseActivity.this, file);
            }
        });


        // Makes the same temp JPEG copy as share, then passes its Uri string to PostWA_Status
        // under KEY_FILEPATH.
        storyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (files.isEmpty()) return;
                progressView.pause();

                try {
                    currentBitmap = BitmapFactory.decodeFile(files.get(currentIndex).getAbsolutePath());
                } catch (Exception e) {
                    final BitmapFactory.Options options;
                    options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    currentBitmap = BitmapFactory.decodeResource(getResources(),
                            Integer.parseInt(files.get(++currentIndex).getAbsolutePath()), options);
                }
                Uri file = null;
                try {
                    file = saveBitmapToTemp(GalleryStoryCaseActivity.this, currentBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                Intent intent = new Intent(GalleryStoryCaseActivity.this, PostWA_Status.class);
                intent.putExtra(PostWA_Status.KEY_FILEPATH, file.toString());
                startActivity(intent);
            }
        });
        System.out.println("here is the get media tiem" + storyPrefs.getTime());


        // Runs once the folder listing is ready and builds the list that the whole screen pages
        // through.
        FileLoadTask loadTask = new FileLoadTask(new FileLoadListener() {
            @Override
            public void onFilesLoaded(ArrayList<File> files) {

                ArrayList<File> newFiles = new ArrayList<>();
                for (File eachFile : files
                ) {
                    // Paths ending exactly in lowercase ".jpg" are kept, as is the opened image
                    // whatever its extension. The extension check is case sensitive.
                    if (eachFile.getAbsolutePath().endsWith(".jpg") || eachFile.getAbsolutePath().equalsIgnoreCase(imageUri)) {
                        newFiles.add(eachFile);
                    }
                }


                // The last matching entry wins. If nothing matches, currentIndex keeps the
                // "relativepos" value from the intent. Example: a.jpg, b.png, c.jpg with imageUri
                // ending in b.png keeps all three in load order and sets the index to 1.
                for (int i = 0; i < newFiles.size(); i++) {

                    if (newFiles.get(i).getAbsolutePath().equalsIgnoreCase(imageUri)) {
                        System.out.println("my click pos here " + i);
                        currentIndex = i;
                    }

                }

                // The field is replaced only after the index is found, so the handlers see the
                // filtered list and a matching index together.
                GalleryStoryCaseActivity.this.files = newFiles;
                System.out.println("here is the total count of showcase " + GalleryStoryCaseActivity.this.files.size() + " " + newFiles.size() + " " + currentIndex);
                imageView.setVisibility(View.VISIBLE);

                // Reads the list directly, so it needs at least one kept file and an index inside
                // the list.
                float d = (float) GalleryStoryCaseActivity.this.files.get(currentIndex).getAbsoluteFile().lastModified();
                dateText.setText(getDateFormat().format(d));

                try {
                    currentBitmap = BitmapFactory.decodeFile(GalleryStoryCaseActivity.this.files.get(currentIndex).getAbsolutePath());
                } catch (Exception e) {
                    final BitmapFactory.Options options;
                    options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    currentBitmap = BitmapFactory.decodeResource(getResources(),
                            Integer.parseInt(GalleryStoryCaseActivity.this.files.get(++currentIndex).getAbsolutePath()), options);
                }
                imageView.setImageBitmap(currentBitmap);
                // Starts the first timer; each later one is started by onComplete or the show
                // methods.
                progressView.setStoriesCount(1);
                progressView.setStoryDuration(storyPrefs.getTime());
                progressView.setStoriesListener(GalleryStoryCaseActivity.this);
                progressView.startStories();
            }
        });
        // The opened image's own folder: the statuses for StoryShowCaseActivity, the saved
        // stories for the gallery.
        if (imageUri != null) loadTask.folder = new File(imageUri).getParentFile();
        // Loading starts only after the listener and the folder are set.
        loadTask.startLoading();

        // A press or move pauses the bar and releasing resumes it and shows the overlay. Returning
        // false lets the view's own touch handling, such as zoom, still run.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, android.view.MotionEvent motionEvent) {

                System.out.println("my touuch count " + motionEvent.getAction());
                System.out.println("my touuch count1212 " + motionEvent.getX());

                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP) {
                    progressView.resume();
                    parentLayout.setVisibility(View.VISIBLE);
                } else {
                    progressView.pause();
                }

                return false;
            }
        });


        // Paired with the unregister call in onDestroy.
        registerDeleteReceiver();

    }


    /**
     * Releases the progress view and ad helper and unregisters the delete receiver added in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        progressView.destroy();
        adHelper.destroy();
        super.onDestroy();
        LocalBroadcastManager.getInstance(GalleryStoryCaseActivity.this).unregisterReceiver(deleteReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Listens on the local action registered in registerDeleteReceiver. For the "gallerystorycase"
     * event it targets files[currentIndex]: it stores that path in imageUri and currentFile and
     * removes the MediaStore entry first. Only when that returns true does it delete the file,
     * show a toast and finish; otherwise the screen stays as it is.
     */
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("listenerEvent");
            if (message != null) {
                switch (message) {
                    case "gallerystorycase":
                        setImageUri(GalleryStoryCaseActivity.this, ((File) getFiles(GalleryStoryCaseActivity.this).get(getCurrentIndex(GalleryStoryCaseActivity.this))).getAbsolutePath());
                        currentFile = new File(getImageUri(GalleryStoryCaseActivity.this));
                        System.out.println("asdf my path is here " + getCurrentFile(GalleryStoryCaseActivity.this));

                        System.out.println("asdf my path is here 00121 " + ((File) getFiles(GalleryStoryCaseActivity.this).get(getCurrentIndex(GalleryStoryCaseActivity.this))).getAbsolutePath());
                        boolean isDeleted = FileUtils2.deleteFromMediaStore(getContentResolver(), new File(getImageUri(GalleryStoryCaseActivity.this)));
                        System.out.println("asdf my path is here01 " + isDeleted);

                        if (isDeleted) {
                            getCurrentFile(GalleryStoryCaseActivity.this).delete();
                            Toast.makeText(GalleryStoryCaseActivity.this, getResources().getString(R.string.image_delete), Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        break;
                    default:
                        break;
                }
            }
        }
    };


    /**
     * The "file_type" extra names the event that the delete screen is expected to send back to
     * deleteReceiver.
     */
    public final void openChatMessageDelete() {

        Intent sendIntent = new Intent(GalleryStoryCaseActivity.this, ChatMessageDeleteActivity.class);
        sendIntent.putExtra("file_type", "gallerystorycase");
        startActivity(sendIntent);

    }


    /**
     * Asks the media scanner to index savedPath so the saved image shows in gallery apps. The null
     * MIME type lets the scanner infer it from the ".jpg" extension, and the completion callback
     * does nothing.
     */
    public final void scanGallery() {
        MediaScannerConnection.scanFile(this, new String[]{this.savedPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }


    public Uri saveBitmapToTemp(Context inContext, Bitmap inImage) throws IOException {
        String oserve_folder_path = new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/").append(".temp/").toString();

        File folder = new File(oserve_folder_path);
        folder.mkdir();
        File destination = File.createTempFile("testwhatsapp", ".jpg", folder);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] bitmapdata = bytes.toByteArray();
        //write the bytes in file
        FileOutputStream fos = new FileOutputStream(destination);
        fos.write(bitmapdata);
        fos.flush();
        fos.close();

        return Uri.fromFile(destination);
    }


    /**
     * The static accessors below let the anonymous listeners and the receiver reach this
     * instance's fields and methods through an explicit activity argument.
     */
    public static void goToNextStory(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        galleryStoryCaseActivity.showNextStory();
    }

    public static void goToPreviousStory(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        galleryStoryCaseActivity.showPreviousStory();
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public static File getCurrentFile(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        return galleryStoryCaseActivity.currentFile;
    }

    public static File setCurrentFile(GalleryStoryCaseActivity galleryStoryCaseActivity, File currentFile) {
        galleryStoryCaseActivity.currentFile = currentFile;
        return currentFile;
    }

    public static boolean isPaused(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        return galleryStoryCaseActivity.isPaused;
    }

    public static boolean setPaused(GalleryStoryCaseActivity galleryStoryCaseActivity, boolean isPaused) {
        galleryStoryCaseActivity.isPaused = isPaused;
        return isPaused;
    }

    public static void saveStory(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        galleryStoryCaseActivity.saveStoryToGallery();
    }

    public static void openDeleteActivity(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        galleryStoryCaseActivity.openChatMessageDelete();
    }

    public static PrefStore getStoryPrefs(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        return galleryStoryCaseActivity.storyPrefs;
    }

    public static Bitmap getCurrentBitmap(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        return galleryStoryCaseActivity.currentBitmap;
    }

    public static Bitmap setCurrentBitmap(GalleryStoryCaseActivity galleryStoryCaseActivity, Bitmap currentBitmap) {
        galleryStoryCaseActivity.currentBitmap = currentBitmap;
        return currentBitmap;
    }

    public static int getCurrentIndex(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        return galleryStoryCaseActivity.currentIndex;
    }

    public static int setCurrentIndex(GalleryStoryCaseActivity galleryStoryCaseActivity, int currentIndex) {
        galleryStoryCaseActivity.currentIndex = currentIndex;
        return currentIndex;
    }

    /**
     * Pre-increment, so it returns the new index: 4 becomes 5 and 5 is returned.
     */
    public static int incrementIndex(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        return ++galleryStoryCaseActivity.currentIndex;
    }

    public static ArrayList getFiles(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        return galleryStoryCaseActivity.files;
    }

    public static ArrayList setFiles(GalleryStoryCaseActivity galleryStoryCaseActivity, ArrayList files) {
        galleryStoryCaseActivity.files = files;
        return files;
    }

    public static String getImageUri(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        return galleryStoryCaseActivity.imageUri;
    }

    public static String setImageUri(GalleryStoryCaseActivity galleryStoryCaseActivity, String imageUri) {
        galleryStoryCaseActivity.imageUri = imageUri;
        return imageUri;
    }


    /**
     * The action string must equal the one the sender broadcasts, or the receiver never fires.
     */
    public final void registerDeleteReceiver() {

        LocalBroadcastManager.getInstance(this).registerReceiver(deleteReceiver, new IntentFilter("custom-event-name")
        );
    }

    /**
     * At index 0 it restarts the first image instead of moving; otherwise it steps back one.
     * Example: index 2 shows files[1], while index 0 shows files[0] again with a fresh timer. A
     * full-screen ad request comes first in both cases.
     */
    public final void showPreviousStory() {
        if (this.files.isEmpty()) return;
        adHelper.showFullAds(this, false);

        if ((currentIndex - 1) < 0) {
            imageView.setVisibility(View.VISIBLE);
            try {
                System.out.println("i m here privi 2");

                currentBitmap = BitmapFactory.decodeFile(files.get(currentIndex).getAbsolutePath());
            } catch (Exception e) {
                System.out.println("i m here privi 3");
                final BitmapFactory.Options options;
                options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                currentBitmap = BitmapFactory.decodeResource(this.getResources(),
                        Integer.parseInt(files.get(++currentIndex).getAbsolutePath()), options);
            }
            System.out.println("i m here privi 4");
            float d = files.get(currentIndex).getAbsoluteFile().lastModified();
            dateText.setText(getDateFormat().format(d));
            imageView.setImageBitmap(currentBitmap);
            progressView.setStoriesCount(1);
            progressView.setStoryDuration(storyPrefs.getTime());
            progressView.setStoriesListener(this);
            progressView.startStories();
            return;
        }
        // Same steps as the first-image branch, except that the index is pre-decremented before
        // decoding.
        imageView.setVisibility(View.VISIBLE);
        float d;
        try {
            System.out.println("i m here privi 2 else");

            currentBitmap = BitmapFactory.decodeFile(files.get(--currentIndex).getAbsolutePath());
        } catch (Exception e) {
            System.out.println("i m here privi 3 else");
            final BitmapFactory.Options options;
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            currentBitmap = BitmapFactory.decodeResource(this.getResources(),
                    Integer.parseInt(files.get(++currentIndex).getAbsolutePath()), options);
        }
        System.out.println("i m here privi 4 else");

        d = files.get(currentIndex).getAbsoluteFile().lastModified();
        this.dateText.setText(getDateFormat().format(d));
        this.imageView.setImageBitmap(currentBitmap);
        this.progressView.setStoriesCount(1);
        this.progressView.setStoryDuration(storyPrefs.getTime());
        this.progressView.setStoriesListener(this);
        this.progressView.startStories();
    }

    /**
     * Steps forward one image and restarts the timer. At the last index it finishes the activity,
     * for example with 3 files and index 2. The ad request above runs before that check.
     */
    public final void showNextStory() {
        if (this.files.isEmpty()) return;
        adHelper.showFullAds(this, false);
        float d;
        if (this.currentIndex != this.files.size() - 1) {
            this.imageView.setVisibility(View.VISIBLE);
            try {
                currentBitmap = BitmapFactory.decodeFile(files.get(++currentIndex).getAbsolutePath());
            } catch (Exception e) {
                final BitmapFactory.Options options;
                options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                currentBitmap = BitmapFactory.decodeResource(this.getResources(),
                        Integer.parseInt(files.get(++currentIndex).getAbsolutePath()), options);
            }
            d = files.get(currentIndex).getAbsoluteFile().lastModified();
            this.dateText.setText(getDateFormat().format(d));
            this.imageView.setImageBitmap(currentBitmap);
            this.progressView.setStoriesCount(1);
            this.progressView.setStoryDuration(storyPrefs.getTime());
            this.progressView.setStoriesListener(this);
            this.progressView.startStories();
        } else {
            finish();
        }
    }


    /**
     * Saves the current image under StatusVault/"Downloaded WhatsApp story " (the folder name keeps
     * its trailing space). The file name is the current epoch milliseconds plus ".jpg", for
     * example 12345.jpg.
     */
    public final void saveStoryToGallery() {
        if (this.files.isEmpty()) return;
        String filename = System.currentTimeMillis() + ".jpg";
        // The parent of the folder that StatusUtils reports; the story subfolder is made inside
        // it.
        File parent = new File(StatusUtils.getSavedFolder()).getParentFile();
        if (parent.exists()) {
            savedFile = new File(parent, "Downloaded WhatsApp story " + File.separator + filename);
            savedPath = savedFile.getAbsolutePath();
            // mkdirs creates the subfolder inside StatusVault. Both branches end with the same
            // path, whether or not StatusVault already existed.
            savedFile.getParentFile().mkdirs();
        } else {
            // mkdir creates only this last level; mkdirs below then adds the story subfolder.
            parent.mkdir();
            savedFile = new File(parent, "Downloaded WhatsApp story " + File.separator + filename);
            savedPath = savedFile.getAbsolutePath();
            savedFile.getParentFile().mkdirs();
        }

        try {
            // Decodes files[currentIndex] again so the saved copy comes from the file on screen.
            currentBitmap = BitmapFactory.decodeFile(files.get(currentIndex).getAbsolutePath());
        } catch (Exception e) {
            final BitmapFactory.Options options;
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            currentBitmap = BitmapFactory.decodeResource(this.getResources(),
                    Integer.parseInt(files.get(++currentIndex).getAbsolutePath()), options);
        }


        FileOutputStream fos = null;
        try {
            // The stream goes straight into compress at quality 100. Failures are only printed,
            // and the scan, toast and flag below still run.
            fos = new FileOutputStream(savedFile);
            // use the compress method on the BitMap object to write image to the OutputStream
            currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        scanGallery();
        Toast.makeText(this, "Story saved on gallery", Toast.LENGTH_SHORT).show();
        // Set back to true here; the delete button sets it to false.
        storyPrefs.setDownloadEnabled(true);
        // The Handler is created on the UI thread, so the resume runs there 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Resume the story after two seconds
                progressView.resume();
            }
        }, 2000);
    }
}
