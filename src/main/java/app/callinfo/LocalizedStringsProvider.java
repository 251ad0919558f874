/*
 * Chooses a StringBundle of interface text for the app language. The language comes from
 * configs.a().Y() when that is set, and from the device locale otherwise. Spanish, Portuguese and
 * Chinese are then narrowed to a regional key, and the result is looked up in a fixed,
 * unmodifiable map holding one bundle per key, with English as the fallback. StringBundle holds
 * the English default of every string as a public field.
 */
package app.callinfo;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Used for setting translations for Settings etc.
 */
public class LocalizedStringsProvider {

    /**
     * Available languages by locale code
     */
    private static final Map<String, StringBundle> localeBundles =
            Collections.unmodifiableMap(new HashMap<String, StringBundle>() {
                // The double-brace initialiser creates an anonymous HashMap subclass, which is
                // Serializable like HashMap, so it declares its own serial version ID.
                private static final long serialVersionUID = 4010297242206593546L;

                {
                    // Each bundle is created once, when the class is initialised, and the same
                    // instance is returned to every caller; since StringBundle fields are public
                    // and not final, a value assigned on one bundle is seen by all of them.
                    put("ar", new ArabicStrings());
                    put("cs", new CzechStrings());
                    put("da", new DanishStrings());
                    put("de", new GermanStrings());
                    put("el", new GreekStrings());
                    put("en", new EnglishStrings());
                    // Regional variants use keys in Android resource-qualifier style, such as
                    // es-rES; the plain codes es, pt and zh are never keys, so they only match
                    // after getForCurrentLocale rewrites them.
                    put("es-rES", new SpanishSpainStrings());
                    put("es-rLA", new SpanishLatinAmericaStrings());
                    put("fi", new FinnishStrings());
                    put("fr", new FrenchStrings());
                    // Hebrew and Indonesian are keyed by the older codes iw and in, so a language
                    // given as he or id finds no entry and gets English.
                    put("iw", new HebrewStrings());
                    put("hi", new HindiStrings());
                    put("hu", new HungarianStrings());
                    put("in", new IndonesianStrings());
                    put("it", new ItalianStrings());
                    put("ja", new JapaneseStrings());
                    put("ko", new KoreanStrings());
                    put("nb", new NorwegianBokmalStrings());
                    put("nl", new DutchStrings());
                    put("pl", new PolishStrings());
                    put("pt-rBR", new PortugueseBrazilStrings());
                    put("pt-rPT", new PortuguesePortugalStrings());
                    put("ro", new RomanianStrings());
                    put("ru", new RussianStrings());
                    put("sk", new SlovakStrings());
                    put("sl", new SloveneStrings());
                    put("sv", new SwedishStrings());
                    put("th", new ThaiStrings());
                    // Filipino uses the three-letter code fil, which has to match the language
                    // string exactly.
                    put("fil", new FilipinoStrings());
                    put("tr", new TurkishStrings());
                    put("uk", new UkrainianStrings());
                    put("vi", new VietnameseStrings());
                    put("ms", new UiStrings());
                    put("zh-rCN", new ChineseSimplifiedStrings());
                    put("zh-rTW", new ChineseTraditionalStrings());
                }
            });

    /**
     * Never returns null, because the en entry always exists; the lookup is case-sensitive, so a
     * configured DE does not match de and falls back to English.
     */
    public static StringBundle getForCurrentLocale(Context context) {
        String language;
        // Country is filled only from the device locale; with a configured language it stays null,
        // so es, pt and zh then map to es-rLA, pt-rBR and zh-rCN.
        String country = null;

        Configs configs = CalldoradoApplication.d(context).q();
        // A configured language replaces the device locale entirely, including its country.
        if (configs.a().Y() == null) {
            // Language and country come from the same default locale; for example, pt_PT gives pt
            // and PT.
            language = Locale.getDefault().getLanguage();
            country = Locale.getDefault().getCountry();
        } else {
            language = configs.a().Y();
        }

        switch (language) {
            case "es":
                // Only country ES picks Spain, ignoring case; any other, for example a device
                // locale of es_MX, gives es-rLA.
                language = "ES".equalsIgnoreCase(country) ? "es-rES" : "es-rLA";
                break;
            case "pt":
                // Only PT picks Portugal; pt_BR, pt_AO or no country at all give pt-rBR.
                language = "PT".equalsIgnoreCase(country) ? "pt-rPT" : "pt-rBR";
                break;
            case "zh":
                // Only TW picks Traditional Chinese; zh_HK and zh_CN both give zh-rCN.
                language = "TW".equalsIgnoreCase(country) ? "zh-rTW" : "zh-rCN";
                break;

            // Every other code, including an already regional one such as es-rES from the
            // configuration, is left as it is and looked up directly.
            default:
        }

        // Any code that is not a key, for example ga, gets the English bundle.
        return localeBundles.containsKey(language)
                ? localeBundles.get(language)
                : localeBundles.get("en");
    }

    /**
     * Base for the bundles in the map: every field starts with English text, so a field that a
     * subclass does not reassign keeps the English wording. Readers take the values straight from
     * the public fields.
     */
    public abstract static class StringBundle {
        public String darkModeTitle = "Dark mode";
        public String darkModeDescription = "Switch between dark and light modes for the call information screen.";
        /**
         * searchingLabel and searchingEllipsisLabel hold the same default text but are separate
         * fields, so a bundle can set them differently; the four Cancel fields and several other
         * pairs below work the same way.
         */
        public String searchingLabel = "Searching...";
        public String dataDeletedSuccess = "Deletion of data succeeded!";
        public String dataDeletedFailure = "Deletion of data failed. Try again later";
        public String preferencesAppliedNotice = "We have used your app preferences to give you better performance";
        public String twoAppsRunningNotice = "You have two apps running call information. The other app has priority";
        public String settingsUpdatedNotice = "The settings have been updated to give you better performance";
        public String eulaRequiredNotice = "This setting requires acceptance of EULA";
        public String missingPermissionTitle = "Missing Permission";
        /**
         * Each pair of ### markers surrounds a span of text, and the markers stay in the string;
         * this class never replaces them, so any link or styling has to come from the code that
         * reads the field.
         */
        public String acceptPolicyPrompt = "Please accept our ###Privacy Policy### and ###End User License Agreement###";
        public String leaveLabel = "Leave";
        public String cancelLabel = "Cancel";
        public String thisCallLabel = "This call";

        public String acceptLabel = "I accept";
        /**
         * Contains the literal text app_name, which this class leaves unreplaced, like the
         * #APP_NAME marker further down.
         */
        public String policyUpdatedMessage = "The app_name has been updated – please accept updated Privacy Policy and EULA.";
        public String reminderLabel = "Reminder";
        public String calendarLabel = "Calendar";
        public String cancelButtonLabel = "Cancel";
        public String durationLabel = "Duration";
        public String messagesLabel = "Messages";
        public String noTitleLabel = "No title";
        public String saveLabel = "Save";
        public String sendMailLabel = "Send Mail";
        public String todayLabel = "Today";
        public String tomorrowLabel = "Tomorrow";
        public String webLabel = "Web";
        public String writePersonalMessageLabel = "Write personal message";
        public String remindMeAboutLabel = "Remind me about";
        /**
         * callStartedLabel and callDurationLabel end at the colon, while callEndedLabel below ends
         * with a space after it.
         */
        public String callStartedLabel = "Call Started:";
        public String callDurationLabel = "Call Duration:";
        public String cantTalkNowMessage = "Sorry, I can't talk right now";
        public String callLaterQuestion = "Can I call you later?";
        public String onMyWayMessage = "I'm on my way";
        public String messageSentLabel = "Message sent";
        public String searchNumberLabel = "Search Number";
        public String recentLabel = "Recent";
        public String createReminderLabel = "Create new reminder";
        public String quoteOfDayLabel = "Quote of the day";
        public String privateNumberLabel = "Private number";
        public String callEndedLabel = "Call Ended: ";
        public String incomingCallLabel = "Incoming call";
        public String yourLocationLabel = "Your location";
        public String adPersonalizationLabel = "Ad personalization";
        public String settingsCallLabel = "Settings - Call";
        public String settingsAppearanceLabel = "Settings - Appearance";
        public String missedCallLabel = "Missed call";
        public String completedCallLabel = "Completed call";
        public String noAnswerLabel = "No answer";
        public String identifyCallersDescription = "Identify callers - even the ones not in your contact list.";
        public String versionLabel = "Version";
        public String realtimeCallInfoLabel = "Real-time call info";

        /**
         * These aftercall texts describe rules about permissions and other features; this class
         * does not check those rules, it only carries the wording.
         */
        public String aftercallRequirementMessage = "Aftercall can only be active with at least one other aftercall feature activated.";
        public String aftercallPermissionsMessage = "In order to enable aftercall functions all permissions must be granted. Do you wish to change permissions settings?";
        public String freeAftercallOverlayMessage = "In order to use the free aftercall feature, we must ask for the overlay permission. After enabling the permission just press back";
        public String freeAftercallLabel = "Free aftercall";
        public String cantCallNumberLabel = "Can't call this number";
        /**
         * The four startup hints differ only in the setting name, which is set in typographic
         * quotes; these are non-ASCII characters, so the source file must be compiled with the
         * correct encoding.
         */
        public String autostartHintMessage = "One last thing! Please scroll down to this app and enable “Autostart” in settings, for the app to run perfectly.";
        public String startupAppsHintMessage = "One last thing! Please scroll down to this app and enable “Startup apps” in settings, for the app to run perfectly.";
        public String autoLaunchHintMessage = "One last thing! Please scroll down to this app and enable “Auto Launch” in settings, for the app to run perfectly.";
        public String protectedAppsHintMessage = "One last thing! Please add this app to “Protected apps” in setting, for the app to run perfectly.";

        /**
         * #APP_NAME in this block is a marker kept in the text as written; the bundle never fills
         * in an app name itself.
         */
        public String getMostOutOfAppLabel = "Get the most out of #APP_NAME";
        public String completeSetupBenefitMessage = "By completing the setup, #APP_NAME can  identify calls and help protect you from phone spam.";
        public String incompleteSetupWarningMessage = "If you do not complete the setup, #APP_NAME cannot help you identify spam callers.";
        public String completeSetupLabel = "Complete Setup";
        public String incompleteSetupSpamMessage = "#APP_NAME cannot identify and help protect you from spam callers if you do not complete the setup of the app.";
        public String activateLabel = "Activate";
        public String disabledSettingsSpamMessage = "#APP_NAME cannot identify and help protect you from spam callers if you do not enable the settings.";
        public String enableSettingsBenefitMessage = "By enabling the settings, #APP_NAME can  identify calls and help protect you from phone spam.";
        public String disabledSettingsWarningMessage = "If you do not enable the settings, #APP_NAME cannot help you identify spam callers.";
        public String callLogPermissionMessage = "By allowing this permission the app will have access to your phone's Call Log in order to identify numbers.";
        public String callLogLabel = "Call Log";
        public String proceedLabel = "Proceed";
        public String licensesLabel = "Licenses";
        public String doNotSellDataLabel = "Do not sell my data";
        public String addCallerToContactsLabel = "Add caller to your contacts";
        public String goodMorningLabel = "Good morning";
        public String goodAfternoonLabel = "Good afternoon";
        public String goodEveningLabel = "Good evening";
        /**
         * XX:XX and YY:YY mark two times in the sentence and stay literal in the default text.
         */
        public String sunTimesMessage = "Today, the sun rises at XX:XX and sets at YY:YY";
        public String summaryLabel = "Summary";
        public String lastCallLabel = "Last call";
        public String editContactLabel = "Edit contact";
        public String alternativeBusinessLabel = "Alternative business";
        /**
         * xxx marks where a name goes, and each of these seven labels ends with a colon followed
         * by a space.
         */
        public String callsTodayCountLabel = "Number of calls with xxx today: ";
        public String callsWeekCountLabel = "Number of calls with xxx this week: ";
        public String callsMonthCountLabel = "Number of calls with xxx this month: ";
        public String minutesTodayLabel = "Minutes called with xxx today: ";
        public String minutesWeekLabel = "Minutes called with xxx this week: ";
        public String minutesMonthLabel = "Minutes called with xxx this month: ";
        public String minutesTotalLabel = "Minutes called with xxx total: ";
        public String appNotApprovedTitle = "App not approved for Calldorado Release";
        public String appNotApprovedMessage = "This app has not yet been approved for release with Calldorado, please submit an APK on My Calldorado for review. You can still continue to test your app.";
        public String spamCallerLabel = "Spam caller";
        public String spamCallerUpperLabel = "SPAM caller";
        public String searchResultLabel = "Search result";
        public String unknownContactLabel = "Unknown contact";
        public String setReminderLabel = "Set a reminder";
        public String getRidOfAdsLabel = "Get rid of ads";
        public String searchOnGoogleLabel = "Search on Google";
        public String warnFriendsLabel = "Warn your friends";
        public String unansweredCallLabel = "Unanswered call";
        public String alternativesLabel = "Alternatives";
        public String detailsLabel = "Details";
        public String identifyContactLabel = "Identify contact";
        public String enterNameLabel = "Enter name";
        /**
         * A single ### marks one insertion point here, unlike acceptPolicyPrompt, where the
         * markers come in pairs around text.
         */
        public String callBackTemplate = "Call back ###";
        public String avoidSpamCallsLabel = "Avoid Spam Calls";
        /**
         * This text and the next both use \n\n to put a blank line inside the text; this one also
         * holds a ### marker and ends with a space after the colon.
         */
        public String spamAlertShareMessage = "Hi I just wanted to let you know that I am receiving spam calls from this number: ### \n\nIf you want to receive spam alerts, download this app with caller ID: ";
        public String contactShareMessage = "Hi, i want to share this contact with you. Click on the attachment to save the contact.\n\nDownload CIA to identify unknown numbers: ";
        public String blockContactConfirmMessage = "Are you sure you want to block this contact?";
        public String undoLabel = "Undo";
        public String numberBlockedMessage = "The number is blocked";
        public String numberUnblockedMessage = "The number is unblocked";
        public String customMessageDeletedMessage = "Your custom message has been deleted.";
        public String pickTimeLabel = "Pick a time";
        /**
         * The times in these three labels are fixed inside the text rather than built from a
         * number.
         */
        public String fiveMinutesLabel = "5 minutes";
        public String thirtyMinutesLabel = "30 minutes";
        public String oneHourLabel = "1 hour";
        public String customTimeLabel = "Custom time";
        public String callLaterReplyMessage = "Can’t talk right now, I’ll call you later";
        public String textMeReplyMessage = "Can’t talk right now, text me";
        public String onMyWayReplyMessage = "On my way…";
        public String customMessageLabel = "Custom message";
        public String smsLabel = "SMS";
        public String dismissLabel = "Dismiss";
        public String readMoreLabel = "Read more";
        public String privateNumberEllipsisLabel = "Private number...";
        public String searchingEllipsisLabel = "Searching...";
        /**
         * The one-minute wait is likewise written into the text itself.
         */
        public String searchLimitReachedMessage = "Search limit reached, please try again after 1 minute";
        public String noAnswerShortLabel = "No answer";
        public String saveButtonLabel = "Save";
        public String missedCallShortLabel = "Missed call";
        public String contactSavedLabel = "Contact saved";
        public String sendLabel = "Send";
        public String writeReviewOptionalLabel = "Write a review (optional)";
        public String writeReviewLabel = "Write a review";
        public String rateCompanyLabel = "Rate this company";
        /**
         * %s is a Java format specifier, so String.format with one string argument puts that value
         * in its place; if the text is shown without formatting, %s appears literally.
         */
        public String welcomeMessage = "Welcome to %s";
        public String blockLabel = "Block";
        public String helpOthersIdentifyMessage = "Help others identify this number";
        public String shareExperienceLabel = "Share your experience";
        public String thanksForHelpingLabel = "Thanks for helping out!";
        public String submitLabel = "Submit";
        public String goToAppLabel = "Go to app";
        public String overlayPermissionLabel = "Overlay Permission";
        public String okayLabel = "Okay";
        public String cancelShortLabel = "Cancel";
        public String neverAskAgainLabel = "Never ask again";
        public String callBlockingLabel = "Call Blocking";
        public String manageBlockedNumbersLabel = "Manage blocked numbers";
        public String callLogTitleLabel = "Call log";
        public String whatToBlockLabel = "What to block";
        public String howToBlockLabel = "How to block";
        public String myBlockedNumbersLabel = "My blocked numbers";
        public String hiddenNumbersLabel = "Hidden numbers";
        public String internationalNumbersLabel = "International numbers";
        public String addManuallyLabel = "Add manually";
        public String unknownNumberCallersLabel = "Callers that show their numbers as unknown";
        public String prefixMismatchCallersLabel = "Callers with a country prefix different from your own number";
        public String myListLabel = "My list";
        public String myContactsLabel = "My contacts";
        public String blockPrefixLabel = "Block prefix";
        public String blockPrefixPromptLabel = "Block numbers that start with:";
        public String enterPrefixLabel = "Enter prefix";
        public String blockNumberLabel = "Block number";
        public String enterNumberLabel = "Enter number";
        public String pleaseWaitLabel = "Please wait...";
        public String prefixLabel = "Prefix";
        public String manualLabel = "Manual";
        public String contactLabel = "Contact";
        public String filterCountryLabel = "Filter country name or code";
        public String sendingSmsLabel = "Sending sms...";
        /**
         * Ends with a space after "Error:", so an error detail joined to it follows the space.
         */
        public String sendSmsFailedMessage = "Failed to send SMS. Error: ";
        public String favouriteLabel = "Favourite";
        /**
         * The default ends with a space and has no question mark.
         */
        public String callConfirmPrefix = "Do you want to call ";
        public String deleteDataTitle = "Delete your data & content";
        public String dataSharingDisabledMessage = "Your personal data sharing is disabled.";
        public String deleteDataConfirmMessage = "Are you sure? If you proceed all data & content will be deleted. We will no longer be able to provide you with our services, to be able to continue using the app you would need to reoptin.";
        public String dataSharingRestrictionMessage = "By disabling to share your personal info you are restricting some of this app's free services and content.";
        public String customizeAdPersonalizationTitle = "Customize Ad Personalization?";
        public String customizeAdPersonalizationMessage = "By continuing you can customize your preferences for personalized ads.";
        /**
         * These three button texts are upper case in the defaults and kept apart from the
         * mixed-case continueLabel, so each form can be translated separately.
         */
        public String deleteButtonLabel = "DELETE";
        public String disableButtonLabel = "DISABLE";
        public String continueButtonLabel = "CONTINUE";
        /**
         * Lower-case variant, separate from both acceptLabel and yesAcceptLabel.
         */
        public String acceptLowerLabel = "accept";
        public String applicationIconLabel = "Application icon";
        public String callBackLastCallerLabel = "Call back to last caller";
        public String callInfoNonContactDescription = "Call information after a call from a number not in your contact list with multiple options to handle contact information";
        /**
         * Same default text as adPersonalizationLabel, and customizeAdPersonalizationPrompt
         * repeats customizeAdPersonalizationTitle; each is still its own field.
         */
        public String adPersonalizationTitle = "Ad personalization";
        /**
         * \n\n puts a blank line between the two paragraphs.
         */
        public String callInfoFeatureMessage = "This great feature will show you information on a caller not in your contact list. You will also have many options to easily handle the contact information. \n\nDismissing this great feature will stop you from seeing this useful information.";
        public String proceedButtonLabel = "Proceed";
        public String keepItLabel = "Keep it";
        public String hideCallInfoConfirmMessage = "Are you sure? \nYou will not be able to see any to see any call information.";
        public String callInfoBenefitMessage = "This great feature gives you information on anybody who calls and helps you avoid spam callers.";
        public String settingsLabel = "Settings";
        public String alwaysShowCallInfoLabel = "Always show call information";
        public String callInfoSettingsLabel = "Call information settings";
        public String missedCallSettingLabel = "Missed call";
        public String missedCallInfoDescription = "Call information after a missed call with multiple options to handle contact information.";
        public String completedCallSettingLabel = "Completed call";
        public String completedCallInfoDescription = "Call information after a call is completed with multiple options to handle contact information.";
        public String noAnswerSettingLabel = "No answer";
        public String noAnswerInfoDescription = "Call information after an unanswered call with multiple options to handle contact information.";
        public String unknownCallerLabel = "Unknown caller";
        public String extrasLabel = "Extras";
        public String showCallInfoForContactsLabel = "Show call info for contacts";
        public String showRemindersNotificationsLabel = "Show reminders in notifications";
        public String otherLabel = "Other";
        public String deleteDataSettingLabel = "Delete your data & content";
        public String customizeAdPersonalizationPrompt = "Customize Ad Personalization?";
        public String customizeAdPrefsMessage = "By continuing you can customize your prefernces for personalized ads.";
        public String cancelSettingLabel = "Cancel";
        public String continueLabel = "Continue";
        public String aboutLabel = "About";
        public String readTermsLabel = "Read the usage and privacy terms";
        public String licensesSettingLabel = "Licenses";
        public String reportIssuesLabel = "Report issues";
        public String emailIssueLabel = "Email issue";
        public String emailGuidanceMessage = "By continuing you will be guided to your mail, in which a data file will be attached.";
        public String crashDataFileMessage = "The file contains crash data related to the issue in your application. The data collected is only used to inform us of the crashes in your application in order for our developers to analyze reasons for the error and fix any issues in future updates.The file does not in any way identify users or collect any personal information and will only be used to solve the reported issue.";
        public String crashDataConsentMessage = "By proceeding you confirm that you agree for this service to have unrestricted rights to collect crash reporting data for the above-mentioned purposes.";
        public String appearanceLabel = "Appearance";
        /**
         * The four mute texts come in on and off pairs, one pair for the microphone and one for
         * the ringtone.
         */
        public String microphoneMutedLabel = "Microphone muted";
        public String microphoneUnmutedLabel = "Microphone unmuted";
        public String ringtoneMutedLabel = "Ringtone muted";
        public String ringtoneUnmutedLabel = "Ringtone unmuted";
        public String newFeatureLabel = "New feature";
        public String darkModeAvailableMessage = "Dark mode is now available.";
        public String tryItLabel = "Try it!";
        public String seeCallInfoLabel = "See call information";
        public String enableCallInfoMessage = "Enable call information for future calls";
        public String enableLabel = "Enable";

        /**
         * Long update messages; termsUpdateMessage ends with a question to the user.
         */
        public String termsUpdateMessage = "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions?";
        public String featureUpdateMessage = "Dear valued user. The app has recently been updated, with added features like news and weather cards on this call information screen.";
        public String appUpdatedTitle = "App Updated";
        public String yesAcceptLabel = "Yes - Accept";
        /**
         * The capital M in More sets this apart from readMoreLabel, which has the same words in
         * sentence case.
         */
        public String readMoreUpperLabel = "Read More";
    }
}
