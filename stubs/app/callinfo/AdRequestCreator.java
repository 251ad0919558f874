// Stand-in for the Calldorado SDK core's ad request factory (host program, not rebuilt): a Google ad
// manager request builder with the profile's keywords.
package app.callinfo;

import android.content.Context;

import com.calldorado.ad.data_models.AdProfileModel;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class AdRequestCreator {
    public static Object createRequest(Context context, AdProfileModel profile, int type) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        String keywords = AdKeywords.getKeywords(context);
        if (keywords != null && !keywords.isEmpty()) {
            for (String k : keywords.split(",")) builder.addKeyword(k);
        }
        return builder;
    }
}
