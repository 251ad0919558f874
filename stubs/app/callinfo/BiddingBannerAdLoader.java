// Stand-in for the Calldorado SDK core's open-bidding banner loader (host program, not rebuilt): a
// Google banner whose callbacks go through AdLoaderListener.
package app.callinfo;

import android.content.Context;
import android.view.ViewGroup;

import com.calldorado.ad.AdLoader2;
import com.calldorado.ad.data_models.AdProfileModel;
import com.google.android.gms.ads.AdView;

public class BiddingBannerAdLoader extends AdLoader2 {
    private AdView adView;

    public BiddingBannerAdLoader(Context context, AdProfileModel profile) { super(context, profile); }

    @Override
    public void requestAd(Context context) {
        adView = new AdView(context);
        adView.setAdUnitId(unitId());
        adView.setAdListener(new AdLoaderListener(context, this));
        adView.loadAd(AdRequestHelper.INSTANCE.buildAdRequest(context, adProfileModel));
    }

    @Override
    public ViewGroup getAdView() { return adView; }

    @Override
    public boolean isAdLoaded() { return adView != null; }
}
