// Stand-in for the Calldorado SDK core's ad container (host program, not rebuilt): the ad zones, each
// an app.callinfo.AdZone with its ad profiles, as the server sends them.
package com.calldorado.ad;

import java.util.HashMap;
import java.util.Map;

import app.callinfo.AdZone;

public class AdContainer {
    private final ZoneList zoneList = new ZoneList();

    public ZoneList getZoneList() { return zoneList; }

    public static class ZoneList {
        private final Map<String, AdZone> zones = new HashMap<>();
        public AdZone getZone(String name) { return zones.get(name); }
        public void add(AdZone zone) { zones.put(zone.getName(), zone); }
    }
}
