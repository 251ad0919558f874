// Stand-in for the Calldorado SDK core's native ad view holder (host program, not rebuilt): a Google
// native ad view that shows the ad's headline.
package app.callinfo;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdHolderImpl implements NativeAdHolder {
    private final Context context;
    private NativeAdView view;
    private TextView headline;

    public NativeAdHolderImpl(Context context, String zone) { this.context = context; }

    @Override
    public void bindAdView() {
        view = new NativeAdView(context);
        headline = new TextView(context);
        view.addView(headline);
        view.setHeadlineView(headline);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        view.setNativeAd(nativeAd);
    }

    @Override
    public NativeAdView getNativeAdView() { return view; }
}
