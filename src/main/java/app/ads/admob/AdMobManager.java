/*
 * Loads AdMob adaptive banners through one shared manager. getInstance builds it once, which
 * starts the Mobile Ads SDK. loadBanner then creates a banner view sized to the screen width and
 * reports failures to the caller's listener.
 */
package app.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.callbacks.AdListener2;
import ads.engine.AdError2;
import app.ads.request.AdRequestConfig;

public class AdMobManager {

   public AdMobManager(Context context) {
      // The completion callback is empty, so nothing waits for initialization to finish before
      // loads start.
      MobileAds.initialize(context, new OnInitializationCompleteListener() {
         @Override
         public void onInitializationComplete(InitializationStatus initializationStatus) {
         }
      });
   }

   /**
    * The first context passed creates the instance; contexts given in later calls are ignored.
    */
   public static AdMobManager getInstance(Context context) {
      if (instance == null) {
         synchronized (AdMobManager.class) {
            if (instance == null) {
               instance = new AdMobManager(context);
            }
         }
      }
      return instance;
   }

   public void loadBanner(final Activity activity, String str, AdListener2 adListener) {
      // A null or empty unit id creates no view and reports "Banner Id null" through onAdError.
      if (str != null && !str.equals("")) {
         AdView adView = new AdView(activity);
         adView.setAdUnitId(str);
         adView.setAdSize(getAdSize(activity));

         AdRequest adRequest = new AdRequest.Builder().build();
         // This sets the SDK's process-wide request configuration again before every load.
         MobileAds.setRequestConfiguration(AdRequestConfig.create());

         try {
            BannerAdListener bannerAdListener = new BannerAdListener(adView, adListener);
            adView.setAdListener(bannerAdListener);
            adView.loadAd(adRequest);
         } catch (Exception e) {
            // Only exceptions thrown while attaching the listener or starting the load end up
            // here; load results go to BannerAdListener.
            adListener.onAdError(AdError2.ADS_ADMOB, e.getMessage());
            e.printStackTrace();
         }
      } else {
         adListener.onAdError(AdError2.ADS_ADMOB, "Banner Id null");
      }
   }

   public final AdSize getAdSize(Activity activity) {
      Display display = activity.getWindowManager().getDefaultDisplay();
      DisplayMetrics outMetrics = new DisplayMetrics();
      display.getMetrics(outMetrics);

      // Width in dp, truncated by the int cast: 1080 px at density 2.625 gives 411.43, passed on
      // as 411.
      float f = outMetrics.widthPixels / outMetrics.density;

      return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,(int) f);
   }

   public static AdMobManager instance;

}
