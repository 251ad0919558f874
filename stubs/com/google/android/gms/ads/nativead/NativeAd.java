// Stand-in for Google Mobile Ads (play-services-ads), which Maven Central does not serve. Only the members called;
// a loaded native ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * A fixed headline here, unlike a real ad.
     */
    public String getHeadline() {
        return "Ad";
    }

    public String getAdvertiser() {
        return null;
    }

    public String getBody() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }

    public com.google.android.gms.ads.MediaContent getMediaContent() {
        return null;
    }

    public com.google.android.gms.ads.ResponseInfo getResponseInfo() {
        return new com.google.android.gms.ads.ResponseInfo();
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
