package app.callinfo;

/**
 * Swedish text bundle: the constructor only assigns the inherited fields of StringBundle, one
 * string per field, and adds no logic. Any field not assigned here keeps whatever default the
 * parent bundle gives it.
 */
public class SwedishStrings extends LocalizedStringsProvider.StringBundle {
    public SwedishStrings() {
        this.preferencesAppliedNotice = "Vi har använt dina app-preferenser för att ge dig bättre prestanda";
        this.twoAppsRunningNotice = "Du har två appar som kör samtalsinformation. Den andra appen prioriteras";
        this.settingsUpdatedNotice = "Inställningarna har uppdaterats för att ge dig bättre prestanda";
        this.eulaRequiredNotice = "Den här inställningen kräver att du godkänner EULA";
        this.missingPermissionTitle = "Tillstånd saknas";
        this.leaveLabel = "Lämna";
        this.cancelLabel = "Avbryt";
        // The two ###-delimited phrases mark the privacy policy and end-user agreement spans. Keep
        // exactly two pairs of markers, in this order, because callers that split on ### rely on
        // the delimiter count.
        this.acceptPolicyPrompt = "Godkänn vår ###integritetspolicy### och ###slutanvändaravtal###";
        this.thisCallLabel = "Det här samtalet";
        this.callStartedLabel = "Samtal påbörjat:";
        this.callDurationLabel = "Samtalslängd:";
        this.cantTalkNowMessage = "Tyvärr kan jag inte prata just nu";
        this.callLaterQuestion = "Kan jag ringa dig senare?";
        this.onMyWayMessage = "Jag är på väg";
        this.writePersonalMessageLabel = "Skriv ett personligt meddelande";
        this.remindMeAboutLabel = "Påminn mig om...";
        this.messageSentLabel = "Meddelande skickats";
        this.searchNumberLabel = "Sök nummer";
        this.recentLabel = "Senaste";
        this.createReminderLabel = "Skapa ny påminnelse";
        this.saveLabel = "Spara";
        this.quoteOfDayLabel = "Dagens citat";
        this.durationLabel = "Varaktighet";
        this.privateNumberLabel = "Privat nummer";
        this.callEndedLabel = "Samtal avslutat: ";
        this.incomingCallLabel = "Inkommande samtal";
        this.yourLocationLabel = "Din plats";
        this.adPersonalizationLabel = "Personanpassning av reklam";
        this.settingsCallLabel = "Inställningar - Samtal";
        this.acceptLabel = "Jag godkänner";
        // The literal app_name is a token meant to be replaced at display time. It has to stay
        // untranslated and unchanged.
        this.policyUpdatedMessage = "app_name har uppdaterats. Vänligen godkänn den uppdaterade integritetspolicyn och slutanvändaravtalet.";
        this.realtimeCallInfoLabel = "Realtidsinformation om samtal";
        this.aftercallRequirementMessage = "Aftercall kan endast vara aktiverat när minst en annan Aftercall-funktion är aktiverad.";
        this.aftercallPermissionsMessage = "För att aktivera Aftercall-funktioner måste alla behörigheter ges. Vill du ändra behörighetsinställningarna?";
        this.freeAftercallOverlayMessage = "För att kunna använda den kostnadsfria Aftercall-funktionen måste vi be om överläggsbehörigheten. Klicka på bakåtknappen efter att ha gett den behörigheten.";
        this.freeAftercallLabel = "Gratis Aftercall";
        this.autostartHintMessage = "En sak till! Scrolla ner till den här appen i dina inställningar och aktivera \"Autostart\" för att appen ska fungera så bra som möjligt.";
        this.startupAppsHintMessage = "En sak till! Scrolla ner till den här appen i dina inställningar och aktivera \"Startappar\" för att appen ska fungera så bra som möjligt.";
        this.autoLaunchHintMessage = "En sak till! Scrolla ner till den här appen i dina inställningar och aktivera \"Starta automatiskt\" för att appen ska fungera så bra som möjligt.";
        this.protectedAppsHintMessage = "En sak till! Lägg till den här appen som \"skyddad app\" i inställningarna för att den ska fungera så bra som möjligt.";
        // #APP_NAME is a substitution token that is shared by several messages below. Translators
        // must keep it verbatim or the app name will not be inserted.
        this.getMostOutOfAppLabel = "Få ut det mesta av app #APP_NAME";
        this.completeSetupBenefitMessage = "Genom att slutföra konfigurationen kan #APP_NAME identifiera samtal och skydda dig mot telefon-spam.";
        this.incompleteSetupWarningMessage = "Om du inte genomför konfigurationen kan inte #APP_NAME hjälpa dig att identifiera spam-samtal.";
        this.completeSetupLabel = "Slutför konfiguration";
        this.incompleteSetupSpamMessage = "#APP_NAME kan inte identifiera eller hjälpa till att skydda dig mot spam-samtal om du inte genomför konfigurationen av appen.";
        this.activateLabel = "Aktivera";
        this.disabledSettingsSpamMessage = "#APP_NAME kan inte identifiera eller hjälpa till att skydda dig mot spam-samtal om du inte aktivera inställningarna.";
        this.enableSettingsBenefitMessage = "Genom att aktivera inställningarna kan #APP_NAME identifiera samtal och skydda dig mot telefon-spam.";
        this.disabledSettingsWarningMessage = "Om du inte aktiverar inställningarna kan inte #APP_NAME hjälpa dig att identifiera spam-samtal.";
        this.callLogPermissionMessage = "Genom att ge denna behörighet kommer appen att ha åtkomst till din telefons Samtalslogg för att kunna identifiera nummer.";
        this.callLogLabel = "Samtalslogg";
        this.proceedLabel = "Fortsätt";
        this.goodMorningLabel = "God morgon";
        this.goodAfternoonLabel = "God eftermiddag";
        this.goodEveningLabel = "God kväll";
        this.addCallerToContactsLabel = "Lägg till uppringaren i dina kontakter";
        // XX:XX and YY:YY are placeholders for the sunrise and sunset times. The first one is
        // sunrise, so swapping them in translation would show the times the wrong way round.
        this.sunTimesMessage = "Idag går solen upp kl. XX:XX och ner YY:YY";
        this.summaryLabel = "Översikt";
        this.lastCallLabel = "Senaste samtalet";
        this.editContactLabel = "Redigera kontakt";
        this.alternativeBusinessLabel = "Alternativ verksamhet";
        this.deleteDataTitle = "Radera dina data och ditt innehåll";
        this.customizeAdPersonalizationTitle = "Anpassa personanpassning av annonser?";
        this.customizeAdPersonalizationMessage = "Om du fortsätter kan du ange dina preferenser för personanpassad reklam.";
        this.deleteDataConfirmMessage = "Är du säker? Om du fortsätter kommer all information och allt innehåll att ras bort. Vi kommer inte längre att kunna erbjuda dig våra tjänster. För att fortsätta använda appen måste du aktivera igen.";
        this.deleteButtonLabel = "RADERA";
        this.continueButtonLabel = "FORTSÄTT";
        this.acceptLowerLabel = "godkänna";
        this.licensesLabel = "Licenser";
        // xxx stands in for the contact name. The trailing colon and space are kept because a
        // count is appended directly after this label.
        this.callsTodayCountLabel = "Antal samtal med xxx i dag: ";
        this.callsWeekCountLabel = "Antal samtal med xxx den här veckan: ";
        this.callsMonthCountLabel = "Antal samtal med xxx den här månaden: ";
        // These minute labels follow the same pattern: xxx is the contact and a number is appended
        // after the trailing space.
        this.minutesTodayLabel = "Samtalsminuter med xxx idag: ";
        this.minutesWeekLabel = "Samtalsminuter med xxx den här veckan: ";
        this.minutesMonthLabel = "Samtalsminuter med xxx den här månaden: ";
        this.minutesTotalLabel = "Samtalsminuter med xxx totalt: ";
        this.spamCallerUpperLabel = "Oönskat samtal";
        this.spamCallerLabel = "Oönskat samtal";
        this.searchResultLabel = "Sökresultat";
        this.unknownContactLabel = "Okänd kontakt";
        this.setReminderLabel = "Ange en påminnelse";
        this.getRidOfAdsLabel = "Slipp reklam";
        this.searchOnGoogleLabel = "Sök på Google";
        this.warnFriendsLabel = "Varna dina vänner";
        this.unansweredCallLabel = "Obesvarat samtal";
        this.alternativesLabel = "Alternativ";
        this.detailsLabel = "Detaljer";
        this.identifyContactLabel = "Identifiera kontakt";
        this.enterNameLabel = "Ange namn";
        this.cancelButtonLabel = "Avbryt";
        // ### is replaced by the number or name to call back.
        this.callBackTemplate = "Ring tillbaka ###";
        this.avoidSpamCallsLabel = "Undvik oönskade samtal";
        // ### marks where the spam number is inserted. A download link is expected to be appended
        // after the trailing space, so the text ends mid-sentence on purpose.
        this.spamAlertShareMessage = "Hej, jag ville bara meddela dig att jag får oönskade samtal från detta nummer: ###\n\nOm du vill få spamvarningar, ladda ner denna app med uppringar-ID: ";
        // As with the spam message, a link is appended after the final space.
        this.contactShareMessage = "Hej, jag vill dela denna kontakt med dig. Klicka på bilagan för att spara kontakten.\n\nLadda ner CIA för att identifiera okända nummer: ";
        this.undoLabel = "Ångra";
        this.numberBlockedMessage = "Numret är blockerat";
        this.numberUnblockedMessage = "Blockeringen för numret har hävts";
        this.pickTimeLabel = "Välj en tid";
        this.fiveMinutesLabel = "5 minuter";
        this.thirtyMinutesLabel = "30 minuter";
        this.oneHourLabel = "1 timme";
        this.customTimeLabel = "Egen tid";
        this.callLaterReplyMessage = "Kan inte prata just nu. Jag ringer dig senare";
        this.textMeReplyMessage = "Kan inte prata just nu. SMS:a mig";
        this.onMyWayReplyMessage = "På väg...";
        this.customMessageLabel = "Eget meddelande";
        this.smsLabel = "SMS";
        this.dismissLabel = "Avfärda";
        this.readMoreLabel = "Läs mer";
        this.blockContactConfirmMessage = "Är det säker att du vill blockera denna kontakt?";
        this.privateNumberEllipsisLabel = "Privatnummer...";
        this.searchingEllipsisLabel = "Söker...";
        this.noAnswerShortLabel = "Inget svar";
        this.saveButtonLabel = "Spara";
        // ##1 is the slot for the time of the missed call.
        this.missedCallShortLabel = "Missat samtal kl. ##1";
        this.contactSavedLabel = "Kontakten har sparats";
        this.sendLabel = "Skicka";
        this.writeReviewOptionalLabel = "Skriv en recension (valfritt)";
        this.writeReviewLabel = "Skriv en recension";
        this.rateCompanyLabel = "Betygsätt detta företag";
        this.missedCallLabel = "Missat samtal";
        this.completedCallLabel = "Slutfört samtal";
        this.noAnswerLabel = "Inget svar";
        this.identifyCallersDescription = "Identifiera uppringare - även de som inte finns i din kontaktlista.";
        this.versionLabel = "Version";
        // %s is a format specifier for the app name. It must survive translation, or String.format
        // will either throw or drop the argument.
        this.welcomeMessage = "Välkommen till %s";
        this.goToAppLabel = "Gå till appen";
        this.blockLabel = "Blockera";
        this.helpOthersIdentifyMessage = "Hjälp andra identifiera detta nummer";
        this.thanksForHelpingLabel = "Tack för att du hjälper till!";
        this.submitLabel = "SPARA";
        this.okayLabel = "OK";
        this.overlayPermissionLabel = "Överläggsbehörighet";
        this.neverAskAgainLabel = "Fråga aldrig igen";
        this.callBlockingLabel = "Samtalsblockering";
        this.manageBlockedNumbersLabel = "Hantera blockerade nummer";
        this.callLogTitleLabel = "Samtalslogg";
        this.whatToBlockLabel = "Vad ska blockeras";
        this.howToBlockLabel = "Så blockerar man";
        this.myBlockedNumbersLabel = "Mina blockerade nummer";
        this.hiddenNumbersLabel = "Gömda nummer";
        this.internationalNumbersLabel = "Internationella nummer";
        this.addManuallyLabel = "Lägg till manuellt";
        this.unknownNumberCallersLabel = "Uppringare som visar sina nummer som okända";
        this.prefixMismatchCallersLabel = "Uppringare med landsprefix som skiljer sig från prefixet i ditt nummer";
        this.myListLabel = "Min lista";
        this.myContactsLabel = "Mina kontakter";
        this.blockPrefixLabel = "Blockera prefix";
        this.blockPrefixPromptLabel = "Blockera nummer som börjar med:";
        this.enterPrefixLabel = "Ange prefix";
        this.filterCountryLabel = "Filtrera land eller nummer";
        this.blockNumberLabel = "Blockera nummer";
        this.enterNumberLabel = "Ange nummer";
        this.pleaseWaitLabel = "Vänligen vänta...";
        this.prefixLabel = "Prefix";
        this.manualLabel = "Manual";
        this.contactLabel = "Kontakt";
        this.callInfoNonContactDescription = "Samtalsinformation efter ett samtal från ett nummer som inte finns i din kontaktlista med flera alternativ för att hantera kontaktinformationen";
        this.adPersonalizationTitle = "Anpassning av annonser";
        this.callInfoFeatureMessage = "Den här utmärkta funktionen visar dig information om en uppringare som inte finns i din kontaktlista. Du har också många alternativ för att enkelt hantera kontaktinformationen. \n\nOm du inaktiverar funktionen kommer du inte att kunna se denna användbara information.";
        this.proceedButtonLabel = "Fortsätt";
        this.keepItLabel = "Behåll den";
        this.hideCallInfoConfirmMessage = "Är du säker? \nDu kommer inte att kunna se någon samtalsinformation.";
        this.callInfoBenefitMessage = "Den här utmärkta funktionen ger dig information om alla som ringer och hjälper dig att undvika oönskade samtal";
        this.settingsLabel = "Inställningar";
        this.alwaysShowCallInfoLabel = "Visa alltid samtalsinformation";
        this.callInfoSettingsLabel = "Inställningar för samtalsinformation";
        this.missedCallSettingLabel = "Missat samtal";
        this.missedCallInfoDescription = "Samtalsinformation efter ett missat samtal med flera alternativ för att hantera kontaktinformationen.";
        this.completedCallSettingLabel = "Slutfört samtal";
        this.completedCallInfoDescription = "Samtalsinformation efter att ett samtal har slutförts med flera alternativ för att hantera kontaktinformationen.";
        this.noAnswerSettingLabel = "Inget svar";
        this.noAnswerInfoDescription = "Samtalsinformation efter ett obesvarat samtal med flera alternativ för att hantera kontaktinformationen.";
        this.unknownCallerLabel = "Okänd uppringare";
        this.extrasLabel = "Extra";
        this.showCallInfoForContactsLabel = "Visa samtalsinformation för kontakter";
        this.showRemindersNotificationsLabel = "Visa påminnelser i aviseringar";
        this.otherLabel = "Övrigt";
        this.deleteDataSettingLabel = "Radera dina data och innehåll";
        this.customizeAdPersonalizationPrompt = "Ställ in annonsanpassning?";
        this.customizeAdPrefsMessage = "Genom att fortsätta kan du ändra dina inställningar för anpassade annonser.";
        this.cancelSettingLabel = "Avbryt";
        this.continueLabel = "Fortsätt";
        this.aboutLabel = "Om";
        this.readTermsLabel = "Läs villkoren för användning och integritet";
        this.licensesSettingLabel = "Licenser";
        this.reportIssuesLabel = "Rapportera problem";
        this.emailIssueLabel = "Skicka problemet via e-post";
        this.emailGuidanceMessage = "Genom att fortsätta kommer du att ledas till din e-post där en datafil bifogas.";
        this.crashDataFileMessage = "Filen innehåller kraschdata relaterat till problemet i din applikation. Uppgifterna som samlas in används endast för att informera oss om kraschar i din applikation så att våra utvecklare ska kunna analysera orsakerna till felet och åtgärda eventuella problem i framtida uppdateringar. Filen identifierar inte användare på något sätt eller samlar in personlig information, och kommer endast att användas för att lösa det rapporterade problemet.";
        this.crashDataConsentMessage = "Genom att fortsätta bekräftar du att du samtycker till att tjänsten har obegränsade rättigheter att samla in rapporteringsdata om krascher för ovan nämnda ändamål.";
        this.noTitleLabel = "Ingen titel";
        this.todayLabel = "I dag";
        this.tomorrowLabel = "I morgon";
        this.messagesLabel = "Meddelanden";
        this.sendMailLabel = "Skicka e-post";
        this.calendarLabel = "Kalender";
        this.webLabel = "Webb";
        // These last entries are still in English, so this bundle shows the update dialog in
        // English to Swedish users.
        this.termsUpdateMessage = "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions";
        this.featureUpdateMessage = "Dear valued user. The app has recently been updated, with some added features like news and weather cards on this after-call screen.";
        this.appUpdatedTitle = "App Updated";
        this.yesAcceptLabel = "Yes - Accept";
        this.readMoreUpperLabel = "Read More";
    }
}
