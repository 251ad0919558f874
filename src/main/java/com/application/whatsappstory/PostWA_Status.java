/*
 * Asks the user to confirm posting an image as a status and, on confirmation, sends it to the app
 * with package "com.whatsapp" through an ACTION_SEND intent. bindViews reads either a single path
 * under KEY_FILEPATH or a list under KEY_FILEPATH_VIDEO. The post button picks the single-file or
 * list path depending on whether the list extra was present, then closes the screen. The banner
 * follows the same AppConfig and AdUtils rules as the other confirmation screens. onDestroy sets
 * StoryShowCaseActivity.shouldRefresh on every exit.
 */
package com.application.whatsappstory;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.app.filemanager.R;
import com.application.whatsappstory.activity.StoryShowCaseActivity;

import app.ads.AdHelper;

import app.adconfig.AppConfig;

import app.ads.admob.AdUtils;

import app.ui.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public class PostWA_Status extends BaseActivity {
    /**
     * Extra keys that callers such as ImagePreview use to pass the single image path or the path
     * list.
     */
    public static String KEY_FILEPATH = "_key_filepath";
    public static String KEY_FILEPATH_VIDEO = "_key_filepath_video";

    public RelativeLayout postLayout,removeAdsLayout, cancelLayout;
    public String filePath;
    public LinearLayout adsBanner;
    /**
     * Stays null unless the KEY_FILEPATH_VIDEO extra is present; that null check decides which
     * posting method runs.
     */
    public ArrayList<String> filePaths= null;

    public void bindViews() {
        TextView textView = findViewById(R.id.tv_post_as_status_prompt);
        adsBanner = findViewById(R.id.ads_banner);
        postLayout = findViewById(R.id.rl_post_status);
        removeAdsLayout = findViewById(R.id.rl_post_status_removeAds);
        cancelLayout = findViewById(R.id.rl_post_status_cancel);
        filePath = getIntent().getStringExtra(KEY_FILEPATH);
        filePaths = getIntent().getStringArrayListExtra(KEY_FILEPATH_VIDEO);

    }

    public final void postImageStatus() {
        Uri uri = null;
        try {
            uri = Uri.parse(filePath);
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(uri.getPath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Restricts the intent to one package; if that app is missing, startActivity throws
            // and the catch below shows a toast.
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/jpeg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e2) {
            System.out.println("PostWA_Status.postImgStatus " + e2.getMessage());
            Toast.makeText(this, "No App found to handle action", Toast.LENGTH_SHORT).show();
        }
    }

    public final void postImagesStatus(ArrayList<String> imagesList) {
        if (imagesList != null){
            Log.d("VideoActivity", "Hello onClick  "+ imagesList.size());
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage("com.whatsapp");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + imagesList.get(0)));
            intent.setType("image/jpeg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on any exit (post, cancel, remove ads or back), so the story list always refreshes
        // afterwards.
        StoryShowCaseActivity.shouldRefresh = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_wa__status);
        bindViews();
        if (AppConfig.hasIssues(this)) {
            adsBanner.setVisibility(View.GONE);
            removeAdsLayout.setVisibility(View.GONE);
        } else {
            if (AdUtils.canShowBanner(this)) {
                adsBanner.addView(AdHelper.getInstance().getBannerView(this));
            }
            else{
                adsBanner.setVisibility(View.GONE);
            }
        }

        postLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (filePaths==null) {
                    postImageStatus();
                }
                else{
                    postImagesStatus(filePaths);
                }
                // Closes the prompt right after the share intent is launched, whichever branch
                // ran.
                finish();
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        removeAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdHelper.getInstance().openRemoveAds(PostWA_Status.this);
                // Unlike the other screens, this one closes after opening remove-ads.
                finish();
            }
        });
    }
}
