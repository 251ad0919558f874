package app.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import app.adconfig.AppConfig;

/** Ad counters and checks kept in preferences, and the share / more apps / feedback actions. */
public class AdUtils {
    private static SharedPreferences prefs(Context context) {
        // All counters share the one private file "ads_state".
        return context.getSharedPreferences("ads_state", Context.MODE_PRIVATE);
    }

    public static boolean hasInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no active network while the device is offline, so this is then null.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Navigation calls since the last interstitial. */
    public static int getFullAdsCount(Context context) {
        return prefs(context).getInt("full_ads_count", 0);
    }

    public static void setCount(Context context, int count) {
        // apply() writes to disk later, but the next getInt already sees the new value.
        prefs(context).edit().putInt("full_ads_count", count).apply();
    }

    public static int getLaunchCount(Context context) {
        return prefs(context).getInt("launch_count", 0);
    }

    public static void addLaunch(Context context) {
        prefs(context).edit().putInt("launch_count", getLaunchCount(context) + 1).apply();
    }

    /** The number in the text, or 0 when it is none. */
    public static int toInt(String value) {
        try {
            // A null or non-numeric value is caught and gives 0; " 3 " gives 3 because of trim.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Ads are shown to users without a plan while online. */
    public static boolean shouldShowAds(Context context) {
        // The plan check comes first, so users with a plan never reach the network check.
        return !AppConfig.hasIssues(context) && hasInternet(context);
    }

    /** A footer banner can be shown: ads are on and the config names a provider for it. */
    public static boolean isBannerEnabled(Context context) {
        return shouldShowAds(context) && !AppConfig.bannerFooterAds.isEmpty();
    }

    public static boolean canShowBanner(Context context) {
        return isBannerEnabled(context);
    }

    /** The terms line shows while the user has still to accept them. */
    public void setupTncLayout(Activity activity, LinearLayout tncLayout, boolean show) {
        tncLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        open(context, Intent.createChooser(intent, null));
    }

    public void showMoreApps(Context context) {
        open(context, new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.developerUrl)));
    }

    public void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + context.getApplicationInfo().loadLabel(context.getPackageManager()));
        open(context, intent);
    }

    private static void open(Context context, Intent intent) {
        try {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
