// Stand-in for the Calldorado SDK core's list of ad profiles of a zone (host program, not rebuilt).
package com.calldorado.ad.data_models;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public class AdProfileList extends ArrayList<AdProfileModel> {
    public static ArrayList<AdProfileModel> a(JSONArray array) {
        return c(array);
    }

    public static AdProfileList c(JSONArray array) {
        AdProfileList list = new AdProfileList();
        for (int i = 0; array != null && i < array.length(); i++) {
            try {
                list.add(AdProfileModel.fromJson(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static JSONArray g(Context context, AdProfileList list) {
        JSONArray array = new JSONArray();
        if (list != null) for (AdProfileModel m : list) array.put(m.toJson());
        return array;
    }
}
