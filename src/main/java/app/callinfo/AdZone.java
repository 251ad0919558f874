package app.callinfo;

import android.content.Context;

import com.calldorado.ad.data_models.AdProfileList;
import com.calldorado.ad.data_models.AdProfileModel;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named ad zone together with the ad profiles that belong to it. A missing name leaves the name
 * null, and missing profiles leave the list empty.
 */
public class AdZone implements Serializable {
    private String name = null;
    private AdProfileList adProfileList = new AdProfileList();

    public AdZone() {
    }

    public AdZone(String name) {
        this.name = name;
    }

    /**
     * Builds a zone whose profile ids are looked up in profilesArray. Only the profiles whose id
     * matches are kept, and each is stamped with this zone's name. Ids that do not match are
     * dropped silently.
     */
    public static AdZone fromJsonWithProfiles(JSONObject zoneJson, JSONArray profilesArray) {
        AdZone adZone = new AdZone();

        try {
            String zoneName = zoneJson.getString("name");
            adZone.setName(zoneName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayList<String> profileList = new ArrayList<>();

        try {
            JSONArray jsonProfileList = zoneJson.getJSONArray("profiles");
            for (int i = 0; i < jsonProfileList.length(); i++) {
                String profileId = jsonProfileList.getString(i);
                profileList.add(profileId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayList<AdProfileModel> adProfileListFromSdk = AdProfileList.a(profilesArray);

        // If either side is empty or null, the zone keeps an empty profile list and no error is
        // reported.
        if (!profileList.isEmpty() && adProfileListFromSdk != null && !adProfileListFromSdk.isEmpty()) {

            // Ids are matched in zone order. A duplicate id in the zone adds the same profile
            // object once for each occurrence.
            for (String azProfileId : profileList) {
                for (AdProfileModel sdkProfile : adProfileListFromSdk) {
                    if (azProfileId.equals(sdkProfile.U())) {
                        // This changes the shared profile object in place, so the same profile
                        // listed in two zones ends up carrying the name of the last zone
                        // processed.
                        sdkProfile.B(adZone.getName());
                        adZone.adProfileList.add(sdkProfile);
                    }
                }
            }
        }

        return adZone;
    }

    /**
     * Unlike fromJsonWithProfiles, this reads full profile objects straight from "profiles" rather
     * than resolving ids.
     */
    public static AdZone fromJson(JSONObject json) {
        AdZone adZone = new AdZone();
        try {
            adZone.name = json.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // If "profiles" is missing, the exception leaves the default empty list in place.
            adZone.adProfileList = AdProfileList.c(json.getJSONArray("profiles"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return adZone;
    }

    /**
     * Returns null for a null zone. Keys that fail to serialize are left out, and the rest of the
     * object is still returned.
     */
    public static JSONObject toJson(Context context, AdZone adZone) {
        if (adZone == null) {
            return null;
        }
        JSONObject object = new JSONObject();


        try {
            object.put("name", adZone.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            object.put("profiles", AdProfileList.g(context, adZone.getAdProfileList()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AdProfileList getAdProfileList() {
        return adProfileList;
    }

    public void setAdProfileList(AdProfileList adProfileList) {
        this.adProfileList = adProfileList;
    }

    @Override
    public String toString() {
        return "AdZone{" +
                "name='" + name + '\'' +
                ", adProfileList=" + adProfileList.toString() +
                '}';
    }
}
