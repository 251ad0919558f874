/*
 * Adapts Facebook Audience Network banner callbacks to the app's AdListener2. On load, the AdView
 * is wrapped in a new vertical, centered, full-width LinearLayout and that container is passed on.
 * Load errors are forwarded with the Facebook source tag and the SDK message, while clicks and
 * impressions are ignored.
 */
package app.ads.admob;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import app.callbacks.AdListener2;
import ads.engine.AdError2;

public class FacebookBannerListener implements AdListener {

    public final AdView adView;
    public final AdListener2 listener;

    /**
     * Both fields are assigned before the check, so a null argument makes construction fail with a
     * checked Exception.
     */
    public FacebookBannerListener(AdView adView, AdListener2 listener) throws Exception {
        this.adView = adView;
        this.listener = listener;
        if (adView == null || listener == null) {
            throw new Exception("AdView and AppAdsListener cannot be null ");
        }
    }

    public final LinearLayout createContainer() {
        // Create a container for the banner
        LinearLayout layout = new LinearLayout(adView.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(params);
        // A view may have only one parent, so without detaching it first, addView would throw
        // IllegalStateException when the AdView already sits in an earlier container.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        layout.addView(adView);
        return layout;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LinearLayout layout = createContainer();
        listener.onAdLoaded(layout);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        listener.onAdError(AdError2.ADS_FACEBOOK, adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
