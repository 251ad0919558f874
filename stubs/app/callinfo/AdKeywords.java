// Stand-in for the Calldorado SDK core's ad keywords (host program, not rebuilt): a comma-separated
// list kept in preferences; prepare and refresh are the core's two names for reading it again.
package app.callinfo;

import android.content.Context;

public class AdKeywords {
    private static String keywords;

    public static void prepare(Context context) {
        keywords = context.getSharedPreferences("cdo_ad_keywords", Context.MODE_PRIVATE).getString("keywords", "");
    }

    public static void refresh(Context context) { prepare(context); }

    public static String getKeywords(Context context) {
        if (keywords == null) prepare(context);
        return keywords;
    }
}
