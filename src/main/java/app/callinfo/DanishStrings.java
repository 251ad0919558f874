/*
 * Supplies the Danish text for the label and message fields inherited from
 * LocalizedStringsProvider.StringBundle, all assigned in the constructor, so an instance is
 * complete once built. Nothing is computed: each field gets a string literal, and placeholder
 * tokens such as #APP_NAME, xxx, ### and %s are kept inside the translated sentences.
 */
package app.callinfo;

/**
 * Danish translations (Dansk)
 */
public class DanishStrings extends LocalizedStringsProvider.StringBundle {

    public DanishStrings() {
        thisCallLabel = "Dette opkald";
        acceptLabel = "Jeg accepterer";
        // The literal token app_name is left untranslated inside the sentence.
        policyUpdatedMessage = "app_name er blevet opdateret – accepter opdateret fortrolighedspolitik og slutbrugerlicensaftale.";
        realtimeCallInfoLabel = "Opkaldsoplysninger i realtid";
        aftercallRequirementMessage = "Efteropkald kan kun være aktivt, hvis mindst én anden efteropkaldsfunktion er aktiveret.";

        aftercallPermissionsMessage = "Hvis du vil aktivere efteropkaldsfunktioner, skal alle tilladelser gives. Vil du ændre indstillinger for tilladelser?";
        freeAftercallOverlayMessage = "For at bruge den gratis efteropkaldsfunktion, skal vi bede dig om overlapningstilladelsen. Når du har aktiveret tilladelsen, så bare tryk på tilbage";
        freeAftercallLabel = "Gratis efteropkald";
        // The backslash-escaped quotes keep the quoted setting name as part of the string; the
        // same pattern runs through the next three hints.
        autostartHintMessage = "En sidste ting! Rul ned til denne app, og aktiver \"Autostart\" i indstillinger. Så kører appen perfekt.";
        startupAppsHintMessage = "En sidste ting! Rul ned til denne app, og aktiver \"Opstarts-apps\" i indstillinger. Så kører appen perfekt.";
        autoLaunchHintMessage = "En sidste ting! Rul ned til denne app, og aktiver \"Automatisk start\" i indstillinger. Så kører appen perfekt.";
        protectedAppsHintMessage = "En sidste ting! Føj denne app til \"Beskyttede apps\" i indstillinger. Så kører appen perfekt.";
        // #APP_NAME is kept verbatim in this and the following messages, so the token sits inside
        // Danish word order rather than at a fixed position.
        getMostOutOfAppLabel = "Få mest muligt ud af #APP_NAME";
        completeSetupBenefitMessage = "Hvis du gennemfører opsætningen, kan #APP_NAME identificere opkald og hjælpe med at beskytte dig mod telefonspam.";
        incompleteSetupWarningMessage = "Hvis du ikke gennemfører opsætningen, kan #APP_NAME ikke hjælpe dig med at identificere opkald fra spammere.";
        completeSetupLabel = "Gennemfør opsætning";
        incompleteSetupSpamMessage = "#APP_NAME kan ikke identificere og hjælpe med at beskytte dig mod spamopkald, hvis du ikke gennemfører opsætningen af appen.";
        enableLabel = "Aktiver";
        disabledSettingsSpamMessage = "#APP_NAME kan ikke identificere og hjælpe med at beskytte dig mod spamopkald, hvis du ikke aktiverer indstillingerne.";
        enableSettingsBenefitMessage = "Ved at aktivere indstillingerne kan #APP_NAME identificere opkald og hjælpe med at beskytte dig mod telefonspam.";
        disabledSettingsWarningMessage = "Hvis du ikke aktiverer indstillingerne, kan #APP_NAME ikke hjælpe dig med at identificere spamopkald.";
        callLogPermissionMessage = "Ved at give denne tilladelse får appen adgang til din telefons Opkaldslog for at kunne identificere numre.";
        callLogTitleLabel = "Opkaldslog";
        continueButtonLabel = "Fortsæt";
        goodMorningLabel = "God morgen";
        goodAfternoonLabel = "God eftermiddag";
        goodEveningLabel = "God aften";
        addCallerToContactsLabel = "Tilføj opkaldsperson til kontakter";
        // XX:XX and YY:YY are left as literal time slots within the sentence.
        sunTimesMessage = "I dag står solen op kl. XX:XX og går ned kl. YY:YY";
        summaryLabel = "Oversigt";
        lastCallLabel = "Sidste opkald";
        editContactLabel = "Rediger kontakt";
        alternativeBusinessLabel = "Alternativ forretning";
        deleteDataTitle = "Slet dine data og indhold";
        customizeAdPersonalizationTitle = "Tilpas reklame personligt?";
        customizeAdPersonalizationMessage = "Ved at fortsætte kan du tilpasse dine præferencer for personlige reklamer.";
        deleteDataConfirmMessage = "Er du sikker? Hvis du fortsætter, slettes alle data og alt indhold. Vi kan ikke længere levere vores tjenester til dig. Hvis du vil fortsætte med at bruge appen, ville du være nødt til at tilmelde dig igen.";
        deleteButtonLabel = "SLET";
        continueLabel = "FORTSÆT";

        acceptLowerLabel = "acceptere";
        licensesLabel = "Licenser";
        // xxx is kept as a slot for the other party, and the string ends with ": " so a value
        // appended after it is separated by a space; the minute labels below follow the same
        // shape.
        callsTodayCountLabel = "Antal opkald med xxx i dag: ";
        callsWeekCountLabel = "Antal opkald med xxx i denne uge: ";
        callsMonthCountLabel = "Antal opkald med xxx i denne måned: ";

        minutesTodayLabel = "Minutters opkald med xxx i dag: ";
        minutesWeekLabel = "Minutters opkald med xxx i denne uge: ";
        minutesMonthLabel = "Minutters opkald med xxx i denne måned: ";
        minutesTotalLabel = "Minutters opkald med xxx i alt: ";

        spamCallerLabel = "Spam-nummer";
        // Upper-case variant of the label above; both are set separately so either can be changed
        // on its own.
        spamCallerUpperLabel = "SPAM-nummer";
        searchResultLabel = "Søgeresultat";

        unknownContactLabel = "Ukendt kontakt";
        setReminderLabel = "Indstil en påmindelse";
        getRidOfAdsLabel = "Slut med reklamer";
        searchOnGoogleLabel = "Søg på Google";
        warnFriendsLabel = "Advar dine venner";
        missedCallSettingLabel = "Ubesvaret opkald";
        alternativesLabel = "Alternativer";
        detailsLabel = "Detaljer";
        identifyContactLabel = "Identificer kontakt";
        enterNameLabel = "Indtast navn";
        cancelLabel = "Annuller";
        // ### stands where the text expects a number to be inserted.
        callBackTemplate = "Ring tilbage ###";
        avoidSpamCallsLabel = "Undgå Spam-opkald";
        // Contains ### inside the sentence, a blank line from \n\n, and ends with ": " so text
        // appended to it follows after a space.
        spamAlertShareMessage = "Hej, jeg ville bare sige, at jeg modtager spam-opkald fra dette nummer: ###\n\nHvis du ønsker at modtage alarmer om spam, download denne app med opkalds-id: ";
        // Ends with a trailing space, leaving room for text appended directly after it.
        contactShareMessage = "Hej, jeg vil dele denne kontakt med dig. Klik på vedhæftningen for at gemme kontakten.\n\nHent CIA for at identificere ukendte numre ";
        undoLabel = "Fortryd";
        numberBlockedMessage = "Nummeret er blokeret";
        numberUnblockedMessage = "Nummeret er ikke længere blokeret";
        pickTimeLabel = "Vælg et tidspunkt";
        fiveMinutesLabel = "5 minutter";
        thirtyMinutesLabel = "30 minutter";
        oneHourLabel = "1 time";
        customTimeLabel = "Brugerindstillet tid";
        callLaterReplyMessage = "Kan ikke snakke nu, ringer senere";
        textMeReplyMessage = "Kan ikke snakke nu, skriv til mig";
        onMyWayMessage = "Er på vej...";
        customMessageLabel = "Brugerindstillet besked";
        smsLabel = "SMS";
        dismissLabel = "Afvis";
        readMoreLabel = "Se mere";
        blockContactConfirmMessage = "Er du sikker på, at du vil blokere denne kontakt?";
        privateNumberLabel = "Privat nummer...";
        searchingEllipsisLabel = "Søger...";
        noAnswerShortLabel = "Intet svar";
        saveLabel = "Gem";
        // ##1 is kept as its own slot, distinct from ### used elsewhere.
        missedCallShortLabel = "Ubesvaret opkald hos: ##1";
        contactSavedLabel = "Kontakt gemt";
        sendLabel = "Send";
        writeReviewOptionalLabel = "Skriv en bedømmelse (ikke obligatorisk)";
        writeReviewLabel = "Skriv en bedømmelse";
        rateCompanyLabel = "Bedøm denne virksomhed";
        // Same Danish text as missedCallSettingLabel; the two fields are assigned independently.
        missedCallLabel = "Ubesvaret opkald";
        completedCallLabel = "Gennemført opkald";
        noAnswerLabel = "Intet svar";
        identifyCallersDescription = "Identificér numre - selv dem som ikke er på din kontaktliste.";

        versionLabel = "Version";
        // %s is a Java format specifier, so this string is meant for String.format with one
        // argument.
        welcomeMessage = "Velkommen til %s";
        goToAppLabel = "Gå til app'en";
        blockLabel = "Bloker";
        helpOthersIdentifyMessage = "Hjælp andre med at identificere dette nummer";
        thanksForHelpingLabel = "Tak for hjælpen!";
        // Upper-case variant of saveLabel, kept as a separate field like deleteButtonLabel and
        // continueLabel.
        saveButtonLabel = "GEM";
        overlayPermissionLabel = "Overlapningstilladelse";
        okayLabel = "Okay";
        neverAskAgainLabel = "Spørg ikke igen";
        callBlockingLabel = "Opkaldsblokering";
        manageBlockedNumbersLabel = "Administrer blokerede numre";
        callLogLabel = "Opkaldshistorik";
        whatToBlockLabel = "Hvad skal blokeres";
        howToBlockLabel = "Sådan blokeres";
        myBlockedNumbersLabel = "Mine blokerede numre";
        hiddenNumbersLabel = "Skjulte numre";
        internationalNumbersLabel = "Internationale numre";
        addManuallyLabel = "Tilføj manuelt";
        unknownNumberCallersLabel = "Opkaldspersoner, som viser deres numre som ukendt";
        prefixMismatchCallersLabel = "Opkaldspersoner med et landepræfiks, som er forskelligt fra dit eget nummer";
        myListLabel = "Min liste";
        myContactsLabel = "Mine kontakter";
        blockPrefixLabel = "Bloker præfiks";
        blockPrefixPromptLabel = "Bloker numre, som starter med:";
        enterPrefixLabel = "Angiv præfiks";
        filterCountryLabel = "Filtrer land eller nummer";
        blockNumberLabel = "Bloker nummer";
        enterNumberLabel = "Angiv nummer";
        pleaseWaitLabel = "Vent et øjeblik...";
        prefixLabel = "Præfiks";
        manualLabel = "Manuel";
        contactLabel = "Kontakt";
        yourLocationLabel = "Din position";
        noTitleLabel = "Ingen titel";

        writePersonalMessageLabel = "Skriv personlig besked";
        todayLabel = "I dag";
        tomorrowLabel = "I morgen";
        messagesLabel = "Beskeder";
        sendMailLabel = "Send e-mail";
        calendarLabel = "Kalender";
        webLabel = "Web";
        durationLabel = "Varighed";

        termsUpdateMessage = "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions";
        featureUpdateMessage = "Dear valued user. The app has recently been updated, with some added features like news and weather cards on this after-call screen.";
        appUpdatedTitle = "App Updated";
        yesAcceptLabel = "Yes - Accept";
        readMoreUpperLabel = "Read More";
    }
}
