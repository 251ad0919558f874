// Stand-in for the Calldorado SDK core's search result (host program, not rebuilt): the caller's
// name (N), spam flag (w), whether it came from the contacts (Q), fallback name (k) and the label to
// show (e).
package com.calldorado.search;

import android.content.Context;

public class Search {
    public String name;
    public String fallbackName;
    public String label;
    public boolean spam;
    public boolean fromContacts;

    public String N() { return name; }
    public boolean w() { return spam; }
    public boolean Q() { return fromContacts; }
    public String k() { return fallbackName; }
    public String e(Context context) { return label; }

    /** What the core's foreground service hands search results to (obfuscated name). */
    public interface hSr {
    }
}
