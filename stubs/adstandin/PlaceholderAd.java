// Shared part of the ad network stand-ins (stubs/com/appnext, inmobi, startapp, unity3d, vungle, facebook, google
// ads, applovin): no ad network is served, so a load with an ad unit id answers, on the main thread, with a plain
// placeholder ad in the network's colour (a view of the asked size, or a full screen with a Close button), and a
// load with an empty id answers with the no-fill error.
package adstandin;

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

public final class PlaceholderAd {
    public static final String NO_FILL = "No fill";
    private final int color;
    private final Set<String> loaded = new HashSet<>();

    public interface LoadListener {
        void onLoaded(View ad);

        void onFailed(String error);
    }

    public interface ShowListener {
        void onClosed();

        void onFailed(String error);
    }

    public PlaceholderAd(int color) {
        this.color = color;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean noId(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty();
    }

    /** A plain "Ad" view in the network's colour. */
    public TextView view(Context context) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        return ad;
    }

    /** Shows the full-screen placeholder; onClosed runs when its Close button (or back) dismisses it. */
    public void showScreen(Activity activity, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(color);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        screen.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(screen);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }

    /** A banner or native ad of widthDp x heightDp (a width of 0 fills the parent). */
    public void loadBanner(Context context, String adUnitId, int widthDp, int heightDp, LoadListener listener) {
        post(() -> {
            if (noId(adUnitId)) listener.onFailed(NO_FILL);
            else {
                View ad = view(context);
                float d = context.getResources().getDisplayMetrics().density;
                ad.setLayoutParams(new ViewGroup.LayoutParams(widthDp == 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                        : (int) (widthDp * d), (int) (heightDp * d)));
                listener.onLoaded(ad);
            }
        });
    }

    /** Loads an interstitial for show; the listener gets no view. */
    public void loadInterstitial(String adUnitId, LoadListener listener) {
        post(() -> {
            if (noId(adUnitId)) {
                if (listener != null) listener.onFailed(NO_FILL);
                return;
            }
            loaded.add(adUnitId);
            if (listener != null) listener.onLoaded(null);
        });
    }

    public void showInterstitial(Activity activity, String adUnitId, ShowListener listener) {
        if (!loaded.remove(adUnitId)) {
            listener.onFailed("Ad not loaded");
            return;
        }
        showScreen(activity, listener::onClosed);
    }
}
