// Stand-in for the Calldorado SDK core's ad profile (host program, not rebuilt): one ad network slot
// of a zone. The core reads it under obfuscated names (d, R, Q, S, ...) and readable ones; a pair with
// one role reads the same field.
package com.calldorado.ad.data_models;

import android.content.Context;

import com.calldorado.ad.AdResultSet;

import org.json.JSONException;
import org.json.JSONObject;

public class AdProfileModel {
    public String id = "";
    public String provider = "";
    public String adSize = "";
    public String config = "";
    public String zone = "";
    public String adUnitId = "";
    public String statsLabel = "";
    public String type = "IMAGE";
    public boolean testMode;
    public boolean debugTabForced;
    public boolean fillAllowed = true;
    public String loadResult;
    public int width, height;
    public AdResultSet.LoadedFrom loadedFrom;

    public String getProvider() { return provider; }
    public String getAdSize() { return adSize; }
    public String getConfig() { return config; }
    public String getZone() { return zone; }
    public void B(String zoneName) { zone = zoneName; }
    public String U() { return id; }

    public String d() { return adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public String getAdunitID() { return adUnitId; }
    public void h(String unitId) { adUnitId = unitId; }
    public boolean hasValidAdUnitId() { return adUnitId != null && !adUnitId.isEmpty(); }

    public String R() { return statsLabel; }
    public String getStatsLabel() { return statsLabel; }
    public String getStatsInfo() { return statsLabel; }
    public String getPlacement() { return statsLabel; }
    public String getAdTag() { return statsLabel; }

    public boolean Q(Context context) { return testMode; }
    public boolean useTestAdUnit(Context context) { return testMode; }
    public boolean isTestMode(Context context) { return testMode; }

    public boolean S() { return fillAllowed; }
    public boolean isFillAllowed() { return fillAllowed; }
    public boolean isDebugTabForced() { return debugTabForced; }
    public void setLoadResult(String result) { loadResult = result; }
    public String getDebugInfo() { return toString() + " result=" + loadResult; }

    public String J() { return type; }
    public void O(String t) { type = t; }
    public void v(int w) { width = w; }
    public void L(int h) { height = h; }
    public AdResultSet.LoadedFrom T() { return loadedFrom; }

    public static AdProfileModel fromJson(JSONObject json) {
        AdProfileModel m = new AdProfileModel();
        m.id = json.optString("id");
        m.provider = json.optString("provider");
        m.adSize = json.optString("adsize");
        m.adUnitId = json.optString("adunit");
        m.statsLabel = json.optString("label");
        m.zone = json.optString("zone");
        return m;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id).put("provider", provider).put("adsize", adSize).put("adunit", adUnitId)
                    .put("label", statsLabel).put("zone", zone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() { return "AdProfileModel" + toJson(); }
}
