/*
 * Decides whether to show a full-screen ad for the launch flow and then moves on. When the
 * intent's full_ads_type is Launch and the ad checks pass, the ad is shown, and its completion
 * callback finishes this screen and opens the dashboard. Otherwise handleBackPress runs at once.
 * Opening the dashboard copies click_type and click_value from the incoming intent when both are
 * present.
 */
package com.engine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.app.filemanager.R;
import com.application.filemanager.folders.DashboardActivity;

import app.adconfig.AppConfig;
import app.ads.AdHelper;
import app.ads.admob.AdUtils;

import app.adconfig.AdConfig;
import app.ui.BaseActivity;

public class TransLaunchFullAdsActivity extends BaseActivity {

    /**
     * Read from the intent extra; it stays null when the extra is absent, which the
     * equalsIgnoreCase checks treat as not Launch.
     */
    public String fullAdsType;
    public AdConfig adConfig;

    // Shows the full-screen ad for the launch flow; the dashboard opens once the ad is done
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_full_ads_activity);
        adConfig = AdConfig.getInstance();
        Intent intent = getIntent();
        if (intent != null) fullAdsType = intent.getStringExtra("full_ads_type");

        final ProgressBar progressBar = findViewById(R.id.progress_bar);
        // Ads are shown only when AppConfig reports no issues and AdUtils allows ads; any other
        // case leaves immediately through handleBackPress.
        if (!AppConfig.hasIssues(this) &&
                AdUtils.shouldShowAds(this)) {
            if ("Launch".equalsIgnoreCase(fullAdsType))
                AdHelper.getInstance().showFullAds(this, this::finishAndOpenDashboard);
            else
                handleBackPress();
        } else {
            handleBackPress();
        }
    }

    /**
     * This completion callback is passed to showFullAds, so the dashboard opens only after the ad
     * reports it is done.
     */
    private void finishAndOpenDashboard() {
        finish();
        startActivityWithExtras(DashboardActivity.class);
    }

    /**
     * Opens the dashboard only for the Launch type; any other type just closes this screen.
     */
    public final void handleBackPress() {

        if ("Launch".equalsIgnoreCase(fullAdsType))
            startActivityWithExtras(DashboardActivity.class);
        finish();
    }

    /**
     * Back follows the same exit path, so a launch flow still reaches the dashboard when the user
     * backs out.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Forwards the click extras only when both are non-null; if starting with them throws, the
     * target is started again without extras.
     */
    public final void startActivityWithExtras(Class<?> classToStart) {
        Intent intent = getIntent();
        String clickType = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");
        try {
            if (clickType != null && clickValue != null) {
                startActivityWithClick(classToStart, clickType, clickValue);
            } else {
                startActivity(new Intent(this, classToStart));
            }
        } catch (Exception e) {
            startActivity(new Intent(this, classToStart));
        }
    }

    /**
     * The two extras are passed under the same keys they were read from, so the target sees them
     * unchanged.
     */
    public final void startActivityWithClick(Class<?> classToStart, String clickType, String clickValue) {
        Intent intent = new Intent(this, classToStart)
                .putExtra("click_type", clickType)
                .putExtra("click_value", clickValue);
        startActivity(intent);
    }
}
