/*
 * Builds the app's own banner and native ads from the entry lists in AppConfig, using Picasso only
 * to fetch the image. Each public loader passes load one list, the providerId that marks the
 * in-house entry in it, and a size in dp. load finds the entry, makes an ImageView of that size,
 * starts the image download and hands the view to the listener at once. showFullAd gets its source
 * and click link from the caller instead and opens a separate screen.
 */
package app.ads.admob;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ads.engine.AdError2;
import app.adconfig.AppConfig;
import app.ads.model.AdEntry;
import app.callbacks.AdListener2;
import app.callbacks.SessionListener;
import engine.app.ui.MoreFeatureActivity;

/**
 * The app's own ads: the image (source) of the slot's in-house entry in AppConfig, which opens its click
 * link when tapped. The full ad is shown on the "more feature" screen.
 */
public class InhouseAds {

    public void loadBottomBanner(Activity activity, String slot, AdListener2 listener) {
        load(activity, slot, AppConfig.bannerFooterAds, "Inhouse_Banner", -1, 50, listener);
    }

    public void loadTopBanner(Activity activity, String slot, AdListener2 listener) {
        load(activity, slot, AppConfig.bannerHeaderAds, "Inhouse_Banner", -1, 50, listener);
    }

    public void loadLargeBanner(Activity activity, String slot, AdListener2 listener) {
        load(activity, slot, AppConfig.bannerLargeAds, "Inhouse_Banner_Large", -1, 100, listener);
    }

    public void loadRectangleBanner(Activity activity, String slot, AdListener2 listener) {
        load(activity, slot, AppConfig.bannerRectangleAds, "Inhouse_Banner_Rectangle", 300, 250, listener);
    }

    public void loadNativeLarge(Activity activity, String slot, AdListener2 listener) {
        load(activity, slot, AppConfig.nativeLargeAds, "Inhouse_Large", -1, 300, listener);
    }

    public void loadNativeMedium(Activity activity, String slot, AdListener2 listener) {
        load(activity, slot, AppConfig.nativeMediumAds, "Inhouse_Medium", -1, 150, listener);
    }

    private void load(Activity activity, String slot, List<AdEntry> list, String providerId, int widthDp, int heightDp,
                      AdListener2 listener) {
        AdEntry entry = null;
        // The loop does not stop at a match, so when several entries share the providerId the last
        // one wins.
        for (AdEntry e : list) if (providerId.equals(e.providerId)) entry = e;
        // No entry, or one without an image source, gives an ADS_INHOUSE error and no view is
        // built.
        if (entry == null || entry.source == null || entry.source.isEmpty()) {
            listener.onAdError(AdError2.ADS_INHOUSE, "No in-house ad for " + slot);
            return;
        }
        float d = activity.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A negative widthDp means full parent width; other sizes are dp times density, so the
        // rectangle at density 3.0 is 900 × 750 px and a bottom banner is MATCH_PARENT × 150 px.
        image.setLayoutParams(new ViewGroup.LayoutParams(widthDp < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (widthDp * d),
                (int) (heightDp * d)));
        // Picasso fills the image asynchronously, so onAdLoaded below runs before the picture has
        // arrived.
        Picasso.get().load(entry.source).into(image);
        String link = entry.clickLink;
        // A tap with no click link does nothing; if starting the view intent throws, for example
        // when no app handles the link, the exception is printed and the tap is dropped.
        image.setOnClickListener(v -> {
            if (link == null || link.isEmpty()) return;
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        listener.onAdLoaded(image);
    }

    /**
     * Lets the caller go on (onClose) and opens the full ad above the screen it goes to; without a source,
     * onLoadError.
     */
    public void showFullAd(Activity activity, String slot, String source, String clickLink, SessionListener listener) {
        if (source == null || source.isEmpty()) {
            listener.onLoadError(AdError2.FULL_ADS_INHOUSE, "No in-house ad for " + slot);
            return;
        }
        listener.onClose();
        // The image source and click link travel to the ad screen as the extras "bannerurl" and
        // "clickurl".
        activity.startActivity(new Intent(activity, MoreFeatureActivity.class)
                .putExtra("bannerurl", source).putExtra("clickurl", clickLink));
    }
}
