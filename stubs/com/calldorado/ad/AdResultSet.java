// Stand-in for the Calldorado SDK core's ad result (host program, not rebuilt): one loaded (or
// unfilled) ad in the queue with its loader, priority and time; sorted by priority.
package com.calldorado.ad;

import android.content.Context;

public class AdResultSet implements Comparable<AdResultSet> {
    public enum LoadedFrom { CARD_LIST, AFTERCALL }

    public AdLoader2 loader;
    public boolean filled;
    public boolean shown;
    public int priority;
    public String key = "";
    public long timestamp = System.currentTimeMillis();
    public long lifetimeMs = 60 * 60 * 1000L;

    /** Expired. */
    public boolean l(Context context) { return System.currentTimeMillis() - timestamp > lifetimeMs; }
    public boolean c() { return filled; }
    public AdLoader2 j() { return loader; }
    public int d() { return priority; }
    public String e() { return key; }
    public long g() { return timestamp; }
    public boolean m() { return !shown; }

    @Override
    public int compareTo(AdResultSet o) { return Integer.compare(priority, o.priority); }
}
