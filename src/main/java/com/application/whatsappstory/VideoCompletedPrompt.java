/*
 * Shown when a video finishes playing, and reports the user's choice back to the caller as a
 * result code. RESULT_OK means watch again and RESULT_CANCELED means back to the list. The
 * remove-ads button leaves the screen open.
 */
package com.application.whatsappstory;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.filemanager.R;

import app.ads.AdHelper;

import app.adconfig.AppConfig;

import app.ui.BaseActivity;

public class VideoCompletedPrompt extends BaseActivity {

    public RelativeLayout watchAgainLayout, removeAdsLayout, backToListLayout;
    public LinearLayout adsBanner ;

    public void bindViews() {
        TextView textView = findViewById(R.id.tv_video_completed);
        adsBanner = findViewById(R.id.ads_banner);
        watchAgainLayout = findViewById(R.id.rl_watch_again);
        removeAdsLayout = findViewById(R.id.rl_video_completed_removeAds);
        backToListLayout = findViewById(R.id.rl_back_to_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_completed_prompt);
        bindViews();
        if (AppConfig.hasIssues(this)) {
            adsBanner.setVisibility(View.GONE);
            removeAdsLayout.setVisibility(View.GONE);
        } else {
            // Without AppConfig issues, the banner is always added; there is no
            // AdUtils.canShowBanner check here, unlike the other prompts.
            adsBanner.addView(AdHelper.getInstance().getBannerView(this));
        }
        watchAgainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK signals the caller to replay the video.
                setResult(RESULT_OK);
                finish();
            }
        });

        backToListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_CANCELED signals a return to the list rather than a replay.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        removeAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.getInstance().openRemoveAds(VideoCompletedPrompt.this);
            }
        });
    }
}
