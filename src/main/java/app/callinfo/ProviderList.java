/*
 * Builds a list of provider entries from the ad provider matrix JSON in the app's ad settings, and
 * looks entries up by provider name. Missing configuration or a JSON parse failure gives an empty
 * list rather than null. Lookup walks the list in insertion order, so the first entry for a name
 * wins.
 */
package app.callinfo;

import android.content.Context;

import com.calldorado.CalldoradoApplication;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProviderList extends ArrayList<ProviderEntry> {
    private static final String TAG = ProviderList.class.getSimpleName();

    /**
     * Every array element that is a JSON object becomes one entry, even when some keys are missing
     * or of the wrong type; a failing key only skips that setter. For example,
     * [{"provider":"dfp","matrix":"m"}, 5] adds one entry with provider and matrix set and
     * setContinued never called. The 5 is skipped because getJSONObject throws for it.
     */
    public static ProviderList loadFromSettings(Context context) {
        ProviderList providerList = new ProviderList();
        if (!(CalldoradoApplication.getInstance(context) == null || CalldoradoApplication.getInstance(context).getConfigs() == null || CalldoradoApplication.getInstance(context).getConfigs().getAdSettings().getAdProviderMatrixJson() == null)) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(CalldoradoApplication.getInstance(context).getConfigs().getAdSettings().getAdProviderMatrixJson());
                Logger.debug(TAG, "jsonArray");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = jsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject == null) {
                        continue;
                    }
                    ProviderEntry providerEntry = new ProviderEntry();
                    try {
                        providerEntry.setMatrix(jsonObject.getString("matrix"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        providerEntry.setProvider(jsonObject.getString("provider"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        providerEntry.setContinued(jsonObject.getBoolean("continued"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    providerList.add(providerEntry);
                }
            }
        }
        return providerList;
    }

    /**
     * Compares ignoring case and returns the first match. A null argument or no match gives null,
     * and entries whose provider is null never match.
     */
    public ProviderEntry findByProvider(String provider) {
        if (provider != null) {
            Iterator<ProviderEntry> it = iterator();
            while (it.hasNext()) {
                ProviderEntry next = it.next();
                if (provider.equalsIgnoreCase(next.getProvider())) {
                    return next;
                }
            }
        }
        return null;
    }
}
