/*
 * Keeps the app's ad and plan settings in public static fields that any class can read or replace,
 * so they act as one shared, process-wide store. apply walks a server reply's entries and puts
 * each entry's provider list into the slot named by its type. It also sets the AdMob fallback ids,
 * the full and launch counts and the billing plans. Until apply runs, the slot lists are empty and
 * the counts keep their string defaults. hasIssues stands apart and only combines the checks of a
 * SecurityChecker built for the given context.
 */
package app.adconfig;

import android.content.Context;

import app.ads.model.AdEntry;
import app.ads.security.SecurityChecker;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    // True as soon as any one of the checker's tests reports a problem.
    public static boolean hasIssues(Context mContext) {
        // A new checker is built on every call, so no result is kept between calls.
        SecurityChecker securityChecker = new SecurityChecker(mContext);
        // The || chain short-circuits left to right: if isFlagged returns true none of the other
        // five checks runs, and all six run only when every earlier one returns false.
        return (securityChecker.isFlagged() || securityChecker.isUnsafe() || securityChecker.isModified() || securityChecker.isBlocked() || securityChecker.isCompromised() || securityChecker.isSuspicious());
    }

    /**
     * Fields from here to the boolean block have no initializer, so each String and list starts as
     * null and stays null until other code assigns it; apply never writes any of them.
     */
    public static String configA0;
    public static String configA1;
    public static String configA2;
    public static String configA3;
    public static String configB;
    public static String configB0;
    public static String configB1;
    public static String configB2;
    public static String configB3;
    public static String configC0;
    public static String configC1;
    public static String configC2;
    public static String configC3;
    public static String configD;
    public static String configD1;
    public static String configD2;
    public static ArrayList<Object> configD3;
    public static String configE1;
    public static String configE2;
    public static String configE3;
    public static String configF;
    public static String configF1;
    public static String configF2;
    public static String configF3;
    public static String configG;
    public static String configG1;
    public static String configG2;
    public static String configG3;
    public static String configH;
    public static String configH0;
    public static String configH1;
    public static String configH2;
    public static String configH3;
    public static String configI;
    public static String configI0;
    public static String configI1;
    public static String configI2;
    public static String configJ;
    public static String configJ0;
    public static List<AdEntry> configJ1;
    public static String configK;
    public static String configK0;
    public static String configK1;
    public static String configL;
    public static String configL0;
    public static String configL1;
    public static String configM;
    public static String configM0;
    public static String configM1;
    public static String configN;
    public static String configN0;
    public static List<AdEntry> configN1;
    public static String configN2;
    public static String configO0;
    public static String configO1;
    public static String configO2;
    public static String configP;
    public static String configP0;
    public static String configP1;
    public static String configP2;
    public static String configQ0;
    public static String configQ2;
    public static String configR;
    public static String configR1;
    public static String configR2;
    public static String configS2;
    public static String configT;
    public static String configT2;
    public static String configU;
    public static String configU1;
    public static String configU2;
    public static String configV;
    public static String configV1;
    public static String configV2;
    public static String configW;
    public static String configW1;
    public static String configW2;
    public static String configX;
    public static String configX1;
    public static String configX2;
    public static String configY;
    public static String configY1;
    public static String configY2;
    public static String configZ;
    public static String configZ1;
    public static String configZ2;
    /**
     * The cfg booleans start as false, the default for a static boolean.
     */
    public static boolean cfgA;
    public static String cfgA0;
    public static String cfgA3;
    public static boolean cfgB;
    public static String cfgB0;
    public static boolean cfgC;
    public static String cfgC2;
    public static boolean cfgD;
    public static String cfgD0;
    public static String cfgD2;
    public static boolean cfgE;
    public static String cfgE2;
    public static String cfgE3;
    public static boolean cfgF;
    public static String cfgF0;
    public static String cfgF2;
    public static String cfgF3;
    /**
     * A few fields in this block start as an empty string instead of null, so a reader can call
     * methods on them without a null check.
     */
    public static String cfgG = "";
    public static String cfgG2;
    public static String cfgH = "";
    public static String cfgH0;
    public static String cfgH2;
    public static String cfgH3;
    public static String cfgI = "";
    public static String cfgI0;
    public static String cfgI1;
    public static String cfgI2;
    public static String cfgJ = "";
    public static String cfgJ0;
    public static String cfgJ3;
    public static String cfgK = "";
    public static String cfgK0;
    public static String cfgK1;
    public static String cfgK3;
    public static String cfgL = "";
    public static String cfgL0;
    public static String cfgL2;
    public static String cfgM0;
    public static String cfgM1;
    public static String cfgM2;
    public static String cfgM3;
    public static String cfgN;
    public static String cfgN0;
    public static String cfgN1;
    public static String cfgN2;
    public static String cfgO0;
    public static String cfgO1;
    public static String cfgO2;
    public static String cfgP;
    public static String cfgP0;
    public static String cfgP1;
    public static String cfgP2;
    public static String cfgQ1;
    public static String cfgQ2;
    public static String cfgR;
    public static String cfgR1;
    public static String cfgR2;
    public static String cfgR3;
    public static String cfgS;
    public static String cfgS1;
    public static String cfgS2;
    public static String cfgT;
    public static String cfgT1;
    public static String cfgT2;
    public static String cfgU;
    public static String cfgU0;
    public static String cfgU1;
    public static String cfgV;
    public static String cfgV0;
    public static String cfgV2;
    public static String cfgW;
    public static String cfgW0;
    public static String cfgW1;
    public static String cfgW2;
    public static String cfgX;
    public static String cfgX0;
    public static String cfgX2;
    public static String cfgY;
    public static String cfgY0;
    public static String cfgY1;
    public static String cfgY2;
    public static String cfgZ;
    public static String cfgZ0;
    public static String cfgZ2;
    public static String cfgZ3;

    /**
     * From here on every field has an initializer: each list starts empty, so it can be iterated
     * before any assignment, and most strings start empty.
     */
    public static List<AdEntry> cfgM = new ArrayList<>();
    public static String cfgO = "";
    public static String cfgQ = "";
    public static List<AdEntry> configA = new ArrayList<>();
    public static String configC = "";
    public static String configE = "";
    public static List<AdEntry> configO = new ArrayList<>();
    public static String configQ = "";
    public static String configS = "";
    public static List<AdEntry> cfgC0 = new ArrayList<>();
    public static String cfgE0 = "";
    public static String cfgG0 = "";
    public static List<AdEntry> cfgQ0 = new ArrayList<>();
    public static String cfgR0 = "";
    public static String cfgS0 = "";
    public static String cfgT0 = "3";
    public static String configD0 = "";
    public static List<AdEntry> configE0 = new ArrayList<>();
    public static String configF0 = "";
    public static String configG0 = "";
    public static String configR0 = "";
    public static String configS0 = "0";
    public static String configT0 = "";
    public static String configU0 = "";
    public static String configV0 = "";
    public static String configW0 = "";
    public static String configX0 = "";
    public static String configY0 = "";
    public static String configZ0 = "";
    public static String cfgA1 = "";
    public static String cfgB1 = "";
    public static String cfgC1 = "";
    public static String cfgD1 = "";
    public static String cfgE1 = "";
    public static String cfgF1 = "";
    public static List<AppListItem> cfgG1 = new ArrayList<>();
    public static List<AdEntry> cfgH1 = new ArrayList<>();
    public static String cfgJ1 = "";
    public static String cfgL1 = "";
    public static List<AdEntry> cfgV1 = new ArrayList<>();
    public static String cfgX1 = "";
    public static String cfgZ1 = "";
    public static List<AdEntry> configQ1 = new ArrayList<>();
    public static String configS1 = "";
    public static String configT1 = "1";
    public static String cfgA2 = "";
    public static String cfgB2 = "";
    public static String cfgJ2 = "";
    public static String cfgK2 = "";
    public static String cfgU2 = "";
    public static String configJ2 = "";
    public static String configK2 = "";
    public static String configL2 = "";
    public static String configM2 = "";
    /**
     * apply never changes this value.
     */
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
    public static String cfgC3 = "";
    public static String cfgD3 = "";
    public static String cfgG3 = "";
    public static String cfgI3 = "";
    public static String cfgL3 = "";
    public static String cfgN3 = "";
    public static String cfgO3 = "";
    public static String cfgP3 = "";
    public static String cfgQ3 = "";
    public static String cfgS3 = "";
    public static String cfgT3 = "";
    public static String cfgU3 = "";
    public static String cfgV3 = "";
    public static String cfgW3 = "";
    public static String cfgX3 = "";
    public static String cfgY3 = "";
    public static ArrayList<LaunchConfig> configI3 = new ArrayList<>();
    public static String configJ3 = "";
    public static String configK3 = "";
    public static String configL3 = "";
    public static String configM3 = "";
    public static String configN3 = "";

    /** Provider lists per ad slot, in the order the providers are tried (filled from the server's config). */
    public static List<AdEntry> appOpenAds = new ArrayList<>();
    /**
     * apply replaces these references with the entry's own list instead of adding to the current
     * one, so code that kept the earlier list object keeps seeing the old providers; an empty list
     * in the reply leaves the slot with no providers.
     */
    public static List<AdEntry> bannerFooterAds = new ArrayList<>();
    public static List<AdEntry> bannerHeaderAds = new ArrayList<>();
    public static List<AdEntry> bannerLargeAds = new ArrayList<>();
    public static List<AdEntry> bannerRectangleAds = new ArrayList<>();
    public static List<AdEntry> fullAds = new ArrayList<>();
    public static List<AdEntry> launchFullAds = new ArrayList<>();
    public static List<AdEntry> nativeLargeAds = new ArrayList<>();
    public static List<AdEntry> nativeMediumAds = new ArrayList<>();

    /** AdMob ids used for a provider id the engine does not know. */
    public static String defaultBannerId = "";
    /**
     * Each of these takes the last non-null id found across all entries, whatever the entry's
     * type, and stays empty when no entry has one.
     */
    public static String defaultLargeId = "";
    public static String defaultRectangleId = "";
    public static String defaultFullAdsId = "";
    public static String defaultNativeMediumId = "";

    /** The in-house full ad being shown (image source and click link). */
    public static String fullAdsSource = "";
    /**
     * apply never sets these four strings; they change only when other code assigns them.
     */
    public static String fullAdsClickLink = "";
    public static String launchFullAdsSource = "";
    public static String launchFullAdsClickLink = "";

    /** An interstitial every this many navigation calls. */
    public static String fullAdsInterval = "3";
    /** The launch ad needs at least this many launches and more than this many sessions. */
    public static String launchAdsStartCount = "0";
    /**
     * These counts, like fullAdsInterval, are kept as the strings the server sends, so a reader
     * has to parse them, and a non-numeric value from the reply is stored as it is.
     */
    public static String launchAdsSessionLimit = "0";
    /** "1" opens the plans screen before the first launch goes on. */
    public static String startFlag = "0";

    /** The plan the user holds, which the plans screen marks. */
    public static boolean proEnabled;
    /**
     * These flags start false and apply never sets them; the plan list itself goes to
     * BillingRegistry.
     */
    public static boolean weeklyEnabled;
    public static boolean monthlyEnabled;
    public static boolean halfYearEnabled;
    public static boolean yearlyEnabled;
    public static boolean quarterlyEnabled;

    /**
     * Applies the server's configuration: an entry's type names the ad slot whose providers it gives
     * (the in-house slot keys, and app_open_ads); the AdMob ids, the plans and the counts of the full and
     * launch slots go to their fields. Keys that an entry leaves out keep their values.
     */
    public static void apply(AdsResponse response) {
        // With no ads list the call does nothing, so every field keeps its current value.
        if (response.ads == null) return;
        for (AdConfig entry : response.ads) {
            // A null element is skipped instead of ending the loop, so later entries still apply.
            if (entry == null) continue;
            // String.valueOf turns a null type into the text "null", which matches no slot and no
            // count check, so such an entry can still supply AdMob ids and plans.
            String type = String.valueOf(entry.type);
            List<AdEntry> providers = entry.providers;
            // A null provider list leaves the slot as it was, but the checks below still run for
            // this entry.
            if (providers != null) {
                // Types that match no case are ignored here; a later entry with the same type and
                // a non-null list replaces the earlier one's list.
                switch (type) {
                    case "app_open_ads": appOpenAds = providers; break;
                    case "top_banner": bannerHeaderAds = providers; break;
                    case "bottom_banner": bannerFooterAds = providers; break;
                    case "banner_large": bannerLargeAds = providers; break;
                    case "banner_rectangle": bannerRectangleAds = providers; break;
                    case "native_large": nativeLargeAds = providers; break;
                    case "native_medium": nativeMediumAds = providers; break;
                    case "full_ads": fullAds = providers; break;
                    case "launch_full_ads": launchFullAds = providers; break;
                }
            }
            // The interval is read only from an entry typed full_ads. Example: an entry of type
            // full_ads with navigation "5" sets fullAdsInterval to "5" even when its providers are
            // null.
            if (type.equals("full_ads") && entry.navigation != null) fullAdsInterval = entry.navigation;
            // Each of the two counts is copied only when present, so an entry giving just one
            // leaves the other at its old value.
            if (type.equals("launch_full_ads")) {
                if (entry.launchFull != null) launchAdsStartCount = entry.launchFull;
                if (entry.showAfter != null) launchAdsSessionLimit = entry.showAfter;
            }
            // The AdMob ids come from every entry regardless of type. Example: if a top_banner
            // entry gives banner id x and a later full_ads entry gives banner id y,
            // defaultBannerId ends as y.
            if (entry.admobBannerId != null) defaultBannerId = entry.admobBannerId;
            if (entry.admobBannerLargeId != null) defaultLargeId = entry.admobBannerLargeId;
            if (entry.admobBannerRectId != null) defaultRectangleId = entry.admobBannerRectId;
            if (entry.admobFullId != null) defaultFullAdsId = entry.admobFullId;
            if (entry.admobNativeMediumId != null) defaultNativeMediumId = entry.admobNativeMediumId;
            // Every entry that carries a billing value passes it to BillingRegistry's shared
            // instance, in entry order.
            if (entry.billing != null) BillingRegistry.getInstance().setBillings(entry.billing);
        }
    }
}
