// Stand-in for the Calldorado SDK core's Audience Network native ad view (host program, not rebuilt):
// shows the ad's placement in a box of the given mode (0 image, 1 video).
package com.calldorado.ad.providers.facebook;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

public class FacebookCdoNativeAd extends RelativeLayout {
    private final TextView label;
    public int clickZone, adChoicesPlacement;

    public FacebookCdoNativeAd(Context context, int mode) {
        super(context);
        label = new TextView(context);
        addView(label);
    }

    public void setClickZone(int zone) { clickZone = zone; }
    public void a(int placement) { adChoicesPlacement = placement; }
    public void b(NativeAd ad) { label.setText(ad.getPlacementId()); }
    public int getMyWidth() { return getResources().getDisplayMetrics().widthPixels; }
}
