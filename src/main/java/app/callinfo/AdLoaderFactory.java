/*
 * Chooses and builds an ad loader for one ad profile, using the profile's provider string and, for
 * the two open-bidding providers, its ad size. For the "dfp" and "facebook" providers,
 * createAdLoader first checks by reflection that the SDK's entry class loads. It then compares the
 * SDK's version text with a fixed expected version; a mismatch is only logged, and the loader is
 * still built. The static createLoader is a separate, smaller mapping to call-screen loaders that
 * also takes a listener. Unmatched providers and ad sizes give null, so callers must check the
 * result.
 */
package app.callinfo;

import android.content.Context;

import com.calldorado.ad.data_models.AdProfileModel;

import java.io.IOException;
import java.util.Properties;

public class AdLoaderFactory {
    private static final String TAG = "RI9";
    private Context context;
    private AdProfileModel adProfile;

    public AdLoaderFactory(Context context, AdProfileModel adProfileModel) {
        this.context = context;
        this.adProfile = adProfileModel;
    }

    /**
     * Returns true only when the SDK selected by providerType reports exactly the expected
     * version, compared ignoring case. A providerType of 0 reads play-services-ads-lite and
     * expects "21.1.0", 1 reads the com.facebook.ads BuildConfig and expects "6.11.0", and any
     * other value returns false. A version that cannot be read counts as a mismatch.
     */
    private boolean checkProviderVersion(int providerType) {
        boolean result = true;
        if (providerType != 0) {
            if (providerType == 1) {
                String version = readFacebookVersion("com.facebook.ads.BuildConfig");
                // equalsIgnoreCase(null) is false, so a null from readFacebookVersion also fails
                // the check.
                if (!"6.11.0".equalsIgnoreCase(version)) {
                    Logger.warning(TAG, "Facebook version for Calldorado does not match. Used version is:" + version + " Calldorado needs:" + "6.11.0");
                    result = false;
                }
                Logger.info(TAG, "Current facebook version detected is=" + version);
            } else {
                result = false;
            }
        } else {
            String version = readPlayServicesVersion();
            if (version != null) {
                if (!"21.1.0".equalsIgnoreCase(version)) {
                    Logger.warning(TAG, "DFP google version for Calldorado does not match. Used version is:" + version + " Calldorado needs:" + "21.1.0");
                    result = false;
                }
            } else {
                result = false;
            }
        }
        if (!result) {
            Logger.warning(TAG, "The ad providers(" + providerType + ") version does not match the version used in CDO, this can lead to unexpected behaviour");
        }
        return result;
    }

    /**
     * Matches "dfp" and "facebook" ignoring case, but matches "dfpnative" and the open-bidding
     * names exactly, so "DFPNative" yields null. For the open-bidding providers,
     * "MEDIUM_RECTANGLE" picks a banner loader and "NATIVE" a native loader. For example,
     * "dfp_open_bidding" with size "BANNER" returns null.
     */
    public com.calldorado.ad.AdLoader2 createAdLoader() {
        com.calldorado.ad.AdLoader2 adLoader;
        if (this.adProfile != null) {
            String provider = this.adProfile.getProvider();
            Logger.debug(TAG, "adProfileModel = " + this.adProfile.toString() + ", " + "    provider = " + provider);
            if ("dfp".equalsIgnoreCase(provider)) {
                Logger.debug(TAG, "AdProfileModel=" + this.adProfile.toString());
                Logger.debug(TAG, "adSize=" + this.adProfile.getAdSize());
                Logger.debug(TAG, "config=" + this.adProfile.getConfig());
                // Only the "dfp" and "facebook" branches test that the SDK class loads; the other
                // branches build their loaders without this check.
                if (isClassAvailable("com.google.android.gms.ads.admanager.AdManagerAdView")) {
                    if (!checkProviderVersion(0)) {
                        Logger.warning("Calldorado", "Different version of google ads detected, unexpected behavior might occur on ad loading");
                    }
                    Logger.info(TAG, "Using normal DFP");
                    adLoader = new DfpLoader(this.context, this.adProfile);
                } else {
                    adLoader = null;
                }
            } else if ("facebook".equalsIgnoreCase(provider)) {
                if (isClassAvailable("com.facebook.ads.Ad")) {
                    if (!checkProviderVersion(1)) {
                        Logger.warning("Calldorado", "Different version of facebook ads detected, unexpected behavior might occur on ad loading");
                    }
                    adLoader = new FacebookNativeLoader(this.context, this.adProfile);
                } else {
                    adLoader = null;
                }
            } else if ("dfpnative".equals(provider)) {
                adLoader = new DfpNativeAdLoader(this.context, this.adProfile);
            } else if ("dfp_open_bidding".equals(provider)) {
                if (this.adProfile.getAdSize().equals("MEDIUM_RECTANGLE")) {
                    adLoader = new BiddingBannerAdLoader(this.context, this.adProfile);
                } else if (this.adProfile.getAdSize().equals("NATIVE")) {
                    adLoader = new DfpNativeAdLoader2(this.context, this.adProfile);
                } else {
                    adLoader = null;
                }
            } else if (!"applovin_open_bidding".equals(provider)) {
                adLoader = null;
            } else {
                if (this.adProfile.getAdSize().equals("MEDIUM_RECTANGLE")) {
                    adLoader = new ApplovinBannerLoader(this.context, this.adProfile);
                } else if (this.adProfile.getAdSize().equals("NATIVE")) {
                    adLoader = new ApplovinNativeLoader(this.context, this.adProfile);
                } else {
                    adLoader = null;
                }
            }
        } else {
            adLoader = null;
        }
        if (adLoader != null) {
            Logger.debug(TAG, "Current adloader instanciated=" + adLoader.toString());
        }
        return adLoader;
    }

    /**
     * Needs no instance and checks neither class availability nor versions. "dfp" and "facebook",
     * matched ignoring case, give loaders that receive the listener; every other provider gives
     * null. getProvider is called directly, so adProfileModel must not be null.
     */
    public static CallScreenBase createLoader(Context context, AdProfileModel adProfileModel, AdListener2 adListener) {
        CallScreenBase callScreenBase = null;
        String provider = adProfileModel.getProvider();
        if ("dfp".equalsIgnoreCase(provider)) {
            return new DfpSimpleLoader(context, adProfileModel, adListener);
        }
        if ("facebook".equalsIgnoreCase(provider)) {
            return new FacebookLoader(context, adProfileModel, adListener);
        }
        return callScreenBase;
    }

    /**
     * Class.forName loads and initializes the named class; only ClassNotFoundException turns into
     * false.
     */
    private boolean isClassAvailable(String str) {
        try {
            Class.forName(str);
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Logger.warning(TAG, e.getCause().toString());
            return false;
        }
    }

    /**
     * Reads the "version" key of the play-services-ads-lite.properties resource. A missing
     * resource makes Properties.load throw NullPointerException, and a missing key makes toString
     * on null throw it. Both are caught, like IOException, and the method returns null.
     */
    private String readPlayServicesVersion() {
        String str = null;
        Properties properties = new Properties();
        try {
            properties.load(AdLoaderFactory.class.getClassLoader().getResourceAsStream("play-services-ads-lite.properties"));
            str = properties.get("version").toString();
            Logger.debug(TAG, "Reading properties file. Version is: " + str);
        } catch (IOException e) {
            Logger.debug(TAG, "Property file read exception: ");
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Reads the public static VERSION_NAME field of the named class; get(null) works only for a
     * static field. Each of the four caught reflection failures is logged and leaves the result
     * null. A field holding null gives the text "null", which then fails the version check.
     */
    private String readFacebookVersion(String fileName) {
        String version = null;
        ClassLoader classLoader = AdLoaderFactory.class.getClassLoader();
        try {
            version = String.valueOf(classLoader.loadClass(fileName).getField("VERSION_NAME").get(null));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Logger.warning(TAG, e.toString());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Logger.warning(TAG, e.toString());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Logger.warning(TAG, e.toString());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Logger.warning(TAG, e.toString());
        }
        return version;
    }
}
