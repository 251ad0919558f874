// Stand-in for the Calldorado SDK core's native loader base (host program, not rebuilt). It is
// AdLoader2 under the names DfpNativeAdLoader uses: adProfile, eventListener, sendInfo, logEvent,
// logClickEvent, notifyAdType, handleAdClick.
package app.callinfo;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calldorado.ad.AdLoader2;
import com.calldorado.ad.data_models.AdProfileModel;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AdLoaderBase extends AdLoader2 {
    protected AdProfileModel adProfile;
    protected String adType;
    protected EventListener eventListener;
    protected boolean failureReported;
    protected boolean adLoaded;
    private final FrameLayout container;

    public AdLoaderBase(Context context, AdProfileModel profile, String adType) {
        super(context, profile);
        this.adProfile = profile;
        this.adType = adType;
        container = new FrameLayout(context);
    }

    @Override
    public void setEventListener(EventListener listener) {
        super.setEventListener(listener);
        eventListener = listener;
    }

    public abstract void startLoading();

    @Override
    public void prepare() { startLoading(); }

    @Override
    public ViewGroup getAdContainer() { return container; }

    public void setAdView(NativeAdView view) {
        container.removeAllViews();
        if (view != null) container.addView(view);
    }

    public void sendInfo(AdInfo info) { reportEvent(info); }
    public void logEvent(Context c, AdProfileModel p, String event, String network, String unit, String label) { logAdEvent(c, p, event, network, unit, label); }
    public void logClickEvent(Context c, AdProfileModel p, String network, String unit, String label) { logAdClick(c, p, network, unit, label); }
    public void notifyAdType(Context c, String network) { registerClick(c, network); }
    public void handleAdClick() { reportAdClick(); }
    public void openDebugTab(Context c, String network) { Logger.debug(adType, "debug tab " + network); }
}
