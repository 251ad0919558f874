// Stand-in for the Calldorado SDK core's Google banner loader (host program, not rebuilt): a Google ad
// manager banner in the after-call screen, which tells the loader's listener whether it loaded.
package app.callinfo;

import android.content.Context;
import android.view.ViewGroup;

import com.calldorado.ad.AdLoader2;
import com.calldorado.ad.data_models.AdProfileModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class DfpLoader extends AdLoader2 {
    private AdManagerAdView adView;
    private boolean loaded;

    public DfpLoader(Context context, AdProfileModel profile) { super(context, profile); }

    @Override
    public void requestAd(Context context) {
        adView = new AdManagerAdView(context);
        adView.setAdUnitId(unitId());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                adEventListener.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                adEventListener.onFailed(error.getMessage());
            }
        });
        adView.loadAd(AdRequestHelper.INSTANCE.buildAdRequest(context, adProfileModel));
    }

    @Override
    public ViewGroup getAdView() { return adView; }

    @Override
    public boolean isAdLoaded() { return loaded; }
}
