// Stand-in for Google Mobile Ads (play-services-ads), which Maven Central does not serve. Only the members called;
// a banner. A load with an ad unit id fills the view with a plain placeholder of the banner's size; a load
// with an empty id answers with the no-fill error.
package com.google.android.gms.ads;

import adstandin.PlaceholderAd;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always null here, while the real view returns it once an ad has loaded.
     */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void loadAd(AdRequest request) {
        PlaceholderAd.post(() -> {
            if (adListener == null) return;
            if (PlaceholderAd.noId(adUnitId)) {
                adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
                return;
            }
            removeAllViews();
            float d = getResources().getDisplayMetrics().density;
            addView(new PlaceholderAd(Color.rgb(96, 125, 139)).view(getContext()),
                    new LayoutParams((int) (adSize.getWidth() * d), (int) (adSize.getHeight() * d), Gravity.CENTER));
            adListener.onAdLoaded();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
