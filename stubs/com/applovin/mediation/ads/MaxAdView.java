// Stand-in for AppLovin MAX (applovin-sdk, not used from Maven Central here): an ad service, not rebuilt. Loads answer with no fill.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener l) { listener = l; }

    public void loadAd() {
        if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError() {
            public int getCode() { return 204; }
            public String getMessage() { return "No fill"; }
        });
    }
}
