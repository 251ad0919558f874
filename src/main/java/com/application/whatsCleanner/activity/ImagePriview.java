/*
 * Shows one image file, whose path comes in the "fileuri" extra, in a zoomable XuanImageView
 * loaded by Picasso, with back, share and delete buttons. Delete opens ChatMessageDeleteActivity
 * with file_type "clean_image_preview", and deleteReceiver runs deleteMedia when a local
 * "custom-event-name" broadcast carries that value in "listenerEvent". deleteMedia removes the
 * MediaStore entry and then the file, returns the path as the activity result, and posts a sticky
 * ValueHolder of 9001 that FileDisplaySingle reacts to by rescanning.
 */
package com.application.whatsCleanner.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.fetch.FileUtils2;
import app.fetch.ValueHolder;
import app.ui.BaseActivity;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.app.filemanager.R;
import com.application.whatsCleanner.ChatMessageDeleteActivity;
import com.squareup.picasso.Picasso;

import app.ads.AdHelper;

import java.io.File;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("SimpleDateFormat")
public class ImagePriview extends BaseActivity {


    /**
     * Stays null without an intent; the image load and button listeners are only set up when it
     * has a value.
     */
    public String filePath;
    ImageView backButton, shareButton, deleteButton;
    private com.allenxuan.xuanyihuang.xuanimageview.XuanImageView imageView;
    private LinearLayout delOptionLayout;
    /**
     * Read from "boolean_videogallery"; when true the delete and share layout is hidden.
     */
    private boolean isVideo = false;

    private static SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
    private AdHelper adsHelper;
    private LinearLayout adsBackground;
    private LinearLayout adsLayout;

    private void deleteMedia(String filePath) {


        // The MediaStore entry is removed before the file itself, then the result and event are
        // sent before the activity closes.
        File file = new File(filePath);
        System.out.println("asdf my path is here " + file);


        // Step 1: Delete from MediaStore
        boolean mediaStoreDeleted = FileUtils2.deleteFromMediaStore(getContentResolver(), new File(filePath));
        System.out.println("asdf my path is here01 " + mediaStoreDeleted);

        // Step 2: Delete physical file
        file.delete();

        Intent returnIntent = new Intent();
        // Hands the deleted path back under "media_deleted" to a caller that started this screen
        // for a result.
        returnIntent.putExtra("media_deleted", filePath);
        setResult(Activity.RESULT_OK, returnIntent);

        // Sticky, so FileDisplaySingle, which unregistered in onStop, still receives it when it
        // starts again and rescans.
        EventBus.getDefault().postSticky(new ValueHolder(9001L));
        finish();
        Toast.makeText(this, getResources().getString(R.string.image_delete), Toast.LENGTH_SHORT).show();
    }


    /**
     * Registered at the end of onCreate and unregistered in onDestroy; it only reacts to its own
     * "listenerEvent" value.
     */
    private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("listenerEvent");
            if (action != null) {
                if (action.equals("clean_image_preview")) {
                    deleteMedia(filePath);
                }
            }
        }
    };

    private void registerDeleteReceiver() {
        IntentFilter filter = new IntentFilter("custom-event-name");
        LocalBroadcastManager.getInstance(this).registerReceiver(deleteReceiver, filter);
    }

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_priview);

        imageView = (XuanImageView) findViewById(R.id.image);
        delOptionLayout = findViewById(R.id.del_option);
        deleteButton = (ImageView) findViewById(R.id.delete);
        shareButton = (ImageView) findViewById(R.id.share);
        adsBackground = findViewById(R.id.relative_ads_background);

        new XuanImageView(this).setImageResource(R.id.image);
        imageView.setDoubleTapScaleRunnableDelay(60000);

        Intent in = getIntent();
        adsLayout = findViewById(R.id.adsLayout);
        attachBannerAd(adsLayout);
        if (in != null) {

            filePath = in.getStringExtra("fileuri");
            isVideo = in.getExtras().getBoolean("boolean_videogallery");
            TextView nameHolder = findViewById(R.id.text_header);
            // Only the file name, not the full path, is shown in the header.
            File myfile = new File(filePath);
            nameHolder.setText(myfile.getName());
        }

        if (isVideo) {
            delOptionLayout.setVisibility(View.GONE);
        } else {
            delOptionLayout.setVisibility(View.VISIBLE);
        }

        adsHelper = AdHelper.getInstance();
        attachBannerAd(adsBackground);
        backButton = (ImageView) findViewById(R.id.pri_back);

        if (filePath != null) {
            Picasso.get().load(new File(filePath)).into(imageView);
            if (filePath != null)
                Picasso.get().load(new File(filePath)).into(imageView);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A file Uri, so a '#' or '?' in the name stays part of the path.
                    FileUtils2.shareFile(ImagePriview.this, Uri.fromFile(new File(filePath)));
                }
            });

            /*
            Deleting files
             */
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete button never deletes directly; the actual delete waits for the
                    // matching broadcast.
                    Intent intent = new Intent(ImagePriview.this, ChatMessageDeleteActivity.class);
                    intent.putExtra("file_type", "clean_image_preview");
                    startActivity(intent);
                }
            });
        }
        // A full-screen ad is requested each time a preview opens.
        AdHelper.getInstance().showFullAds(this,false);
        // Register the BroadcastReceiver
        registerDeleteReceiver();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad helper first, then removes the local delete receiver after the
        // superclass teardown.
        adsHelper.destroy();
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver);
    }

}
