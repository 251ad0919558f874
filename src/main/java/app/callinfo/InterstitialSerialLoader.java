/*
 * Loads one interstitial for a zone by trying the zone's ad profiles in order until one loads or
 * the list runs out. load starts at the current index. loadCurrentProfile skips profiles with an
 * invalid ad unit or forced no-fill; for any other profile it asks AdLoaderFactory for a loader.
 * That loader's callback either marks success or calls tryNextProfile, which advances the index.
 * Success or exhaustion sets finishedLoading and notifies whichever listeners are set, and
 * exhaustion also tells the targeting manager. getInterstitial, showInterstitial, setListener and
 * destroy all act on the most recently created loader.
 */
package app.callinfo;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdLoader2;
import com.calldorado.ad.data_models.AdProfileList;
import com.calldorado.ad.data_models.AdProfileModel;

public class InterstitialSerialLoader {

    private final static String logTag = "Ptp";
    private final String zone;
    private InterstitialStatusListener statusListener = null;
    private SecondaryInterstitialListener secondaryListener = null;
    private Context context;
    private TargetingManager targeting;
    private AdProfileList adProfileList;
    private CalldoradoApplication capp;
    /**
     * Position of the profile being tried. tryNextProfile advances it and nothing here resets it,
     * so a later load resumes from where the walk stopped.
     */
    private int index = 0;
    /**
     * Set on success and when the profiles run out; getInterstitial returns nothing until then.
     */
    private boolean finishedLoading = false;
    /**
     * Set only on success, so isResultReady stays false after every profile has failed.
     */
    private boolean hasResult = false;
    /**
     * Replaced on each attempt that reaches the factory, so after a failed walk it holds the last
     * loader the factory returned, which may be null.
     */
    private CallScreenBase currentInterstitial;

    public InterstitialSerialLoader(Context context, String zone, InterstitialStatusListener interstitialStatusListener) {
        this.context = context;
        this.zone = zone;
        this.statusListener = interstitialStatusListener;
        this.capp = CalldoradoApplication.getInstance(context);
        this.targeting = capp.getTargetingManager();


        // Each link of the chain is checked. If any link is missing, adProfileList stays null and
        // a later load only logs.
        if (capp.getAdContainer() != null && capp.getAdContainer().getZoneList() != null && capp.getAdContainer().getZoneList().getZone(zone) != null) {
            this.adProfileList = capp.getAdContainer().getZoneList().getZone(zone).getAdProfileList();
        } else {

            Logger.error(logTag, "adProfileList is null");
        }
    }

    /**
     * Returns the loaded Interstitial
     *
     * @return the loaded Interstitial
     */

    public CallScreenBase getInterstitial() {
        // Returns the loader only after the walk has ended; after exhaustion that may be a failed
        // loader or null.
        if (finishedLoading) {
            return currentInterstitial;
        } else {
            Logger.warning(logTag, "Not done loading interstitial...");
            return null;
        }
    }

    /**
     * Returns if there is any Interstitial loaded
     *
     * @return if there is any Interstitial loaded
     */

    public boolean isResultReady() {
        return hasResult;
    }

    /**
     * Shows the current interstitial if it has not been shown already and has not expired
     *
     * @return if it managed to show the interstitial
     */

    public boolean showInterstitial() {
        if (currentInterstitial != null) {
            // enabled serves as the shown marker: once it is set below, later calls only log.
            if (currentInterstitial.enabled) {
                Logger.warning(logTag, "Not showing interstitial, already shown!");
            } else if (currentInterstitial.isAdLoaded()) {
                Logger.warning(logTag, "The interstitial has expired! Requesting new.");
                load();
            } else {
                // Otherwise its isReady result is returned, and the loader is marked as shown even
                // when that result is false.
                boolean readyToShow = currentInterstitial.isReady();
                currentInterstitial.enabled = true;
                Logger.debug(logTag, "Showing interstitial " + readyToShow);
                return readyToShow;
            }
        } else {
            Logger.warning(logTag, "Cannot show current interstitial because it is null");
        }
        return false;
    }

    /**
     * Move on to trying to create the next AdLoader
     */

    public void tryNextProfile() {
        Logger.debug(logTag, "Trying next adprofile model on index${} " + index);
        // Increment first, then compare. For example, with three profiles a failure at index 2
        // makes the index 3, which is not below the size, so the walk ends and failure is
        // reported.
        index++;

        if (adProfileList != null && index < adProfileList.size()) {
            loadCurrentProfile();
        } else {
            finishedLoading = true;
            if (statusListener != null) {
                statusListener.onInterstitialFailed();
            }

            if (secondaryListener != null) {
                secondaryListener.onInterstitialFailed();
            }

            // The targeting manager is told that loading finished only on this exhausted path, not
            // on success.
            if (targeting != null) {
                targeting.onLoadingFinished();
            }
        }
    }

    /**
     * Destroys the current interstitial
     */

    public void destroy() {
        if (currentInterstitial != null) {
            // Destruction is passed to refresh on the loader. The reference is kept, so
            // showInterstitial and setListener still reach it afterwards.
            currentInterstitial.refresh();

        } else {
            Logger.warning(logTag, "Cannot destroy current interstitial because it is null");

        }
    }

    /**
     * Loads the current interstitial Ad
     */

    public void load() {
        // Nothing is loaded and no listener is called when the list is missing or empty or the ad
        // config forbids loading; each case only logs.
        if (adProfileList == null || adProfileList.isEmpty() || !capp.getConfigs().getAdConfig().canLoadAds()) {

            if (adProfileList == null) {
                Logger.error(logTag, "adProfileList is null");
            } else if (adProfileList.isEmpty()) {
                Logger.error(logTag, "adProfileList is empty");
            } else {
                Logger.warning(logTag, "Premium=" + capp.getConfigs().getAdConfig().canLoadAds());
            }
        } else {
            Logger.debug(logTag, "loading, adProfileList size = " + adProfileList.size());
            // Starts from the current index. After an exhausted walk the index equals the size, so
            // loadCurrentProfile moves past the end and failure is reported again.
            loadCurrentProfile();
        }
    }

    /**
     * Tries to create and load the current interstitial, if it fails it will call tryNextProfile()
     */

    private void loadCurrentProfile() {

        // The end-of-list case goes through tryNextProfile so that failure reporting happens in
        // one place.
        if (adProfileList == null || adProfileList.isEmpty() || index == adProfileList.size()) {
            tryNextProfile();
            Logger.warning(logTag, "Trying next because list is null, empty or reached the end");

            return;
        }

        AdProfileModel adProfileModel = adProfileList.get(index);
        // A profile without a valid ad unit id is skipped unless it uses the test ad unit. Each
        // skip calls tryNextProfile directly, so a run of bad profiles recurses once per profile.
        if (!adProfileModel.hasValidAdUnitId() && !adProfileModel.useTestAdUnit(context)) {

            Logger.error(logTag, "Adprofile is not valid. May be caused by the format of the AdUnit ID. Trying next in list");
            Logger.error(logTag, "" + adProfileModel.toString());
            tryNextProfile();
            return;
        }

        if (!adProfileModel.isFillAllowed()) {
            // Records why this profile was skipped before moving on.
            adProfileModel.setLoadResult("FAILED=Forced nofill");

            tryNextProfile();
            return;
        }

        Logger.debug(logTag, "Adprofile is valid. Creating request");
        // onFailed advances the walk before recording the error, so the next profile's request has
        // already started when this profile's result is set.
        currentInterstitial = AdLoaderFactory.createLoader(context, adProfileModel, new AdListener2() {
            @Override
            public void onSuccess(AdLoader2 adLoader) {
                Logger.debug(logTag, "onSuccess loader");
                adProfileModel.setLoadResult("SUCCESS");
                finishedLoading = true;
                hasResult = true;
                if (statusListener != null) {
                    statusListener.onInterstitialLoaded();
                }

                if (secondaryListener != null) {
                    // The secondary listener receives the loader itself, while the status listener
                    // only learns that one loaded.
                    secondaryListener.onInterstitialLoaded(currentInterstitial);
                }
            }

            @Override
            public void onFailed(String error) {
                tryNextProfile();
                adProfileModel.setLoadResult("Failed=" + error);
            }
        });

        if (currentInterstitial != null) {

            // Only loaders for the dfp provider get the targeting manager as their listener, and
            // it is attached before initialize runs.
            if ("dfp".equals(adProfileModel.getProvider())) {
                currentInterstitial.setListener(targeting);
            }
            Logger.debug(logTag, "Valid provider " + adProfileModel.getProvider() + ", requesting ad");
            currentInterstitial.initialize(context);
        } else {
            Logger.debug(logTag, "mCurrentInterstitial == null, trying next");
            tryNextProfile();
        }
    }

    /**
     * Sets a listener to the current interstitial
     *
     * @param listener the listener that is to be set
     */
    public void setListener(InterstitialViewListener listener) {
        // Reaches only the current loader. If the walk later moves to another profile, the new
        // loader does not receive this listener.
        if (currentInterstitial != null) {
            Logger.debug(logTag, "Setting interface on interstitial ");
            currentInterstitial.setViewListener(listener);
        } else {

            Logger.warning(logTag, "Cannot set interface on current interstitial because it is null");

        }
    }

    /**
     * Returns the current zone to which this object is matched to
     *
     * @return the zone String
     */

    public String getZone() {
        return this.zone;
    }

    @Override
    public String toString() {
        // secondaryListener is not included in this text.
        return "InterstitialSerialLoader{" +
                "zone='" + zone + '\'' +
                ", interstitialStatusListener=" + statusListener +
                ", context=" + context +
                ", targeting=" + targeting +
                ", adProfileList=" + adProfileList +
                ", capp=" + capp +
                ", index=" + index +
                ", finishedLoading=" + finishedLoading +
                ", hasInterstitialResult=" + hasResult +
                ", mCurrentInterstitial=" + currentInterstitial +
                '}';
    }
}
