/*
 * Holds ad results in a list sorted after each insertion into a non-empty queue, and remembers the
 * ad last handed out so it can be returned again. add() prunes ads whose l(context) is true, fills
 * free slots up to maxSize, and when the queue is full swaps out an unfilled ad or one ranked by
 * d(). consumeAd() is the main read path and sets reusedLast, which isReused() reports afterwards.
 * cachedAd is shared by consumeAd and the release methods, which call destroy() on its j() when it
 * is dropped.
 */
package app.callinfo;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdResultSet;
import com.calldorado.configs.Configs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Queue of ad results. Holds up to a configurable number of entries (2 by default) and keeps
 * the last consumed ad so it can be handed out again.
 */

public class AdQueue extends ArrayList<AdResultSet> {
    private static final String TAG = AdQueue.class.getSimpleName();
    /**
     * Upper bound checked only when add() runs on a non-empty queue; changed through setMaxSize or
     * setMaxSizeFromConfig.
     */
    private int maxSize = 2;
    private boolean reusedLast;
    /**
     * Starts at 0, so on the first consumeAd the elapsed time is far above 10 seconds and the
     * reuse window is skipped.
     */
    private long lastConsumeTime = 0;
    /**
     * The last ad handed out fresh by consumeAd; the queue destroys its j() when a newer ad
     * replaces it or when released.
     */
    private AdResultSet cachedAd = null;

    private void removeExpired(Context context) {
        // Matches are gathered into a separate list and removed afterwards so the list is not
        // changed while being iterated; removeAll drops every entry equal to a collected one.
        AdQueue trash = new AdQueue();
        for (AdResultSet ad : this) {
            if (ad.l(context)) {
                trash.add(ad);
            }
        }
        Logger.debug(TAG, "removed expired ads=" + trash.size());
        super.removeAll(trash);
    }

    public void clearQueue() {
        removeAll(this);
    }

    public boolean containsNoFill() {
        for (AdResultSet ad : this)
            if (!ad.c() || (ad.j() != null && !ad.j().isValid())) {
                Logger.debug(TAG, "containsNoFillResults: AD IS VALID = " + (ad.j() != null && ad.j().isValid()));
                return true;
            }
        return false;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /**
     * Adds an ad to the queue. When the queue is not empty, expired ads are removed first.
     */
    public void add(Context context, AdResultSet ad) {
        if (ad == null) return;

        // An ad added to an empty queue is appended without the expiry pass or the sort below.
        if (super.isEmpty()) {
            super.add(ad);
        } else {
            removeExpired(context);
            // Expired ads are pruned before the capacity check, so they free slots for the new ad.
            if (super.size() < maxSize) {
                super.add(ad);
            } else {
                //WE ARE OVER CAPACITY
                boolean replaced = replaceUnfilled(ad);

                if (!replaced) {
                    //replace the last queued ad whose d() is not below the new ad's
                    int lowestIndex = -1;
                    // Example: queued d() values [5, 3] and a new ad with d() 4: index 0 matches
                    // (4 <= 5), index 1 does not, so the d()=5 ad is removed and the queue becomes
                    // [3, 4] before sorting.
                    for (int i = 0; i < size(); i++) {
                        if (ad.d() <= this.get(i).d()) {
                            lowestIndex = i;
                        }
                    }
                    // Still -1 when the new ad's d() is greater than every queued one; the new ad
                    // is then dropped and the queue is left unchanged.
                    if (lowestIndex != -1) {
                        super.remove(lowestIndex);
                        super.add(ad);
                    }
                }
            }

            //sort queue again
            Collections.sort(this);
        }
    }

    public boolean isReused() {
        return reusedLast;
    }


    public void releaseCachedAdIfEnabled(Context context) {
        // Releases only when the u() flag reached through the application's configuration chain is
        // true; otherwise the cached ad is kept.
        if (CalldoradoApplication.d(context).q().k().u()) {
            releaseCachedAd();
        }
    }

    public void releaseCachedAd() {
        if (cachedAd != null) {
            // The catch also covers a null j(); the cache is cleared whether or not destroy()
            // succeeded.
            try {
                cachedAd.j().destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            cachedAd = null;
        }
    }

    /**
     * @return The next ad available in the queue.
     */
    public AdResultSet consumeAd(Context context) {
        // Reset first; each return path below sets it again, true only when cachedAd is returned.
        reusedLast = false;
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debug(TAG, "CAXX: currentTime = " + currentTimeMillis);
        Logger.debug(TAG, "CAXX: lastConsumeAdTimeLng = " + lastConsumeTime);
        // Example: a fresh consume at t=0 and a call at t=9,999 ms returns cachedAd if its j() is
        // valid, without checking l(); at t=10,000 this branch is skipped.
        if (currentTimeMillis - lastConsumeTime < 10_000) {
            if (cachedAd != null && cachedAd.j() != null && cachedAd.j().isValid()) {
                Logger.debug(TAG, "CAXX: reuse ad consumed within the last 10 seconds");
                Logger.debug(TAG, "CAXX: adkey = " + cachedAd.e() + ", adid = " + cachedAd.g());
                reusedLast = true;
                return cachedAd;
            }
        }
        // On an empty queue cachedAd is not cleared, so it can be handed out again on later calls.
        if (super.isEmpty()) {
            if (cachedAd != null) {
                if (!cachedAd.l(context) && cachedAd.j() != null && cachedAd.j().isValid()) {
                    Logger.debug(TAG, "CAXX: reuse ad previously consumed because not expired");
                    Logger.debug(TAG, "CAXX: adkey = " + cachedAd.e() + ", adid = " + cachedAd.g());
                    reusedLast = true;
                    return cachedAd;
                } else {
                    Logger.debug(TAG, "CAXX: no ads in queue and recent expired, returning null");
                    reusedLast = false;
                    return null;
                }
            } else {
                Logger.debug(TAG, "CAXX: no ads in queue and no recent, returning null");
                reusedLast = false;
                return null;
            }
        }

        AdResultSet adResultSet = super.get(0);

        if (adResultSet == null && cachedAd != null && cachedAd.j() != null && cachedAd.j().isValid()) {
            if (!cachedAd.l(context)) {
                Logger.debug(TAG, "CAXX: ad in queue was null, reusing recent ad");
                Logger.debug(TAG, "CAXX: adkey = " + cachedAd.e() + ", adid = " + cachedAd.g());
                reusedLast = true;
                return cachedAd;
            } else {
                Logger.debug(TAG, "CAXX: ad in queue was null and recent expired, returning null");
                reusedLast = false;
                return null;
            }
        }

        if (adResultSet == null) {
            Logger.debug(TAG, "CAXX: no ads in queue and no recent, returning null");
            reusedLast = false;
            return null;
        } else {
            // The head is removed before the l() check, so a head for which l() is true is
            // discarded and null is returned; the next call moves on to the following ad.
            super.remove(0);
            if (adResultSet.l(context)) {
                Logger.debug(TAG, "CAXX: first ad in queue expired. returning null");
                reusedLast = false;
                return null;
            } else {
                Logger.debug(TAG, "CAXX: first ad in queue valid :-)");
                // Set only when a fresh ad is handed out, so reuses do not extend the 10-second
                // window.
                lastConsumeTime = System.currentTimeMillis();

                // The previous ad is destroyed before being replaced; any exception, including a
                // null j(), is ignored.
                if(cachedAd != null){
                    Logger.debug(TAG, "CAXX: destroying cached ad.");
                    try{
                        cachedAd.j().destroy();
                    }catch(Exception e){

                    }
                }

                cachedAd = adResultSet;
                Logger.debug(TAG, "CAXX: adkey = " + adResultSet.e() + ", adtimestamp = " + adResultSet.g());
                reusedLast = false;
                return adResultSet;
            }
        }
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    // Swaps the first unfilled ad in the queue for the given one
    private boolean replaceUnfilled(AdResultSet adResultSet) {
        // Only the first ad with c() false is chosen; the new ad is appended at the end and add()
        // sorts the list afterwards.
        AdQueue trash = new AdQueue();
        boolean replaced = false;
        for (AdResultSet adRS : this) {
            if (!adRS.c()) {
                replaced = true;
                trash.add(adRS);
                break;
            }
        }
        if (replaced) {
            super.removeAll(trash);
            super.add(adResultSet);
        }
        return replaced;
    }

    public boolean hasValidAd() {
        for (AdResultSet ad : this) {
            // An ad counts only when c() and m() are both true and it has a non-null, valid j().
            if (ad.c() && ad.m() && ad.j() != null && ad.j().isValid()) {
                return true;
            }
        }
        return false;
    }

    public void setMaxSizeFromConfig(Configs configs) {
        int max = configs.h().H();
        // Config value 0 gives 1 slot, 1 gives 2, and any other value, negative ones included,
        // gives 99.
        if (max == 0) {
            setMaxSize(1);
        } else if (max == 1) {
            setMaxSize(2);
        } else {
            setMaxSize(99);
        }
    }
}
