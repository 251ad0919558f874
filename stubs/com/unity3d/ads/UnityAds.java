// Stand-in for the Unity Ads SDK, which Maven Central does not serve: only what the app's provider class calls. The
// placeholder ads come from the shared adstandin.PlaceholderAd, in this network's colour.
package com.unity3d.ads;

import adstandin.PlaceholderAd;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

public final class UnityAds {
    private static final PlaceholderAd AD = new PlaceholderAd(Color.rgb(33, 33, 33));

    public interface LoadListener extends PlaceholderAd.LoadListener {
    }

    public interface ShowListener extends PlaceholderAd.ShowListener {
    }

    public static void loadBanner(Context context, String adUnitId, int widthDp, int heightDp, LoadListener listener) {
        AD.loadBanner(context, adUnitId, widthDp, heightDp, listener);
    }

    public static void loadInterstitial(String adUnitId, LoadListener listener) {
        AD.loadInterstitial(adUnitId, listener);
    }

    public static void showInterstitial(Activity activity, String adUnitId, ShowListener listener) {
        AD.showInterstitial(activity, adUnitId, listener);
    }
}
