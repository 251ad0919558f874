// Stand-in for the Calldorado SDK core's native ad view holder (host program, not rebuilt).
package app.callinfo;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public interface NativeAdHolder {
    void bindAdView();
    void onNativeAdLoaded(NativeAd nativeAd);
    NativeAdView getNativeAdView();
}
