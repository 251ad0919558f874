/*
 * A transparent activity that routes notification clicks. onCreate reads the click_type and
 * click_value extras. It forwards url clicks, and most deeplink values, to the splash activity
 * with the pair attached, while gcm_applaunch and _splash_launch start the launch or splash
 * activity without extras. Target class names come from DeviceInfo before any routing, and an
 * unset name ends the activity instead. openClickTarget is a static helper that turns the same
 * pair into a concrete intent or action on a given activity.
 */
package engine.app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;

import app.ads.AdHelper;
import app.ads.RatingHelper;
import app.ads.admob.AdUtils;
import app.promo.data.DeviceInfo;

public class MapperActivity extends Activity {

    /**
     * Both are filled in onCreate before any routing; null means no target is set, and the
     * branches that need it finish instead.
     */
    public String splashClassName;
    public String appLaunchClassName;

    /**
     * Only clickValue picks the branch; clickType is used only when forwarding through
     * launchWithExtras. A null clickValue would throw in the string switch, which onCreate
     * prevents by checking both extras first.
     */
    public final void handleClick(String clickType, String clickValue) {
        switch (clickValue) {

            case "gcm_applaunch":
                if (appLaunchClassName != null) {
                    AdHelper.getInstance().prepareAppLaunch(this);
                    Intent intent = new Intent();
                    intent.setClassName(MapperActivity.this, appLaunchClassName);
                    // NEW_TASK together with CLEAR_TASK starts the target as the root of a fresh
                    // task and clears the activities already in that task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        exception.printStackTrace();
                    }
                } else {
                    // No launch class is set, so the activity just closes.
                    finish();
                }
                break;
            case "app_backup":
            case "app_storage":
            case "WhatsCleaner":
            case "gcm_shareapp":
            case "gcm_force_appUpdate":
            case "gcm_removeads":
            case "gcm_rateapp":
            case "gcm_feedback":
            case "gcm_moreapp":
                // These values are not acted on here but forwarded as extras. For example,
                // click_value gcm_rateapp reaches the splash with click_type deeplink still
                // attached.
                launchWithExtras(clickType, clickValue);
                break;
            case "_splash_launch":
                if (splashClassName != null) {
                    Intent intent = new Intent();
                    intent.setClassName(MapperActivity.this, splashClassName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        exception.printStackTrace();
                    }
                } else {
                    finish();
                }
                break;
            default:
                // Unknown values close the activity without launching anything.
                finish();
                break;
        }
    }

    /**
     * Unlike the branches in handleClick, finish is reached even when splashClassName is null or a
     * caught ActivityNotFoundException stops the start.
     */
    public final void launchWithExtras(String key, String value) {
        if (splashClassName != null) {
            Intent intent = new Intent();
            intent.setClassName(MapperActivity.this, splashClassName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("click_type", key);
            intent.putExtra("click_value", value);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                exception.printStackTrace();
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent background keeps this short-lived activity from drawing a visible screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DeviceInfo deviceInfo = new DeviceInfo(this);

        // Read before routing because every branch below depends on these fields.
        splashClassName = deviceInfo.getSplashClassName();
        appLaunchClassName = deviceInfo.getAppLaunchClassName();

        Intent intent = getIntent();
        String click_type = intent.getStringExtra("click_type");
        String click_value = intent.getStringExtra("click_value");

        System.out.println("0643 key value " + click_value);

        // If either extra is missing, the activity closes; this also keeps null out of
        // handleClick's switch.
        if (click_type != null && click_value != null) {

            // Matching ignores case, so URL or DeepLink also match. A url click skips
            // handleClick's value check and is forwarded whatever its value.
            if (click_type.equalsIgnoreCase("url")) {
                launchWithExtras(click_type, click_value);
            } else if (click_type.equalsIgnoreCase("deeplink")) {
                handleClick(click_type, click_value);
            } else {
                finish();
            }

        } else {
            finish();
        }
    }

    /**
     * The end of a click's way: the screen or act for the click pair that the splash hands on to
     * the dashboard. False when the pair names none.
     */
    public static boolean openClickTarget(Activity activity, String clickType, String clickValue) {
        // Null in either argument returns false before any intent is built.
        if (clickType == null || clickValue == null) return false;
        Intent intent;
        // For url, clickValue is parsed as the URI to view. Every other type, deeplink included,
        // falls to the value switch, so the type is checked only for url.
        if (clickType.equalsIgnoreCase("url")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickValue));
        } else switch (clickValue) {
            case "app_backup":
                intent = new Intent().setClassName(activity, "com.application.filemanager.custom.appbackup.AppBackupActivity");
                break;
            case "app_storage":
                intent = new Intent().setClassName(activity, "com.application.filemanager.StorageAnalysisActivity");
                break;
            case "WhatsCleaner":
                // The WhatsApp folder, as the home screen's WhatsApp button opens it.
                File media = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp");
                // The path is <root>/Android/media/com.whatsapp/WhatsApp when that media folder
                // exists, and otherwise falls back to <root>/WhatsApp.
                intent = new Intent().setClassName(activity, "com.application.FolderDetailsActivity")
                        .putExtra("folder_path", (media.exists() ? media : Environment.getExternalStorageDirectory())
                                + File.separator + "WhatsApp");
                break;
            case "gcm_removeads":
                // These action cases return true at once because a helper does the work and no
                // intent is left for the try below.
                AdHelper.getInstance().openRemoveAds(activity);
                return true;
            case "gcm_shareapp":
                new AdUtils().shareApp(activity);
                return true;
            case "gcm_force_appUpdate":
            case "gcm_rateapp":
                // Both open the app's store page.
                new RatingHelper().rateApp(false, activity);
                return true;
            case "gcm_feedback":
                new AdUtils().sendFeedback(activity);
                return true;
            case "gcm_moreapp":
                new AdUtils().showMoreApps(activity);
                return true;
            default:
                // An unknown value returns false, so the caller can tell that nothing was opened.
                return false;
        }
        // Only the cases that build an intent reach here. False comes back when no activity
        // handles it, for example a url with no app to view it.
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
            return false;
        }
    }
}
