package app.callinfo;

/**
 * Danish translations (Dansk)
 */
public class DanishStrings extends LocalizedStringsProvider.StringBundle {

    /**
     * Assigns every text of this bundle in Danish. A field of the base StringBundle not assigned
     * here keeps the value the base class gives it, so a new field needs a line here as well.
     */
    public DanishStrings() {
        thisCall = "Dette opkald";
        acceptLabel = "Jeg accepterer";
        // The tokens app_name here and #APP_NAME below are not translated and must keep their
        // exact spelling and case.
        appUpdatedMessage = "app_name er blevet opdateret – accepter opdateret fortrolighedspolitik og slutbrugerlicensaftale.";
        realtimeCallInfoTitle = "Opkaldsoplysninger i realtid";
        postCallRequiresOtherFeature = "Efteropkald kan kun være aktivt, hvis mindst én anden efteropkaldsfunktion er aktiveret.";

        postCallPermissionsMessage = "Hvis du vil aktivere efteropkaldsfunktioner, skal alle tilladelser gives. Vil du ændre indstillinger for tilladelser?";
        overlayPermissionMessage = "For at bruge den gratis efteropkaldsfunktion, skal vi bede dig om overlapningstilladelsen. Når du har aktiveret tilladelsen, så bare tryk på tilbage";
        freePostCallTitle = "Gratis efteropkald";
        // The setting names are wrapped in escaped double quotes, so the quotes become part of the
        // text shown.
        autostartHint = "En sidste ting! Rul ned til denne app, og aktiver \"Autostart\" i indstillinger. Så kører appen perfekt.";
        startupAppsHint = "En sidste ting! Rul ned til denne app, og aktiver \"Opstarts-apps\" i indstillinger. Så kører appen perfekt.";
        automaticStartHint = "En sidste ting! Rul ned til denne app, og aktiver \"Automatisk start\" i indstillinger. Så kører appen perfekt.";
        protectedAppsHint = "En sidste ting! Føj denne app til \"Beskyttede apps\" i indstillinger. Så kører appen perfekt.";
        getMostOutOfApp = "Få mest muligt ud af #APP_NAME";
        setupCompleteMessage = "Hvis du gennemfører opsætningen, kan #APP_NAME identificere opkald og hjælpe med at beskytte dig mod telefonspam.";
        setupIncompleteMessage = "Hvis du ikke gennemfører opsætningen, kan #APP_NAME ikke hjælpe dig med at identificere opkald fra spammere.";
        completeSetup = "Gennemfør opsætning";
        setupRequiredMessage = "#APP_NAME kan ikke identificere og hjælpe med at beskytte dig mod spamopkald, hvis du ikke gennemfører opsætningen af appen.";
        enable = "Aktiver";
        enableSettingsMessage = "#APP_NAME kan ikke identificere og hjælpe med at beskytte dig mod spamopkald, hvis du ikke aktiverer indstillingerne.";
        enableSettingsCompleteMessage = "Ved at aktivere indstillingerne kan #APP_NAME identificere opkald og hjælpe med at beskytte dig mod telefonspam.";
        enableSettingsIncompleteMessage = "Hvis du ikke aktiverer indstillingerne, kan #APP_NAME ikke hjælpe dig med at identificere spamopkald.";
        callLogPermissionMessage = "Ved at give denne tilladelse får appen adgang til din telefons Opkaldslog for at kunne identificere numre.";
        callLog = "Opkaldslog";
        continueLabel3 = "Fortsæt";
        greetingMorning = "God morgen";
        greetingAfternoon = "God eftermiddag";
        greetingEvening = "God aften";
        addContactToContacts = "Tilføj opkaldsperson til kontakter";
        // XX:XX and YY:YY are two separate placeholders. Both must stay, with sunrise first and
        // sunset second, as the sentence reads.
        sunTimesText = "I dag står solen op kl. XX:XX og går ned kl. YY:YY";
        overview = "Oversigt";
        lastCall = "Sidste opkald";
        editContact = "Rediger kontakt";
        alternativeBusiness = "Alternativ forretning";
        deleteDataAndContent = "Slet dine data og indhold";
        personalizeAdsQuestion = "Tilpas reklame personligt?";
        personalizeAdsInfo = "Ved at fortsætte kan du tilpasse dine præferencer for personlige reklamer.";
        deleteConfirmMessage = "Er du sikker? Hvis du fortsætter, slettes alle data og alt indhold. Vi kan ikke længere levere vores tjenester til dig. Hvis du vil fortsætte med at bruge appen, ville du være nødt til at tilmelde dig igen.";
        // The uppercase versions are stored as separate texts, not derived from the lowercase
        // ones.
        deleteUpper = "SLET";
        continueUpper = "FORTSÆT";

        acceptVerb = "acceptere";
        licenses = "Licenser";
        // Each count text ends with a colon and a space, so a value appended to it stays apart
        // from the label. xxx is a placeholder inside the sentence and stays as is.
        callsTodayCount = "Antal opkald med xxx i dag: ";
        callsThisWeekCount = "Antal opkald med xxx i denne uge: ";
        callsThisMonthCount = "Antal opkald med xxx i denne måned: ";

        minutesTodayCount = "Minutters opkald med xxx i dag: ";
        minutesThisWeekCount = "Minutters opkald med xxx i denne uge: ";
        minutesThisMonthCount = "Minutters opkald med xxx i denne måned: ";
        minutesTotalCount = "Minutters opkald med xxx i alt: ";

        spamNumber = "Spam-nummer";
        spamNumberUpper = "SPAM-nummer";
        searchResult = "Søgeresultat";

        unknownContact = "Ukendt kontakt";
        setReminder = "Indstil en påmindelse";
        endAds = "Slut med reklamer";
        searchOnGoogle = "Søg på Google";
        warnFriends = "Advar dine venner";
        missedCall = "Ubesvaret opkald";
        options = "Alternativer";
        details = "Detaljer";
        identifyContact = "Identificer kontakt";
        enterName = "Indtast navn";
        cancel = "Annuller";
        // ### marks where the number goes. The same marker appears in the spam report text.
        callBackMessage = "Ring tilbage ###";
        avoidSpamCalls = "Undgå Spam-opkald";
        // \n\n puts an empty line between the two paragraphs. The trailing colon and space leave
        // room for text appended after the end.
        spamReportMessage = "Hej, jeg ville bare sige, at jeg modtager spam-opkald fra dette nummer: ###\n\nHvis du ønsker at modtage alarmer om spam, download denne app med opkalds-id: ";
        shareContactMessage = "Hej, jeg vil dele denne kontakt med dig. Klik på vedhæftningen for at gemme kontakten.\n\nHent CIA for at identificere ukendte numre ";
        undo = "Fortryd";
        numberBlocked = "Nummeret er blokeret";
        numberUnblocked = "Nummeret er ikke længere blokeret";
        chooseTime = "Vælg et tidspunkt";
        fiveMinutes = "5 minutter";
        thirtyMinutes = "30 minutter";
        oneHour = "1 time";
        customTime = "Brugerindstillet tid";
        cannotTalkCallLater = "Kan ikke snakke nu, ringer senere";
        cannotTalkWriteToMe = "Kan ikke snakke nu, skriv til mig";
        onMyWay = "Er på vej...";
        customMessage = "Brugerindstillet besked";
        sms = "SMS";
        reject = "Afvis";
        seeMore = "Se mere";
        confirmBlockContact = "Er du sikker på, at du vil blokere denne kontakt?";
        privateNumber = "Privat nummer...";
        searching = "Søger...";
        noAnswer = "Intet svar";
        save = "Gem";
        // ##1 is a different marker from ###. Keep it exactly as written.
        missedCallAt = "Ubesvaret opkald hos: ##1";
        contactSaved = "Kontakt gemt";
        send = "Send";
        reportHintOptional = "Skriv en bedømmelse (ikke obligatorisk)";
        writeReport = "Skriv en bedømmelse";
        requestCompany = "Bedøm denne virksomhed";
        missedCallLabel = "Ubesvaret opkald";
        completedCall = "Gennemført opkald";
        noAnswerLabel = "Intet svar";
        identifyNumbersText = "Identificér numre - selv dem som ikke er på din kontaktliste.";

        version = "Version";
        // %s is a String.format placeholder, so a literal percent sign added here would have to be
        // written as %%.
        welcomeFormat = "Velkommen til %s";
        goToApp = "Gå til app'en";
        block = "Bloker";
        helpIdentifyNumber = "Hjælp andre med at identificere dette nummer";
        thanksForHelp = "Tak for hjælpen!";
        saveUpper = "GEM";
        overlayPermission = "Overlapningstilladelse";
        okay = "Okay";
        dontAskAgain = "Spørg ikke igen";
        callBlocking = "Opkaldsblokering";
        manageBlockedNumbers = "Administrer blokerede numre";
        callHistory = "Opkaldshistorik";
        whatToBlock = "Hvad skal blokeres";
        howToBlock = "Sådan blokeres";
        myBlockedNumbers = "Mine blokerede numre";
        hiddenNumbers = "Skjulte numre";
        internationalNumbers = "Internationale numre";
        addManually = "Tilføj manuelt";
        unknownNumberCallers = "Opkaldspersoner, som viser deres numre som ukendt";
        differentCountryCodeCallers = "Opkaldspersoner med et landepræfiks, som er forskelligt fra dit eget nummer";
        myList = "Min liste";
        myContacts = "Mine kontakter";
        blockPrefix = "Bloker præfiks";
        blockNumbersStartingWith = "Bloker numre, som starter med:";
        enterPrefix = "Angiv præfiks";
        filterCountryOrNumber = "Filtrer land eller nummer";
        blockNumber = "Bloker nummer";
        enterNumber = "Angiv nummer";
        pleaseWait = "Vent et øjeblik...";
        prefix = "Præfiks";
        manual = "Manuel";
        contact = "Kontakt";
        yourPosition = "Din position";
        noTitle = "Ingen titel";

        writePersonalMessage = "Skriv personlig besked";
        today = "I dag";
        tomorrow = "I morgen";
        messages = "Beskeder";
        sendEmail = "Send e-mail";
        calendar = "Kalender";
        web = "Web";
        duration = "Varighed";

        updatedTermsMessage = "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions";
        updatedFeaturesMessage = "Dear valued user. The app has recently been updated, with some added features like news and weather cards on this after-call screen.";
        appUpdatedTitle = "App Updated";
        yesAccept = "Yes - Accept";
        readMore = "Read More";
    }
}
