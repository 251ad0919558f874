package app.callinfo;

/**
 * Slovak text for the StringBundle fields, all assigned in this constructor. Any field not
 * assigned here keeps whatever StringBundle gives it. Several fields hold the same text, such as
 * the Cancel, Continue, Save and no-answer variants. Each is still set separately, so editing one
 * never changes its twin.
 */
public class SlovakStrings extends LocalizedStringsProvider.StringBundle {
    public SlovakStrings() {
        this.promptAppPreferences = "Použili sme vaše preferencie aplikácie, aby sme vám poskytli lepší výkon";
        this.dualAppCallInfoNotice = "V dvoch aplikáciách máte spustené Informácie o hovore. Prioritu má druhá aplikácia";
        this.settingsUpdatedMessage = "Aktualizovali sme nastavenia, aby sme vám poskytli lepší výkon";
        this.eulaRequiredMessage = "Toto nastavenie vyžaduje akceptovanie zmluvy EULA";
        this.missingPermission = "Chýbajúce povolenie";
        this.labelLeave = "Odísť";
        this.labelCancel = "Zrušiť";
        // The four ### markers form two pairs, each enclosing one whole phrase. Keep them paired
        // around the same phrases in any rewording, because moving or dropping one changes which
        // text they enclose.
        this.acceptPrivacyAndEulaText = "Vyjadrite súhlas s ###pravidlami ochrany osobných údajov### a ###licenčnou zmluvou s koncovým používateľom###";
        this.labelThisCall = "Tento hovor";
        this.labelCallStarted = "Hovor začal:";
        this.labelCallDuration = "Trvanie hovoru:";
        this.quickReplyBusy = "Ľutujem, teraz nemôžem hovoriť";
        this.quickReplyCallLater = "Môžem zavolať neskôr?";
        this.quickReplyOnTheWay = "Som na ceste";
        this.quickReplyWritePrivate = "Napíš súkromnú správu";
        this.quickReplyRemindMe = "Pripomeň mi…";
        this.messageSentLabel = "Správa odoslaná";
        this.labelLookUpNumber = "Vyhľadať číslo";
        this.labelRecent = "Nedávne";
        this.labelCreateReminder = "Vytvoriť nové pripomenutie";
        this.labelSave = "Uložiť";
        this.labelQuoteOfDay = "Citát dňa";
        this.labelDuration = "Trvanie";
        this.labelPrivateNumber = "Súkromné číslo";
        // Unlike labelCallStarted, this text ends with a space after the colon. Keep that space,
        // or whatever follows it runs into the colon.
        this.labelCallEnded = "Hovor ukončený: ";
        this.labelIncomingCall = "Prichádzajúci hovor";
        this.labelYourLocation = "Vaša lokalita";
        this.labelAdPersonalization = "Prispôsobenie reklamy";
        this.labelCallSettings = "Nastavenia – hovor";
        this.labelAccept = "Prijímam";
        // The token app_name here is lowercase and has no #, unlike the #APP_NAME token used
        // further down. Copy each token exactly as it appears in its own string.
        this.appUpdatedMessage = "Aplikácia app_name bola aktualizovaná. Prijmite aktualizované pravidlá ochrany súkromia a zmluvu EULA.";
        this.labelRealtimeCallInfo = "Informácie o hovore v reálnom čase";
        this.afterCallOptionsRequirement = "Možnosti po hovore sa dajú aktivovať len vtedy, ak je aktivovaná najmenej jedna ďalšia funkcia možností po hovore.";
        this.afterCallPermissionsPrompt = "Ak chcete zapnúť funkcie možností po hovore, treba udeliť všetky povolenia. Chcete zmeniť nastavenia povolení?";
        this.overlayPermissionPrompt = "Ak chcete používať bezplatnú funkciu možností po hovore, potrebujeme povolenie na prekrytie. Po udelení povolenia jednoducho stlačte šípku späť";
        this.labelFreeAfterCallOptions = "Bezplatné možnosti po hovore";
        // These three hints differ only in the quoted setting name. Each name is kept as written,
        // and the second one stays in English.
        this.startupHintAutostart = "Ešte niečo! Prejdite v aplikácii nadol a v nastaveniach zapnite \"Automatický štart\", aby aplikácia bežala bezchybne.";
        this.startupHintStartupApps = "Ešte niečo! Prejdite v aplikácii nadol a v nastaveniach zapnite \"Startup apps\", aby aplikácia bežala bezchybne.";
        this.startupHintAutoStart = "Ešte niečo! Prejdite v aplikácii nadol a v nastaveniach zapnite \"Automatické spustenie\", aby aplikácia bežala bezchybne.";
        this.protectedAppsHint = "Jedna posledná vec! Ak chcete, aby aplikácia fungovala bezchybne, pridajte si ju v nastaveniach medzi „chránené aplikácie“.";
        // #APP_NAME is a literal token inside the sentence. Keep it intact, including the # and
        // the upper case, in every string that uses it.
        this.labelUseAppFully = "Využite aplikáciu #APP_NAME naplno";
        this.setupCompleteDescription = "Keď dokončíte nastavenie, aplikácia #APP_NAME bude môcť identifikovať hovory a chrániť vás pred nežiadanými hovormi.";
        this.setupIncompleteDescription = "Ak nastavenie nedokončíte, aplikácia #APP_NAME vám nepomôže identifikovať nežiadaných volajúcich.";
        this.labelFinishSetup = "Dokončiť nastavenie";
        this.setupIncompleteWarning = "#APP_NAME nedokáže identifikovať nežiadaných volajúcich a chrániť vás pred nimi, ak nedokončíte nastavenie aplikácie.";
        this.labelActivate = "Aktivovať";
        this.activateIncompleteWarning = "#APP_NAME nedokáže identifikovať nežiadaných volajúcich a chrániť vás pred nimi, ak neaktivujete nastavenia.";
        this.activateDescription = "Keď aktivujete nastavenia, #APP_NAME bude môcť identifikovať hovory a chrániť vás pred nežiadanými hovormi.";
        this.activateIncompleteDescription = "Ak neaktivujete nastavenia, #APP_NAME vám nepomôže identifikovať nežiadaných volajúcich.";
        this.callLogPermissionText = "Udelením tohto povolenia získa aplikácia prístup k Zoznamu hovorov a bude môcť identifikovať čísla.";
        // This is the same declined form as in callLogPermissionText just above, so the label
        // matches the wording of that sentence.
        this.labelCallLog = "Zoznamu hovorov";
        this.labelContinue = "Pokračovať";
        this.greetingMorning = "Dobré ráno";
        this.greetingAfternoon = "Dobré poobedie";
        this.greetingEvening = "Dobrý večer";
        this.labelAddCallerToContacts = "Pridať volajúceho medzi kontakty";
        // The X and Y groups are time tokens inside the sentence. Keep them exactly as written.
        this.sunriseSunsetText = "Dnes slnko vychádza o XX:XXx a zapadá o YY:YY";
        this.labelSummary = "Zhrnutie";
        this.labelLastCall = "Posledný hovor";
        this.labelEditContact = "Upraviť kontakt";
        this.labelAlternativeCompany = "Alternatívna firma";
        this.labelRemoveDataAndContent = "Odstrániť vaše údaje a obsah";
        this.labelChangeAdPersonalization = "Zmeniť prispôsobenie reklám?";
        this.adPersonalizationDescription = "Keď budete pokračovať, môžete si prispôsobiť predvoľby pre svoje prispôsobené reklamy.";
        this.removeDataWarning = "Naozaj? Ak budete pokračovať, všetky údaje a obsah budú odstránené. Už vám viac nedokážeme poskytovať naše služby. Aby ste mohli ďalej používať aplikáciu, budete musieť poskytnúť súhlas.";
        this.labelDeleteUpper = "VYMAZAŤ";
        this.labelContinueUpper = "POKRAČOVAŤ";
        this.labelAcceptLower = "prijmite";
        this.labelLicenses = "Licencie";
        // In these seven strings, xxx is a literal token, and each string ends in a colon and a
        // space. Text appended to one of them follows that space directly, so keep both the token
        // and the trailing space in any edit.
        this.callCountTodayText = "Počet hovorov s xxx dnes: ";
        this.callCountWeekText = "Počet hovorov s xxx tento týždeň: ";
        this.callCountMonthText = "Počet hovorov s xxx tento mesiac: ";
        this.callMinutesTodayText = "Volaných minút s xxx dnes: ";
        this.callMinutesWeekText = "Volaných minút s xxx tento týždeň: ";
        this.callMinutesMonthText = "Volaných minút s xxx tento mesiac: ";
        this.callMinutesTotalText = "Volaných minút s xxx spolu: ";
        this.labelUnknownCaller = "Nežiadaný volajúci";
        this.labelUnknownCallerAlt = "Nežiadaný volajúci";
        this.labelSearchResult = "Výsledok vyhľadávania";
        this.labelUnknownContact = "Neznámy kontakt";
        this.labelSetReminder = "Nastaviť pripomienku";
        this.labelRemoveAds = "Zbavte sa reklám";
        this.labelSearchOnGoogle = "Vyhľadať na Googli";
        this.labelNotifyFriends = "Upozornite priateľov";
        this.labelCallNotAccepted = "Hovor nebol prijatý";
        this.labelAlternatives = "Alternatívy";
        this.labelDetails = "Podrobnosti";
        this.labelIdentifyContact = "Identifikovat kontakt";
        this.labelEnterName = "Zadať meno";
        this.labelCancelAlt = "Zrušiť";
        // Here ### appears once rather than in pairs as in acceptPrivacyAndEulaText. Keep it
        // single.
        this.callBackText = "Zavolajte späť ###";
        this.labelAvoidSpamCalls = "Vyhnúť sa nežiadaným hovorom";
        // One ### sits mid-sentence and is followed by a blank line (\n\n). The text ends with a
        // colon and a space, so anything appended starts right after that space.
        this.shareSpamMessage = "Ahoj, len ťa chcem informovať, že z tohto čísla dostávam nevyžiadané hovory: ### \n\nAk chcete dostávať upozornenia na spam, stiahnite si túto aplikáciu s identifikáciou volajúceho: ";
        // Like shareSpamMessage, this ends with a colon and a space for text appended after it.
        this.shareContactMessage = "Ahoj, chcem sa s tebou podeliť o tento kontakt. Ak si ho chceš uložiť, klikni na odkaz.\n\nAk chceš identifikovať neznáme čísla, stiahni si CIA: ";
        this.labelBack = "Späť";
        this.labelNumberBlocked = "Číslo je zablokované";
        this.labelNumberUnblocked = "Číslo je odblokované";
        this.labelChooseTime = "Vybrať čas";
        this.labelFiveMinutes = "5 minút";
        this.labelThirtyMinutes = "30 minút";
        this.labelOneHour = "1 hodina";
        this.labelCustomTime = "Vlastný čas";
        this.busyMomentarilyMessage = "Momentálne nemôžem hovoriť, zavolám neskôr";
        this.busyTextMessageRequest = "Teraz nemôžem hovoriť, pošli mi správu";
        this.quickReplyOnTheWayEllipsis = "Som na ceste…";
        this.labelCustomMessage = "Vlastná správa";
        this.labelSms = "SMS";
        this.labelDelete = "Zmazať";
        this.labelReadMore = "Čítať ďalej";
        this.blockConfirmation = "Skutočne chcete blokovať tento kontakt?";
        this.labelPrivateNumberEllipsis = "Súkromné číslo...";
        this.labelSearching = "Vyhľadáva sa...";
        this.labelNoAnswer = "Bez odpovede";
        this.labelSaveAlt = "Uložiť";
        // ##1 uses two hashes and a digit, unlike the ### markers. Keep it exactly as written.
        this.missedCallAbout = "Zmeškaný hovor o: ##1";
        this.labelContactSaved = "Kontakt uložený";
        this.labelSend = "Odoslať";
        this.labelWriteReviewOptional = "Napísať recenziu (nepovinné)";
        this.labelWriteReview = "Napísať recenziu";
        this.labelRateCompany = "Ohodnotiť túto spoločnosť";
        this.labelMissedCall = "Zmeškaný hovor";
        this.labelCompletedCall = "Dokončený hovor";
        this.labelNoAnswerAlt = "Bez odpovede";
        this.callerIdDescription = "Identifikácia volajúcich - dokonca aj tých, ktorých nemáte v zozname kontaktov.";
        this.labelVersion = "Verzia";
        // %s is a java.util.Formatter placeholder that takes exactly one argument. Formatting with
        // no argument throws MissingFormatArgumentException, and any literal percent sign added to
        // this text must be written as %%.
        this.welcomeToServiceFormat = "Vitajte v službe %s";
        this.labelGoToApp = "Prejsť do aplikácie";
        this.labelBlock = "Blokovať";
        this.helpIdentifyNumberText = "Pomôžte ostatným identifikovať toto číslo";
        this.labelThanksForHelp = "Ďakujeme za pomoc!";
        this.labelSaveUpper = "ULOŽIŤ";
        this.labelOk = "OK";
        this.overlayPermissionTitle = "Povolenie na prekrytie";
        this.labelNeverAskAgain = "Nikdy sa ma znova nepýtať";
        this.labelCallBlocking = "Blokovanie hovorov";
        this.labelManageBlockedNumbers = "Spravovať blokované čísla";
        this.labelCallJournal = "Denník hovorov";
        this.labelWhatToBlock = "Čo blokovať";
        this.labelHowToBlock = "Ako blokovať";
        this.labelMyBlockedNumbers = "Moje blokované čísla";
        this.labelHiddenNumbers = "Skryté čísla";
        this.labelInternationalNumbers = "Medzinárodné čísla";
        this.labelAddManually = "Pridať manuálne";
        this.labelCallersShownUnknown = "Volajúci, ktorých čísla sa zobrazujú ako neznáme";
        this.labelCallersDifferentCountry = "Volajúci s predvoľbou krajiny odlišnou od vášho vlastného čísla";
        this.labelMyList = "Môj zoznam";
        this.labelMyContacts = "Moje kontakty";
        this.labelBlockPrefix = "Blokovať predvoľbu";
        this.labelBlockNumbersStartingWith = "Blokovať čísla, ktoré začínajú na:";
        this.labelEnterPrefix = "Zadajte predvoľbu";
        this.labelFilterCountryOrNumber = "Filtrovať krajinu alebo číslo";
        this.labelBlockNumber = "Blokovať číslo";
        this.labelEnterNumber = "Zadajte číslo";
        this.labelPleaseWait = "Čakajte, prosím…";
        this.labelPrefix = "Predvoľba";
        this.labelManual = "Manuálne";
        this.labelContact = "Kontakt";
        this.callInfoDescription = "Informácie o hovoroch po telefonáte z čísla, ktoré nie je vo vašom zozname kontaktov, s viacerými možnosťami spracovania kontaktných informácií";
        this.labelAdPersonalizationAlt = "Prispôsobenie reklamy";
        this.callInfoFeatureDescription = "Táto vynikajúca funkcia vám ukáže informácie o volajúcom, ktorý nie je vo vašom zozname kontaktov. Budete tiež mať veľa možností, ako ľahko spracovať kontaktné informácie. \n\nZrušenie tejto skvelej funkcie vám zabráni vidieť tieto užitočné informácie.";
        this.labelContinueAlt = "Pokračovať";
        this.labelKeepIt = "Nechajte si to";
        this.sureNoCallInfoWarning = "Ste si istý? \nNebudete vidieť žiadne informácie o hovoroch.";
        this.callerIdFeatureDescription = "Táto vynikajúca funkcia vám poskytuje informácie o komkoľvek, kto volá, a pomáha vám vyhnúť sa spamujúcim hovorom";
        this.labelSettings = "Nastavenia";
        this.labelAlwaysShowCallInfo = "Vždy zobrazovať informácie o hovore";
        this.labelCallInfoSettings = "Nastavenia informácií o hovoroch";
        this.missedCallLabel3 = "Zmeškaný hovor";
        this.missedCallInfoDescription = "Informácie o hovoroch po zmeškanom hovore s viacerými možnosťami spracovania kontaktných informácií.";
        this.labelCompletedCallAlt = "Dokončený hovor";
        this.completedCallInfoDescription = "Informácie o hovoroch po dokončení hovoru s viacerými možnosťami spracovania kontaktných informácií..";
        this.noAnswerLabel3 = "Žiadna odpoveď";
        this.noAnswerInfoDescription = "Informácie o hovoroch po neprijatí hovoru s viacerými možnosťami spracovania kontaktných informácií.";
        this.unknownCallerLabel = "Neznámy volajúci";
        this.labelPerks = "Prídavky";
        this.labelShowCallInfoForContacts = "Zobraziť informácie o hovoroch pre kontakty";
        this.labelShowRemindersInNotifications = "Zobraziť pripomenutia v upozorneniach";
        this.labelOther = "Iné";
        this.labelRemoveDataAndContentAlt = "Odstráňte svoje údaje a obsah";
        this.editAdPersonalizationQuestion = "Upraviť prispôsobenie reklamy?";
        this.adPersonalizationPreferencesText = "Pokračovaním si môžete prispôsobiť svoje preferencie personalizovaných reklám.";
        this.labelCancelAlt2 = "Zrušiť";
        this.labelContinueAlt2 = "Pokračovať";
        this.labelInfoAbout = "Informácie o";
        this.labelReadTermsAndPrivacy = "Prečítajte si podmienky používania a ochrany osobných údajov";
        this.labelLicensesAlt = "Licencie";
        this.labelReportProblem = "Nahlásiť problém";
        this.labelReportProblemByEmail = "Nahlásiť problém cez e-mail";
        this.reportEmailDescription = "Pokračovaním sa dostanete k svojej pošte, v ktorej bude priložený dátový súbor.";
        this.crashReportDescription = "Súbor obsahuje údaje o zlyhaní týkajúce sa problému vo vašej aplikácii. Zhromaždené údaje sa používajú iba na informovanie o zlyhaniach vašej aplikácie, aby naši vývojári mohli analyzovať príčiny chyby a opraviť všetky problémy v budúcich aktualizáciách. Súbor žiadnym spôsobom neidentifikuje používateľov ani nezhromažďuje žiadne osobné údaje a použije sa iba na vyriešenie nahláseného problému.";
        this.crashReportConsentText = "Pokračovaním potvrdzujete, že súhlasíte s tým, aby táto služba mala neobmedzené práva na zhromažďovanie údajov hlásenia o zlyhaní na vyššie uvedené účely.";
        this.labelNoName = "Bez názvu";
        this.labelToday = "Dnes";
        this.labelTomorrow = "Zajtra";
        this.labelMessage = "Správa";
        this.labelSendMail = "Poslať poštu";
        this.labelCalendar = "Kalendár";
        this.labelPage = "Stránka";
        // These five fields hold English text even in this Slovak bundle. They are assigned like
        // every other field, so none of them is left unset.
        this.updatedTermsEnglishMessage = "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions";
        this.updatedFeaturesEnglishMessage = "Dear valued user. The app has recently been updated, with some added features like news and weather cards on this after-call screen.";
        this.appUpdatedTitle = "App Updated";
        this.acceptButtonEnglish = "Yes - Accept";
        this.readMoreEnglish = "Read More";
    }
}
