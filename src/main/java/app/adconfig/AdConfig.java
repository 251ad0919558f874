/*
 * Gson model of one ad and app settings entry from the server; each field reads the JSON key in
 * its @SerializedName, and the Java name may differ from it. Almost every value is kept as a
 * String, even ones that look like flags, counts, colours or links, so readers parse them
 * themselves. Nested JSON maps to ExitPrompt, LaunchConfig, BillingProduct and AdEntry types. No
 * field has an initializer, so any key absent from the JSON leaves its field null. getInstance
 * also hands out one shared, lazily made object whose fields stay null until something assigns
 * them.
 */
package app.adconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.ads.model.AdEntry;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    @Expose
    @SerializedName("admob_bannerrect_id")
    public String admobBannerRectId;

    @Expose
    @SerializedName("admob_full_id")
    public String admobFullId;

    @Expose
    @SerializedName("admob_native_medium_id")
    public String admobNativeMediumId;

    @Expose
    @SerializedName("ourapp")
    public String ourApp;

    @Expose
    @SerializedName("admob_native_large_id")
    public String admobNativeLargeId;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("websitelink")
    public String websiteLink;

    @Expose
    @SerializedName("ppolicy")
    public String privacyPolicy;

    @Expose
    @SerializedName("tandc")
    public String termsAndConditions;

    @Expose
    @SerializedName("facebook")
    public String facebook;

    @Expose
    @SerializedName("instagram")
    public String instagram;

    @Expose
    @SerializedName("twitter")
    public String twitter;

    @Expose
    @SerializedName("bgcolor")
    public String bgColor;

    @Expose
    @SerializedName("textcolor")
    public String textColor;

    @Expose
    @SerializedName("headertext")
    public String headerText;

    /**
     * Declared with element type Object, so Gson builds each element from its JSON shape: a
     * LinkedTreeMap for an object, a Double for any number (3 becomes 3.0), a String, a Boolean or
     * a nested list.
     */
    @Expose
    @SerializedName("counts")
    public ArrayList<Object> counts;

    @Expose
    @SerializedName("rate")
    public String rate;

    @Expose
    @SerializedName("exit")
    public String exit;

    @Expose
    @SerializedName("full")
    public String full;

    @Expose
    @SerializedName("removeads")
    public String removeAds;

    /**
     * Each element of the JSON array becomes a LaunchConfig; a missing key leaves this null, not
     * an empty list.
     */
    @Expose
    @SerializedName("launch_counts")
    public ArrayList<LaunchConfig> launchCounts;

    @Expose
    @SerializedName("launch_rate")
    public String launchRate;

    @Expose
    @SerializedName("launch_exit")
    public String launchExit;

    @Expose
    @SerializedName("launch_full")
    public String launchFull;

    @Expose
    @SerializedName("launch_removeads")
    public String launchRemoveAds;

    @Expose
    @SerializedName("app_id")
    public String appId;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("billing")
    public ArrayList<BillingProduct> billing;

    @Expose
    @SerializedName("providers")
    public List<AdEntry> providers;

    @Expose
    @SerializedName("show_ad_on_exit_prompt")
    public String showAdOnExitPrompt;

    @Expose
    @SerializedName("provider_id")
    public String providerId;

    @Expose
    @SerializedName("show_native_ad_on_exit_prompt")
    public String showNativeAdOnExitPrompt;

    @Expose
    @SerializedName("admob_banner_id")
    public String admobBannerId;

    @Expose
    @SerializedName("clicklink")
    public String clickLink;

    @Expose
    @SerializedName("faq")
    public String faq;

    @Expose
    @SerializedName("start_date")
    public String startDate;

    @Expose
    @SerializedName("ads_status")
    public String adsStatus;

    @Expose
    @SerializedName("ad_id")
    public String adId;

    @Expose
    @SerializedName("show_after")
    public String showAfter;

    /**
     * The key string must match the server's JSON exactly; renaming the Java field is harmless,
     * but changing this string stops the value from being read.
     */
    @Expose
    @SerializedName("nevigation")
    public String navigation;

    @Expose
    @SerializedName("exit_type")
    public String exitType;

    @Expose
    @SerializedName("call_native")
    public String callNative;

    /**
     * Parsed as a nested object; a missing key or an explicit null leaves this null, so readers
     * check it before reaching its buttons or topBanner.
     */
    @Expose
    @SerializedName("exitprompt")
    public ExitPrompt exitPrompt;

    @Expose
    @SerializedName("rateapptext")
    public String rateAppText;

    @Expose
    @SerializedName("rateurl")
    public String rateUrl;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("updatetype")
    public String updateType;

    @Expose
    @SerializedName("appurl")
    public String appUrl;

    @Expose
    @SerializedName("prompttext")
    public String promptText;

    @Expose
    @SerializedName("version")
    public String version;

    @Expose
    @SerializedName("moreurl")
    public String moreUrl;

    @Expose
    @SerializedName("etc1")
    public String etc1;

    @Expose
    @SerializedName("etc2")
    public String etc2;

    @Expose
    @SerializedName("etc3")
    public String etc3;

    @Expose
    @SerializedName("etc4")
    public String etc4;

    @Expose
    @SerializedName("etc5")
    public String etc5;

    @Expose
    @SerializedName("src")
    public String src;

    @Expose
    @SerializedName("shareurl")
    public String shareUrl;

    @Expose
    @SerializedName("sharetext")
    public String shareText;

    @Expose
    @SerializedName("admob_bannerlarge_id")
    public String admobBannerLargeId;


    /**
     * Shared object returned by getInstance; it is separate from every AdConfig that Gson creates
     * while parsing.
     */
    private static AdConfig instance;

    /** One entry for the screens that hold one; the server's entries go to AppConfig.apply. */
    public static AdConfig getInstance() {
        // Created on the first call; later calls return the same object, so writes to its fields
        // are seen by every caller.
        if (instance == null) instance = new AdConfig();
        return instance;
    }
}
