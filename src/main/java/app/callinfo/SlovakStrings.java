/*
 * Fills a LocalizedStringsProvider.StringBundle with Slovak text for call information, reminders,
 * call blocking, setup prompts and settings screens. The constructor assigns each inherited field
 * once, so building an instance is the whole setup and the class has no other behaviour. Several
 * strings carry markers such as ###, #APP_NAME, app_name, %s, ##1, xxx, XX:XXx and YY:YY; only the
 * words around them are Slovak, and the markers are kept exactly as written.
 */
package app.callinfo;

/**
 * Declares no fields of its own; every value below goes into a field declared by StringBundle.
 */
public class SlovakStrings extends LocalizedStringsProvider.StringBundle {
    /**
     * Each assignment replaces whatever StringBundle sets up for that field, and a field not
     * assigned here keeps that value.
     */
    public SlovakStrings() {
        this.preferencesAppliedNotice = "Použili sme vaše preferencie aplikácie, aby sme vám poskytli lepší výkon";
        this.twoAppsRunningNotice = "V dvoch aplikáciách máte spustené Informácie o hovore. Prioritu má druhá aplikácia";
        this.settingsUpdatedNotice = "Aktualizovali sme nastavenia, aby sme vám poskytli lepší výkon";
        this.eulaRequiredNotice = "Toto nastavenie vyžaduje akceptovanie zmluvy EULA";
        this.missingPermissionTitle = "Chýbajúce povolenie";
        this.leaveLabel = "Odísť";
        this.cancelLabel = "Zrušiť";
        // Two pairs of ### wrap the privacy policy phrase and the end-user licence phrase, so the
        // string holds four ### tokens in total.
        this.acceptPolicyPrompt = "Vyjadrite súhlas s ###pravidlami ochrany osobných údajov### a ###licenčnou zmluvou s koncovým používateľom###";
        this.thisCallLabel = "Tento hovor";
        this.callStartedLabel = "Hovor začal:";
        this.callDurationLabel = "Trvanie hovoru:";
        // Quick text replies offered when a call cannot be taken.
        this.cantTalkNowMessage = "Ľutujem, teraz nemôžem hovoriť";
        this.callLaterQuestion = "Môžem zavolať neskôr?";
        this.onMyWayMessage = "Som na ceste";
        this.writePersonalMessageLabel = "Napíš súkromnú správu";
        this.remindMeAboutLabel = "Pripomeň mi…";
        this.messageSentLabel = "Správa odoslaná";
        this.searchNumberLabel = "Vyhľadať číslo";
        this.recentLabel = "Nedávne";
        this.createReminderLabel = "Vytvoriť nové pripomenutie";
        this.saveLabel = "Uložiť";
        this.quoteOfDayLabel = "Citát dňa";
        this.durationLabel = "Trvanie";
        this.privateNumberLabel = "Súkromné číslo";
        this.callEndedLabel = "Hovor ukončený: ";
        this.incomingCallLabel = "Prichádzajúci hovor";
        this.yourLocationLabel = "Vaša lokalita";
        this.adPersonalizationLabel = "Prispôsobenie reklamy";
        this.settingsCallLabel = "Nastavenia – hovor";
        this.acceptLabel = "Prijímam";
        // The lowercase app_name token sits in the sentence untranslated, unlike the #APP_NAME
        // form used further down.
        this.policyUpdatedMessage = "Aplikácia app_name bola aktualizovaná. Prijmite aktualizované pravidlá ochrany súkromia a zmluvu EULA.";
        this.realtimeCallInfoLabel = "Informácie o hovore v reálnom čase";
        this.aftercallRequirementMessage = "Možnosti po hovore sa dajú aktivovať len vtedy, ak je aktivovaná najmenej jedna ďalšia funkcia možností po hovore.";
        this.aftercallPermissionsMessage = "Ak chcete zapnúť funkcie možností po hovore, treba udeliť všetky povolenia. Chcete zmeniť nastavenia povolení?";
        this.freeAftercallOverlayMessage = "Ak chcete používať bezplatnú funkciu možností po hovore, potrebujeme povolenie na prekrytie. Po udelení povolenia jednoducho stlačte šípku späť";
        this.freeAftercallLabel = "Bezplatné možnosti po hovore";
        // This hint and the next two differ only in the quoted setting name; the plain double
        // quotes must be escaped as \" inside the Java literal.
        this.autostartHintMessage = "Ešte niečo! Prejdite v aplikácii nadol a v nastaveniach zapnite \"Automatický štart\", aby aplikácia bežala bezchybne.";
        this.startupAppsHintMessage = "Ešte niečo! Prejdite v aplikácii nadol a v nastaveniach zapnite \"Startup apps\", aby aplikácia bežala bezchybne.";
        this.autoLaunchHintMessage = "Ešte niečo! Prejdite v aplikácii nadol a v nastaveniach zapnite \"Automatické spustenie\", aby aplikácia bežala bezchybne.";
        // Uses the Slovak „ “ quote marks, which need no escaping, unlike the three hints above.
        this.protectedAppsHintMessage = "Jedna posledná vec! Ak chcete, aby aplikácia fungovala bezchybne, pridajte si ju v nastaveniach medzi „chránené aplikácie“.";
        // The #APP_NAME token is kept unchanged here and in the setup and settings messages that
        // follow.
        this.getMostOutOfAppLabel = "Využite aplikáciu #APP_NAME naplno";
        this.completeSetupBenefitMessage = "Keď dokončíte nastavenie, aplikácia #APP_NAME bude môcť identifikovať hovory a chrániť vás pred nežiadanými hovormi.";
        this.incompleteSetupWarningMessage = "Ak nastavenie nedokončíte, aplikácia #APP_NAME vám nepomôže identifikovať nežiadaných volajúcich.";
        this.completeSetupLabel = "Dokončiť nastavenie";
        this.incompleteSetupSpamMessage = "#APP_NAME nedokáže identifikovať nežiadaných volajúcich a chrániť vás pred nimi, ak nedokončíte nastavenie aplikácie.";
        this.activateLabel = "Aktivovať";
        this.disabledSettingsSpamMessage = "#APP_NAME nedokáže identifikovať nežiadaných volajúcich a chrániť vás pred nimi, ak neaktivujete nastavenia.";
        this.enableSettingsBenefitMessage = "Keď aktivujete nastavenia, #APP_NAME bude môcť identifikovať hovory a chrániť vás pred nežiadanými hovormi.";
        this.disabledSettingsWarningMessage = "Ak neaktivujete nastavenia, #APP_NAME vám nepomôže identifikovať nežiadaných volajúcich.";
        this.callLogPermissionMessage = "Udelením tohto povolenia získa aplikácia prístup k Zoznamu hovorov a bude môcť identifikovať čísla.";
        this.callLogLabel = "Zoznamu hovorov";
        this.proceedLabel = "Pokračovať";
        // The three greetings are for morning, afternoon and evening.
        this.goodMorningLabel = "Dobré ráno";
        this.goodAfternoonLabel = "Dobré poobedie";
        this.goodEveningLabel = "Dobrý večer";
        this.addCallerToContactsLabel = "Pridať volajúceho medzi kontakty";
        // XX:XXx and YY:YY are kept exactly as written, including the extra x after the first
        // time.
        this.sunTimesMessage = "Dnes slnko vychádza o XX:XXx a zapadá o YY:YY";
        this.summaryLabel = "Zhrnutie";
        this.lastCallLabel = "Posledný hovor";
        this.editContactLabel = "Upraviť kontakt";
        this.alternativeBusinessLabel = "Alternatívna firma";
        // Title, prompt and confirmation text for deleting the user's data and for changing ad
        // personalization.
        this.deleteDataTitle = "Odstrániť vaše údaje a obsah";
        this.customizeAdPersonalizationTitle = "Zmeniť prispôsobenie reklám?";
        this.customizeAdPersonalizationMessage = "Keď budete pokračovať, môžete si prispôsobiť predvoľby pre svoje prispôsobené reklamy.";
        this.deleteDataConfirmMessage = "Naozaj? Ak budete pokračovať, všetky údaje a obsah budú odstránené. Už vám viac nedokážeme poskytovať naše služby. Aby ste mohli ďalej používať aplikáciu, budete musieť poskytnúť súhlas.";
        this.deleteButtonLabel = "VYMAZAŤ";
        this.continueButtonLabel = "POKRAČOVAŤ";
        this.acceptLowerLabel = "prijmite";
        this.licensesLabel = "Licencie";
        // In these seven call and minute counters, xxx stands where the other party goes; each
        // ends with a colon and a space.
        this.callsTodayCountLabel = "Počet hovorov s xxx dnes: ";
        this.callsWeekCountLabel = "Počet hovorov s xxx tento týždeň: ";
        this.callsMonthCountLabel = "Počet hovorov s xxx tento mesiac: ";
        this.minutesTodayLabel = "Volaných minút s xxx dnes: ";
        this.minutesWeekLabel = "Volaných minút s xxx tento týždeň: ";
        this.minutesMonthLabel = "Volaných minút s xxx tento mesiac: ";
        this.minutesTotalLabel = "Volaných minút s xxx spolu: ";
        // This field and the next hold the same text.
        this.spamCallerUpperLabel = "Nežiadaný volajúci";
        this.spamCallerLabel = "Nežiadaný volajúci";
        this.searchResultLabel = "Výsledok vyhľadávania";
        this.unknownContactLabel = "Neznámy kontakt";
        this.setReminderLabel = "Nastaviť pripomienku";
        this.getRidOfAdsLabel = "Zbavte sa reklám";
        this.searchOnGoogleLabel = "Vyhľadať na Googli";
        this.warnFriendsLabel = "Upozornite priateľov";
        this.unansweredCallLabel = "Hovor nebol prijatý";
        this.alternativesLabel = "Alternatívy";
        this.detailsLabel = "Podrobnosti";
        this.identifyContactLabel = "Identifikovat kontakt";
        this.enterNameLabel = "Zadať meno";
        this.cancelButtonLabel = "Zrušiť";
        // A single ### marker appears here and in the spam share message below.
        this.callBackTemplate = "Zavolajte späť ###";
        this.avoidSpamCallsLabel = "Vyhnúť sa nežiadaným hovorom";
        // The \n\n puts a blank line before the download sentence, which ends with a colon and a
        // space.
        this.spamAlertShareMessage = "Ahoj, len ťa chcem informovať, že z tohto čísla dostávam nevyžiadané hovory: ### \n\nAk chcete dostávať upozornenia na spam, stiahnite si túto aplikáciu s identifikáciou volajúceho: ";
        // Same layout as the spam message: a blank line, then a sentence ending with a colon and a
        // space.
        this.contactShareMessage = "Ahoj, chcem sa s tebou podeliť o tento kontakt. Ak si ho chceš uložiť, klikni na odkaz.\n\nAk chceš identifikovať neznáme čísla, stiahni si CIA: ";
        this.undoLabel = "Späť";
        this.numberBlockedMessage = "Číslo je zablokované";
        this.numberUnblockedMessage = "Číslo je odblokované";
        this.pickTimeLabel = "Vybrať čas";
        // Reminder delay choices, ending with the option to pick a custom time.
        this.fiveMinutesLabel = "5 minút";
        this.thirtyMinutesLabel = "30 minút";
        this.oneHourLabel = "1 hodina";
        this.customTimeLabel = "Vlastný čas";
        // Reply texts shown beside a custom message and SMS option.
        this.callLaterReplyMessage = "Momentálne nemôžem hovoriť, zavolám neskôr";
        this.textMeReplyMessage = "Teraz nemôžem hovoriť, pošli mi správu";
        this.onMyWayReplyMessage = "Som na ceste…";
        this.customMessageLabel = "Vlastná správa";
        this.smsLabel = "SMS";
        this.dismissLabel = "Zmazať";
        this.readMoreLabel = "Čítať ďalej";
        this.blockContactConfirmMessage = "Skutočne chcete blokovať tento kontakt?";
        this.privateNumberEllipsisLabel = "Súkromné číslo...";
        this.searchingEllipsisLabel = "Vyhľadáva sa...";
        this.noAnswerShortLabel = "Bez odpovede";
        this.saveButtonLabel = "Uložiť";
        // ##1 is a different marker from ###; it is kept exactly as written.
        this.missedCallShortLabel = "Zmeškaný hovor o: ##1";
        this.contactSavedLabel = "Kontakt uložený";
        this.sendLabel = "Odoslať";
        this.writeReviewOptionalLabel = "Napísať recenziu (nepovinné)";
        this.writeReviewLabel = "Napísať recenziu";
        this.rateCompanyLabel = "Ohodnotiť túto spoločnosť";
        this.missedCallLabel = "Zmeškaný hovor";
        this.completedCallLabel = "Dokončený hovor";
        this.noAnswerLabel = "Bez odpovede";
        this.identifyCallersDescription = "Identifikácia volajúcich - dokonca aj tých, ktorých nemáte v zozname kontaktov.";
        this.versionLabel = "Verzia";
        // %s is a java.util.Formatter specifier, so formatting this string with String.format
        // needs exactly one argument.
        this.welcomeMessage = "Vitajte v službe %s";
        this.goToAppLabel = "Prejsť do aplikácie";
        this.blockLabel = "Blokovať";
        this.helpOthersIdentifyMessage = "Pomôžte ostatným identifikovať toto číslo";
        this.thanksForHelpingLabel = "Ďakujeme za pomoc!";
        this.submitLabel = "ULOŽIŤ";
        this.okayLabel = "OK";
        this.overlayPermissionLabel = "Povolenie na prekrytie";
        this.neverAskAgainLabel = "Nikdy sa ma znova nepýtať";
        // Labels for the call blocking screens: what to block, how to block it, and the prefix or
        // number input prompts.
        this.callBlockingLabel = "Blokovanie hovorov";
        this.manageBlockedNumbersLabel = "Spravovať blokované čísla";
        this.callLogTitleLabel = "Denník hovorov";
        this.whatToBlockLabel = "Čo blokovať";
        this.howToBlockLabel = "Ako blokovať";
        this.myBlockedNumbersLabel = "Moje blokované čísla";
        this.hiddenNumbersLabel = "Skryté čísla";
        this.internationalNumbersLabel = "Medzinárodné čísla";
        this.addManuallyLabel = "Pridať manuálne";
        this.unknownNumberCallersLabel = "Volajúci, ktorých čísla sa zobrazujú ako neznáme";
        this.prefixMismatchCallersLabel = "Volajúci s predvoľbou krajiny odlišnou od vášho vlastného čísla";
        this.myListLabel = "Môj zoznam";
        this.myContactsLabel = "Moje kontakty";
        this.blockPrefixLabel = "Blokovať predvoľbu";
        this.blockPrefixPromptLabel = "Blokovať čísla, ktoré začínajú na:";
        this.enterPrefixLabel = "Zadajte predvoľbu";
        this.filterCountryLabel = "Filtrovať krajinu alebo číslo";
        this.blockNumberLabel = "Blokovať číslo";
        this.enterNumberLabel = "Zadajte číslo";
        this.pleaseWaitLabel = "Čakajte, prosím…";
        this.prefixLabel = "Predvoľba";
        this.manualLabel = "Manuálne";
        this.contactLabel = "Kontakt";
        this.callInfoNonContactDescription = "Informácie o hovoroch po telefonáte z čísla, ktoré nie je vo vašom zozname kontaktov, s viacerými možnosťami spracovania kontaktných informácií";
        this.adPersonalizationTitle = "Prispôsobenie reklamy";
        // The \n\n splits the feature description from the warning about turning it off.
        this.callInfoFeatureMessage = "Táto vynikajúca funkcia vám ukáže informácie o volajúcom, ktorý nie je vo vašom zozname kontaktov. Budete tiež mať veľa možností, ako ľahko spracovať kontaktné informácie. \n\nZrušenie tejto skvelej funkcie vám zabráni vidieť tieto užitočné informácie.";
        this.proceedButtonLabel = "Pokračovať";
        this.keepItLabel = "Nechajte si to";
        // The \n starts the warning on its own line.
        this.hideCallInfoConfirmMessage = "Ste si istý? \nNebudete vidieť žiadne informácie o hovoroch.";
        this.callInfoBenefitMessage = "Táto vynikajúca funkcia vám poskytuje informácie o komkoľvek, kto volá, a pomáha vám vyhnúť sa spamujúcim hovorom";
        this.settingsLabel = "Nastavenia";
        // Labels for the call information settings, one per call outcome (missed, completed, no
        // answer), each with its description.
        this.alwaysShowCallInfoLabel = "Vždy zobrazovať informácie o hovore";
        this.callInfoSettingsLabel = "Nastavenia informácií o hovoroch";
        this.missedCallSettingLabel = "Zmeškaný hovor";
        this.missedCallInfoDescription = "Informácie o hovoroch po zmeškanom hovore s viacerými možnosťami spracovania kontaktných informácií.";
        this.completedCallSettingLabel = "Dokončený hovor";
        this.completedCallInfoDescription = "Informácie o hovoroch po dokončení hovoru s viacerými možnosťami spracovania kontaktných informácií..";
        this.noAnswerSettingLabel = "Žiadna odpoveď";
        this.noAnswerInfoDescription = "Informácie o hovoroch po neprijatí hovoru s viacerými možnosťami spracovania kontaktných informácií.";
        this.unknownCallerLabel = "Neznámy volajúci";
        this.extrasLabel = "Prídavky";
        this.showCallInfoForContactsLabel = "Zobraziť informácie o hovoroch pre kontakty";
        this.showRemindersNotificationsLabel = "Zobraziť pripomenutia v upozorneniach";
        this.otherLabel = "Iné";
        this.deleteDataSettingLabel = "Odstráňte svoje údaje a obsah";
        this.customizeAdPersonalizationPrompt = "Upraviť prispôsobenie reklamy?";
        this.customizeAdPrefsMessage = "Pokračovaním si môžete prispôsobiť svoje preferencie personalizovaných reklám.";
        this.cancelSettingLabel = "Zrušiť";
        this.continueLabel = "Pokračovať";
        this.aboutLabel = "Informácie o";
        this.readTermsLabel = "Prečítajte si podmienky používania a ochrany osobných údajov";
        this.licensesSettingLabel = "Licencie";
        this.reportIssuesLabel = "Nahlásiť problém";
        this.emailIssueLabel = "Nahlásiť problém cez e-mail";
        // Text shown before sending an issue report by e-mail with a data file attached.
        this.emailGuidanceMessage = "Pokračovaním sa dostanete k svojej pošte, v ktorej bude priložený dátový súbor.";
        this.crashDataFileMessage = "Súbor obsahuje údaje o zlyhaní týkajúce sa problému vo vašej aplikácii. Zhromaždené údaje sa používajú iba na informovanie o zlyhaniach vašej aplikácie, aby naši vývojári mohli analyzovať príčiny chyby a opraviť všetky problémy v budúcich aktualizáciách. Súbor žiadnym spôsobom neidentifikuje používateľov ani nezhromažďuje žiadne osobné údaje a použije sa iba na vyriešenie nahláseného problému.";
        this.crashDataConsentMessage = "Pokračovaním potvrdzujete, že súhlasíte s tým, aby táto služba mala neobmedzené práva na zhromažďovanie údajov hlásenia o zlyhaní na vyššie uvedené účely.";
        this.noTitleLabel = "Bez názvu";
        // Date labels for reminders, and short labels for message, mail, calendar and web actions.
        this.todayLabel = "Dnes";
        this.tomorrowLabel = "Zajtra";
        this.messagesLabel = "Správa";
        this.sendMailLabel = "Poslať poštu";
        this.calendarLabel = "Kalendár";
        this.webLabel = "Stránka";
        this.termsUpdateMessage = "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions";
        this.featureUpdateMessage = "Dear valued user. The app has recently been updated, with some added features like news and weather cards on this after-call screen.";
        this.appUpdatedTitle = "App Updated";
        this.yesAcceptLabel = "Yes - Accept";
        this.readMoreUpperLabel = "Read More";
    }
}
