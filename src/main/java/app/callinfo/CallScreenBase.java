package app.callinfo;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.configs.Configs;
import com.calldorado.stats.StatsReceiver;

/**
 * Shared state for a call-screen component. Subclasses provide initialization, readiness, refresh
 * and ad-loaded checks.
 */
public abstract class CallScreenBase {
    public Context context;

    public boolean enabled = false;
    public Configs configs;

    public ViewListener viewListener;

    public TargetingManager listener;


    public boolean isEnabled() {
        return enabled;
    }

    public abstract void initialize(Context context);

    public abstract boolean isReady();

    public void setListener(TargetingManager listener) {
        this.listener = listener;
    }

    public AdProfileModel adProfile;

    public abstract void refresh();

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public void onCleanup() {
    }

    public void trackAdEvent(Context c, String event, String uiElement, String fromAd, String header) {
        StatsReceiver.b(c, adProfile, event, uiElement, fromAd, header);

    }

    /**
     * Field initializers run before the constructor body, so context is still null at this point.
     * The application is therefore looked up with a null context, not the one later passed to
     * initialize.
     */
    public CalldoradoApplication application = CalldoradoApplication.d(context);
    public abstract boolean isAdLoaded();
    public AdListener2 callback;

    public CallScreenBase(){
        // Needs application to be assigned already, which the field initializer above guarantees.
        configs = application.q();
    }
}
