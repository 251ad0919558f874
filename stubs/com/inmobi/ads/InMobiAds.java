// Stand-in for the InMobi SDK, which Maven Central does not serve: only what the app's provider class calls. A load
// with an ad unit id answers with a plain placeholder ad (a view of the asked size, or a full screen with a Close
// button); a load with an empty id answers with the no-fill error.
package com.inmobi.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public final class InMobiAds {
    public static final String NO_FILL = "No fill";
    private static final Set<String> loaded = new HashSet<>();

    public interface LoadListener {
        void onLoaded(View ad);

        void onFailed(String error);
    }

    public interface ShowListener {
        void onClosed();

        void onFailed(String error);
    }

    /** A banner or native ad of widthDp x heightDp (a width of 0 fills the parent). */
    public static void loadBanner(Context context, String adUnitId, int widthDp, int heightDp, LoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onFailed(NO_FILL);
                return;
            }
            TextView ad = new TextView(context);
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(Color.rgb(21, 101, 192));
            float d = context.getResources().getDisplayMetrics().density;
            ad.setLayoutParams(new ViewGroup.LayoutParams(widthDp == 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (widthDp * d), (int) (heightDp * d)));
            listener.onLoaded(ad);
        });
    }

    /** Loads an interstitial for show; the listener gets no view. */
    public static void loadInterstitial(String adUnitId, LoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) listener.onFailed(NO_FILL);
                return;
            }
            loaded.add(adUnitId);
            if (listener != null) listener.onLoaded(null);
        });
    }

    public static boolean isReady(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    public static void showInterstitial(Activity activity, String adUnitId, ShowListener listener) {
        if (!loaded.remove(adUnitId)) {
            listener.onFailed("Ad not loaded");
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(Color.rgb(21, 101, 192));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        screen.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(screen);
        dialog.setOnDismissListener(d -> listener.onClosed());
        dialog.show();
    }
}
