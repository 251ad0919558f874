/*
 * Shows the confirmation screen after a story file has been saved and lets the user open it or go
 * back. bindViews reads the saved file's path and a video flag from the launching intent. The play
 * button then opens either the video player or the image preview, depending on that flag, and
 * closes this screen. The back button returns RESULT_OK to the caller. Both buttons set
 * StoryShowCaseActivity.shouldRefresh, but the play button sets it only on the image branch.
 */
package com.application.whatsappstory;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.filemanager.R;
import com.application.whatsappstory.activity.StoryShowCaseActivity;
import com.application.whatsappstory.activity.VideoActivity;

import app.media.util.PrefStore;

import app.adconfig.AppConfig;

import app.ads.admob.AdUtils;

import app.ads.AdHelper;

import app.ui.BaseActivity;

import java.io.File;

public class DownloadSuccessfully extends BaseActivity {

    public RelativeLayout playLayout,removeAdsLayout, backToListLayout;
    /**
     * Read from the "fromVideoPage" extra. Only the value 1 selects the video player; a missing
     * extra (default 0) or any other value opens the image preview.
     */
    public int fromVideoPage;
    /**
     * Path of the saved file from the "_file_path" extra; null when the extra is absent.
     */
    public String filePath;
    public LinearLayout adsBanner ;

    public void bindViews() {
        TextView textView = findViewById(R.id.tv_download_completed);
        adsBanner = findViewById(R.id.ads_banner);
        playLayout = findViewById(R.id.rl_play);
        ImageView iv = findViewById(R.id.iv_filetype_img);
        TextView tv = findViewById(R.id.tv_filetype_text);
        removeAdsLayout = findViewById(R.id.rl_download_completed_removeAds);
        backToListLayout = findViewById(R.id.rl_back_to_list);
        PrefStore prefStore = new PrefStore(this);

        filePath = getIntent().getStringExtra("_file_path");

        fromVideoPage = getIntent().getIntExtra("fromVideoPage", 0);
    }

    public final void startImagePreview() {
        startActivity(new Intent(DownloadSuccessfully.this,ImagePreview.class).putExtra("fileuri",filePath));
    }
    public final void startVideoActivity(File file2) {
        Intent intent = new Intent(this, VideoActivity.class);
        // Uri.parse keeps the given string, so the "video" extra carries the plain absolute path.
        intent.putExtra("video", Uri.parse(file2.getAbsolutePath()).toString());
        intent.putExtra("boolean_videogallery", true);
        // lastModified gives milliseconds since the epoch, or 0 if the file does not exist, and is
        // sent as a decimal string.
        intent.putExtra("timedate", String.valueOf(file2.getAbsoluteFile().lastModified()));
        startActivity(intent);
        System.out.println("<<<DownloadSuccessfully.viewVideo");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_successfully);
        bindViews();
        // When AppConfig reports issues, both the banner and the remove-ads button are hidden.
        // Otherwise the banner shows only if AdUtils allows it.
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
        removeAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.getInstance().openRemoveAds(DownloadSuccessfully.this);
            }
        });
        playLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                System.out.println("<<<DownloadSuccessfully.onClick " + fromVideoPage  + " " +filePath);
                // For example, fromVideoPage = 1 plays new File(filePath); with 0 the path goes to
                // ImagePreview under the "fileuri" extra.
                if (fromVideoPage == 1) {
                    startVideoActivity(new File(filePath));
                } else {
                    startImagePreview();
                    StoryShowCaseActivity.shouldRefresh = true;
                }
                // Runs after either launch, so this screen leaves the back stack once the file is
                // opened.
                finish();
            }
        });



        backToListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the caller the user chose to go back to the list.
                setResult(RESULT_OK);
                StoryShowCaseActivity.shouldRefresh = true;
                finish();
            }
        });

    }
}
