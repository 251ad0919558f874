/*
 * Shows a single image file in a zoomable view with back, share, delete and set-as-status actions.
 * bindViews reads the file path and a video-gallery flag from the intent, loads the image with
 * Picasso and wires the four buttons to their handlers. Share and delete each log a Firebase
 * Analytics event first. Delete hands the path to ChatMessageDeleteActivity, and set-as-status
 * hands it to PostWA_Status. Code elsewhere can set the static finishOnResume so that this screen
 * closes the next time it resumes.
 */
package com.application.whatsappstory;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.application.whatsCleanner.ChatMessageDeleteActivity;
import com.app.filemanager.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import app.ui.BaseActivity;
import app.fetch.FileUtils2;

import java.io.File;

public class ImagePreview extends BaseActivity
{
    /**
     * Checked and cleared in onResume, so each time it is set it closes this screen once.
     */
    public static boolean finishOnResume;

    /**
     * Created in onCreate after bindViews; the share and delete handlers depend on it being set.
     */
    public FirebaseAnalytics analytics;
    public String filePath;
    public XuanImageView imageView;
    public RelativeLayout deleteOptionLayout;
    public boolean fromVideoGallery = false;
    public LinearLayout adsBanner ;

    public final void openChatDelete(String filePath)
    {
        Intent localIntent = new Intent(this, ChatMessageDeleteActivity.class);
        localIntent.putExtra("file_type", "preview");
        // The file path travels under the "username" key, together with file_type "preview".
        localIntent.putExtra("username", filePath);
        startActivity(localIntent);
    }



    public void bindViews() {
        imageView = findViewById(R.id.image);
        deleteOptionLayout = findViewById(com.app.filemanager.R.id.del_option);
        adsBanner = findViewById(com.app.filemanager.R.id.adsbanner);

        imageView.setDoubleTapScaleRunnableDelay(60000);
        Intent intent = getIntent();
        if (intent != null) {
            filePath = intent.getStringExtra("fileuri");
            // A missing "boolean_videogallery" reads as false, which keeps the delete option
            // visible. DownloadSuccessfully sends only "fileuri", so it lands in that case.
            fromVideoGallery = intent.getExtras().getBoolean("boolean_videogallery");
        }
        if (fromVideoGallery) {
            deleteOptionLayout.setVisibility(View.GONE);
        } else {
            deleteOptionLayout.setVisibility(View.VISIBLE);
        }
        if (filePath != null) {
            // Picasso loads the file into the view asynchronously; with no path the view stays
            // empty.
            Picasso.get().load(new File(filePath)).into(imageView);
            if (filePath != null) {
                Picasso.get().load(new File(filePath)).into(imageView);
            }
        }
        findViewById(com.app.filemanager.R.id.pri_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        findViewById(com.app.filemanager.R.id.share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onShareClick(v);
            }
        });
        findViewById(com.app.filemanager.R.id.delete).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onDeleteClick(v);
            }
        });
        findViewById(com.app.filemanager.R.id.set_as_status).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onSetAsStatusClick(v);
            }
        });

    }

    public void onDeleteClick(View view)
    {
        Bundle localBundle = new Bundle();
        // The event bundle records the id of the view that was clicked.
        localBundle.putInt("StatusDeleteImage", view.getId());
        this.analytics.logEvent("StatusDeleteImage", localBundle);
        openChatDelete(this.filePath);
    }

    public void onSetAsStatusClick(View view)
    {
        Intent localIntent = new Intent(this, PostWA_Status.class);
        // PostWA_Status reads this under KEY_FILEPATH and, since no list extra is sent, posts it
        // as a single image.
        localIntent.putExtra(PostWA_Status.KEY_FILEPATH, this.filePath);
        startActivity(localIntent);
    }

    public void onShareClick(View arg2)
    {
        Bundle localBundle = new Bundle();
        localBundle.putInt("StatusShareImage", arg2.getId());

        this.analytics.logEvent("StatusShareImage", localBundle);
        Uri localUri = Uri.fromFile(new File(this.filePath));
        FileUtils2.shareFile(this, localUri);
    }

    public void onBackClick(View arg1)
    {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(com.app.filemanager.R.layout.image_preview);
        bindViews();
        this.analytics = FirebaseAnalytics.getInstance(this);
        // Passes the banner container to the base class to fill.
        attachBannerAd(adsBanner);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (finishOnResume)
        {
            finishOnResume = false;
            finish();
        }
    }
}
