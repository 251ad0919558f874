package app.callinfo;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdLoader2;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.network.db.CustomReportingUtils;
import com.calldorado.search.Search;
import com.calldorado.search.manual_search.CDOSearchProcessListener;

/**
 * The caller-ID part run as the Calldorado SDK core would run it (the core is not in this tree):
 * each method does the core's part of one job and hands over to the app's own classes.
 */
public class CallerIdExample {

    /** A manual number search that succeeds; the after-call screen opens with the number. */
    public static void manualSearch(Context context, String number, CDOSearchProcessListener listener) {
        // The listener and number are set before notifySearchStarted, in the order a search runs.
        ManualSearchManager search = ManualSearchManager.getInstance(context);
        search.setListener(listener);
        search.setSearchNumber(number);
        search.notifySearchStarted();
        search.onSearchSuccess(true);
    }

    /** The caller avatar for a search result with the given name. */
    public static ContactAvatarView avatar(Context context, String name, ContactAvatarView.AvatarListener listener) {
        Search search = new Search();
        search.name = name;
        // The result carries the name as both name and label, so the view shows it from either
        // field.
        search.label = name;
        ContactAvatarView avatar = new ContactAvatarView(context);
        avatar.setListener(listener);
        avatar.setSearch(search, 0);
        return avatar;
    }

    /** Turns the missed-call screen on or off and flags the settings from the granted permissions. */
    public static SettingsHandler settings(Context context, boolean missedCalls) {
        SettingsHandler settings = SettingsHandler.getInstance(context);
        settings.setMissedCalls(missedCalls);
        // The flags follow the permissions granted at the time of this call.
        settings.applyPermissions();
        return settings;
    }

    /** The texts for the language chosen in the SDK's settings; null follows the device. */
    public static LocalizedStringsProvider.StringBundle strings(Context context, String language) {
        // The language goes into the SDK's settings first, because the strings are then read for
        // the current locale.
        CalldoradoApplication.d(context).q().a().setLanguage(language);
        return LocalizedStringsProvider.getForCurrentLocale(context);
    }

    /** The after-call ad of the profile's provider, loading; the listener hears whether it loaded. */
    public static AdLoader2 afterCallAd(Context context, AdProfileModel profile, AdLoader2.EventListener listener) {
        AdLoader2 loader = new AdLoaderFactory(context, profile).createAdLoader();
        // The listener is attached before requestAd starts loading.
        loader.setEventListener(listener);
        loader.requestAd(context);
        return loader;
    }

    /** Stores a report per ad event, then sends the stored reports to the server at baseUrl. */
    public static void report(Context context, String baseUrl, AdEvent... events) {
        // The base URL is set before any report goes out.
        ReportingSender.setBaseUrl(baseUrl);
        for (AdEvent event : events) {
            // Every event is stored first under the same fixed ids, and then all pending reports
            // go in one dispatch.
            CustomReportingUtils.insertReport(context,
                    new CustomReport("clid-1", "1.0", "1.0", event, 238, context.getPackageName()));
        }
        ReportingSender.dispatchPending(context);
    }
}
