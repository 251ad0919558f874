/*
 * Fills a string bundle with fixed user-interface texts, almost all in Malay, by assigning
 * inherited fields in the constructor. Nothing is computed: every value is a literal. Several
 * values contain tokens such as ###, ##1, #APP_NAME, app_name, xxx, XX:XX and %s, which stay in
 * the text exactly as written. The last five texts are in English rather than Malay.
 */
package app.callinfo;

public class UiStrings extends LocalizedStringsProvider.StringBundle {
    /**
     * Runs after the StringBundle constructor, so these assignments override whatever that
     * constructor set. Any bundle field not named here keeps its inherited value.
     */
    public UiStrings() {
        // Each line sets one field independently; no value depends on another, so the order of
        // assignments does not matter.
        this.preferencesAppliedNotice = "Kami telah menggunakan keutamaan aplikasi anda untuk memberikan prestasi yang lebih baik";
        this.twoAppsRunningNotice = "Anda mempunyai dua aplikasi yang menjalankan maklumat panggilan. Aplikasi yang satu lagi mempunyai keutamaan";
        this.settingsUpdatedNotice = "Tetapan telah dikemas kini bagi memberi anda prestasi yang lebih baik";
        this.eulaRequiredNotice = "Tetapan ini memerlukan persetujuan EULA";
        this.missingPermissionTitle = "Ketiadaan Kebenaran";
        this.leaveLabel = "Tinggalkan";
        // cancelLabel, cancelButtonLabel and cancelSettingLabel hold the same text "Batal" but are
        // separate fields. Editing one leaves the others unchanged.
        this.cancelLabel = "Batal";
        // The two document names, privacy policy and end-user licence agreement, each sit between
        // a pair of ### markers, four markers in all.
        this.acceptPolicyPrompt = "Sila terima ###Dasar Privasi### dan ###Perjanjian Lesen Pengguna Akhir### kami";
        // callStartedLabel, callDurationLabel and callEndedLabel end with a colon and no trailing
        // space, unlike the count labels further down.
        this.callStartedLabel = "Panggilan Bermula:";
        this.callDurationLabel = "Tempoh Panggilan:";
        this.cantTalkNowMessage = "Maaf, saya tidak boleh bercakap sekarang";
        this.callLaterQuestion = "Bolehkah saya menelefon anda kemudian?";
        this.onMyWayMessage = "Saya sedang dalam perjalanan";
        this.writePersonalMessageLabel = "Tulis pesanan peribadi";
        this.remindMeAboutLabel = "Ingatkan saya tentang...";
        this.messageSentLabel = "Mesej dihantar";
        this.searchNumberLabel = "Cari Nombor";
        this.recentLabel = "Terbaru";
        this.createReminderLabel = "Cipta Peringatan Baharu";
        // saveLabel, saveButtonLabel and keepItLabel all hold "Simpan".
        this.saveLabel = "Simpan";
        this.quoteOfDayLabel = "Petikan hari ini";
        this.durationLabel = "Tempoh";
        this.privateNumberLabel = "Nombor persendirian";
        this.callEndedLabel = "Panggilan Tamat:";
        this.incomingCallLabel = "Panggilan masuk";
        this.yourLocationLabel = "Lokasi anda";
        this.adPersonalizationLabel = "Pemperibadian iklan";
        this.settingsCallLabel = "Tetapan - Panggilan";
        this.thisCallLabel = "Panggilan ini";
        this.acceptLabel = "Saya terima";
        // Uses the lowercase token app_name, not the #APP_NAME used later, so a replacement of
        // #APP_NAME leaves this text untouched.
        this.policyUpdatedMessage = "app_name telah dikemas kini – sila terima Dasar Privasi dan EULA yang dikemas kini.";
        this.realtimeCallInfoLabel = "Maklumat panggilan masa nyata";
        this.aftercallRequirementMessage = "Sesudahpanggilan hanya boleh aktif hanya boleh aktif dengan sekurang-kurangnya satu ciri sesudahpanggilan lain diaktifkan.";
        this.aftercallPermissionsMessage = "Untuk mendayakan fungsi sesudahpanggilan, semua kebenaran mesti diberikan. Adakah anda mahu mengubah tetapan kebenaran?";
        this.freeAftercallOverlayMessage = "Untuk dapat menggunakan ciri sesudahpanggilan, kami perlu meminta keizinan bertindih. Selepas mendayakan keizinan, sila tekan kembali";
        this.freeAftercallLabel = "Sesudahpanggilan percuma";
        // The escaped quotes put literal double quotes around the setting name. These three hints
        // differ only in that quoted name, while the protected-apps hint is worded differently.
        this.autostartHintMessage = "Satu perkara terakhir! Sila tatal ke bawah ke aplikasi ini dan dayakan \"Mula auto\" dalam tetapan, untuk aplikasi berfungsi dengan sempurna.";
        this.startupAppsHintMessage = "Satu perkara terakhir! Sila tatal ke bawah ke aplikasi ini dan dayakan \"Aplikasi permulaan\" dalam tetapan, untuk aplikasi berfungsi dengan sempurna.";
        this.autoLaunchHintMessage = "Satu perkara terakhir! Sila tatal ke bawah ke aplikasi ini dan dayakan \"Pelancaran auto\" dalam tetapan, untuk aplikasi berfungsi dengan sempurna.";
        this.protectedAppsHintMessage = "Satu perkara terakhir! Sila tambah aplikasi ini ke \"Aplikasi yang dilindungi\" dalam tetapan, untuk aplikasi berfungsi dengan sempurna.";
        // #APP_NAME appears here and in the six setup and settings messages that follow. It does
        // not appear in completeSetupLabel or activateLabel.
        this.getMostOutOfAppLabel = "Dapatkan manfaat penuh #APP_NAME";
        this.completeSetupBenefitMessage = "Dengan melengkapkan penyediaan, #APP_NAME boleh mengenal pasti panggilan dan membantu melindungi anda daripada spam telefon.";
        this.incompleteSetupWarningMessage = "Jika anda tidak melengkapkan penyediaan, #APP_NAME tidak boleh membantu anda mengenal pasti pemanggil spam.";
        this.completeSetupLabel = "Penyediaan Lengkap";
        this.incompleteSetupSpamMessage = "#APP_NAME tidak boleh mengenal pasti dan membantu melindungi anda daripada pemanggil spam jika anda tidak melengkapkan penyediaan aplikasi.";
        this.activateLabel = "Aktifkan";
        this.disabledSettingsSpamMessage = "#APP_NAME tidak boleh mengenal pasti dan membantu melindungi anda daripada pemanggil spam jika anda tidak mendayakan tetapan.";
        this.enableSettingsBenefitMessage = "Dengan mendayakan tetapan, #APP_NAME boleh mengenal pasti panggilan dan membantu melindungi anda daripada spam telefon.";
        this.disabledSettingsWarningMessage = "Jika anda tidak mendayakan tetapan, #APP_NAME tidak boleh membantu anda mengenal pasti pemanggil spam.";
        this.callLogPermissionMessage = "Dengan membenarkan keizinan ini aplikasi akan mempunyai akses kepada Log Panggilan telefon anda untuk mengenal pasti nombor.";
        this.callLogLabel = "Log Panggilan";
        this.proceedLabel = "Teruskan";
        this.goodMorningLabel = "Selamat pagi";
        this.goodAfternoonLabel = "Selamat tengah hari";
        this.goodEveningLabel = "Selamat petang";
        this.addCallerToContactsLabel = "Tambah pemanggil pada kenalan anda";
        // XX:XX and YY:YY are literal tokens in the sentence for the sunrise and sunset times.
        this.sunTimesMessage = "Hari ini, matahari terbit pukul XX:XX dan terbenam pukul YY:YY";
        this.summaryLabel = "Ringkasan";
        this.lastCallLabel = "Panggilan terakhir";
        this.editContactLabel = "Edit kenalan";
        this.alternativeBusinessLabel = "Perniagaan alternatif";
        // licensesLabel "Lesen-lesen" and licensesSettingLabel "Lesen" are two different texts for
        // the same idea.
        this.licensesLabel = "Lesen-lesen";
        // These seven count and minutes texts carry a literal xxx in the middle and end with a
        // colon and a space, so a value appended to them stays separated by that space.
        this.callsTodayCountLabel = "Jumlah panggilan dengan xxx hari ini: ";
        this.callsWeekCountLabel = "Jumlah panggilan dengan xxx minggu ini: ";
        this.callsMonthCountLabel = "Jumlah panggilan dengan xxx bulan ini: ";
        this.minutesTodayLabel = "Minit dipanggil menggunakan xxx hari ini: ";
        this.minutesWeekLabel = "Minit dipanggil menggunakan xxx minggu ini: ";
        this.minutesMonthLabel = "Minit dipanggil menggunakan xxx bulan ini: ";
        this.minutesTotalLabel = "Minit dipanggil menggunakan xxx secara keseluruhan: ";
        // spamCallerUpperLabel and spamCallerLabel differ only in the case of SPAM.
        this.spamCallerUpperLabel = "Pemanggil SPAM";
        this.spamCallerLabel = "Pemanggil spam";
        this.searchResultLabel = "Hasil carian";
        this.unknownContactLabel = "Kenalan tidak diketahui";
        this.setReminderLabel = "Tetapkan peringatan";
        this.getRidOfAdsLabel = "Hapuskan iklan";
        this.searchOnGoogleLabel = "Cari di Google";
        this.warnFriendsLabel = "Beri amaran kepada rakan-rakan anda";
        this.unansweredCallLabel = "Panggilan tidak dijawab";
        this.alternativesLabel = "Alternatif";
        this.detailsLabel = "Butiran";
        this.identifyContactLabel = "Kenal pasti kenalan";
        this.enterNameLabel = "Masukkan nama";
        this.cancelButtonLabel = "Batal";
        // A single trailing ### token, unlike the paired markers in acceptPolicyPrompt.
        this.callBackTemplate = "Panggil balik ###";
        this.avoidSpamCallsLabel = "Elak Panggilan Spam";
        // ### follows the words for "this number". The text then has two line breaks and ends with
        // a colon and a space, so appended text reads as a continuation.
        this.spamAlertShareMessage = "Hai, saya hanya ingin memberitahu anda bahawa saya menerima panggilan spam daripada nombor ini: ###\n\nJika anda mahu menerima amaran spam, muat turun aplikasi ini dengan ID pemanggil: ";
        // Also ends with a colon and a space but has no placeholder token.
        this.contactShareMessage = "Hai, saya ingin berkongsi kenalan ini dengan anda. Klik pada lampiran untuk menyimpan kenalan.\n\nMuat turun CIA untuk mengenal pasti nombor yang tidak diketahui: ";
        this.undoLabel = "Buat Asal";
        this.numberBlockedMessage = "Nombor disekat";
        this.numberUnblockedMessage = "Nombor dinyahsekat";
        this.pickTimeLabel = "Pilih masa";
        // The durations in these three labels are text only; nothing in this class turns them into
        // numbers.
        this.fiveMinutesLabel = "5 minit";
        this.thirtyMinutesLabel = "30 minit";
        this.oneHourLabel = "1 jam";
        this.customTimeLabel = "Masa tersuai";
        this.callLaterReplyMessage = "Tidak boleh bercakap sekarang, saya akan menelefon awak kemudian";
        this.textMeReplyMessage = "Tidak boleh bercakap sekarang, hantar teks kepada saya";
        this.onMyWayReplyMessage = "Dalam perjalanan...";
        this.customMessageLabel = "Mesej tersuai";
        this.smsLabel = "SMS";
        this.dismissLabel = "Tolak";
        this.readMoreLabel = "Baca lebih lanjut";
        this.blockContactConfirmMessage = "Adakah anda pasti bahawa anda ingin menyekat kenalan ini?";
        // The ellipses here are three periods, not a single ellipsis character.
        this.privateNumberEllipsisLabel = "Nombor persendirian...";
        this.searchingEllipsisLabel = "Mencari...";
        // noAnswerShortLabel, noAnswerLabel and noAnswerSettingLabel all hold "Tiada jawapan".
        this.noAnswerShortLabel = "Tiada jawapan";
        this.saveButtonLabel = "Simpan";
        // ##1 is two # characters followed by 1, a different token from ###.
        this.missedCallShortLabel = "Panggilan tidak dijawab di: ##1";
        this.contactSavedLabel = "Kenalan disimpan";
        this.sendLabel = "Hantar";
        this.writeReviewOptionalLabel = "Tuliskan ulasan (pilihan)";
        this.writeReviewLabel = "Tuliskan ulasan";
        this.rateCompanyLabel = "Nilaikan syarikat ini";
        // missedCallLabel, unansweredCallLabel and missedCallSettingLabel share the same text.
        this.missedCallLabel = "Panggilan tidak dijawab";
        this.completedCallLabel = "Panggilan selesai";
        this.noAnswerLabel = "Tiada jawapan";
        this.identifyCallersDescription = "Kenal pasti pemanggil - walaupun pemanggil yang tiada dalam senarai kenalan anda.";
        this.versionLabel = "Versi";
        // %s is a java.util.Formatter conversion, so String.format with one argument fills it. Any
        // literal percent sign added to this text would have to be written %%.
        this.welcomeMessage = "Selamat datang ke %s";
        this.blockLabel = "Sekat";
        this.helpOthersIdentifyMessage = "Bantu orang lain mengenal pasti nombor ini";
        this.thanksForHelpingLabel = "Terima kasih kerana membantu!";
        this.submitLabel = "Serah";
        this.goToAppLabel = "Pergi ke aplikasi";
        this.okayLabel = "Okey";
        this.overlayPermissionLabel = "Kebenaran Bertindih";
        this.neverAskAgainLabel = "Jangan sekali-kali bertanya lagi";
        this.callBlockingLabel = "Sekatan Panggilan";
        this.manageBlockedNumbersLabel = "Uruskan nombor yang disekat";
        this.callLogTitleLabel = "Log panggilan";
        this.whatToBlockLabel = "Apa mahu disekat";
        this.howToBlockLabel = "Cara sekat";
        this.myBlockedNumbersLabel = "Nombor yang saya sekat";
        this.hiddenNumbersLabel = "Nombor tersembunyi";
        this.internationalNumbersLabel = "Nombor antarabangsa";
        this.addManuallyLabel = "Tambah secara manual";
        this.unknownNumberCallersLabel = "Pemanggil yang menunjukkan nombor mereka sebagai tidak diketahui";
        this.prefixMismatchCallersLabel = "Pemanggil dengan awalan negara yang berbeza daripada nombor anda sendiri";
        this.myListLabel = "Senarai saya";
        this.myContactsLabel = "Kenalan saya";
        // deleteDataTitle uses "Padamkan", while deleteDataSettingLabel below uses "Padam"; the
        // two fields are otherwise the same text.
        this.deleteDataTitle = "Padamkan data & kandungan anda";
        this.deleteDataConfirmMessage = "Adakah anda pasti? Sekiranya anda meneruskan, semua data & kandungan akan dipadamkan. Kami tidak akan dapat menyediakan perkhidmatan kepada anda lagi, untuk terus menggunakan aplikasi ini anda perlu memilih masuk semula.";
        this.blockPrefixLabel = "Sekat awalan";
        this.blockPrefixPromptLabel = "Sekat nombor yang bermula dengan:";
        this.enterPrefixLabel = "Masukkan awalan";
        this.filterCountryLabel = "Tapis negara atau nombor";
        this.blockNumberLabel = "Sekat nombor";
        this.enterNumberLabel = "Masukkan nombor";
        this.pleaseWaitLabel = "Sila tunggu...";
        this.prefixLabel = "Awalan";
        this.manualLabel = "Manual";
        this.contactLabel = "Kenalan";
        // The only button label written fully in capitals.
        this.deleteButtonLabel = "BUANG";
        this.callInfoNonContactDescription = "Maklumat panggilan selepas panggilan daripada nombor yang tidak ada dalam senarai kenalan dengan beberapa pilihan untuk menguruskan maklumat pemanggil";
        this.adPersonalizationTitle = "Iklan peribadi";
        // The \n splits the message into two lines; hideCallInfoConfirmMessage below does the
        // same.
        this.callInfoFeatureMessage = "Ciri hebat ini akan menunjukkan anda maklumat pemanggil yang tidak berada dalam senarai kenalan anda. Anda juga ada banyak pilihan untuk dengan mudah mengurusan maklumat senarai kenalan.\nMembuang ciri hebat ini akan menghalang anda daripada melihat maklumat yang berguna ini.";
        // proceedLabel, proceedButtonLabel and continueLabel all hold "Teruskan".
        this.proceedButtonLabel = "Teruskan";
        this.keepItLabel = "Simpan";
        this.hideCallInfoConfirmMessage = "Adakah anda pasti?\n Anda tidak dapat melihat sebarang maklumat panggilan.";
        this.callInfoBenefitMessage = "Ciri hebat ini memberi anda maklumat tentang pemanggil dan membantu anda mengelakkan pemanggil spam";
        this.settingsLabel = "Tetapan";
        this.alwaysShowCallInfoLabel = "Sentiasa tunjukkan maklumat panggilan";
        this.callInfoSettingsLabel = "Tetapan maklumat panggilan";
        this.missedCallSettingLabel = "Panggilan tidak dijawab";
        this.missedCallInfoDescription = "Maklumat panggilan selepas panggilan tidak dijawab dengan beberapa pilihan untuk menguruskan maklumat pemanggil.";
        this.completedCallSettingLabel = "Panggilan tamat";
        this.completedCallInfoDescription = "Maklumat panggilan selepas panggilan tamat dengan beberapa pilihan untuk menguruskan maklumat pemanggil.";
        this.noAnswerSettingLabel = "Tiada jawapan";
        this.noAnswerInfoDescription = "Maklumat panggilan selepas panggilan tiada jawapan dengan beberapa pilihan untuk menguruskan maklumat pemanggil.";
        this.unknownCallerLabel = "Panggilan tidak dikenali";
        this.extrasLabel = "Tambahan";
        this.showCallInfoForContactsLabel = "Tunjukkan maklumat panggilan untuk senarai kenalan";
        this.showRemindersNotificationsLabel = "Tunjukkan peringatan di notifikasi";
        this.otherLabel = "Lain-lain";
        this.deleteDataSettingLabel = "Padam data & kandungan anda";
        this.customizeAdPersonalizationPrompt = "Sesuaikan iklan peribadi?";
        this.customizeAdPrefsMessage = "Jika meneruskan anda boleh menyesuaikan pilihan anda untuk iklan peribadi.";
        this.cancelSettingLabel = "Batal";
        this.continueLabel = "Teruskan";
        this.aboutLabel = "Tentang";
        this.readTermsLabel = "Baca terma penggunaan dan dasar privasi";
        this.licensesSettingLabel = "Lesen";
        this.reportIssuesLabel = "Isu laporan";
        this.emailIssueLabel = "Isu e-mel";
        this.emailGuidanceMessage = "Bagi meneruskan anda akan dibawa ke mel anda, di mana data fail akan dilampirkan.";
        this.crashDataFileMessage = "Fail ini mengandungi data rosak yang berkaitan dengan isu dalam aplikasi anda. Data yang dikumpulkan hanya digunakan untuk memaklumkan tentang kerosakkan aplikasi anda agar pembangun aplikasi dapat menganalisis sebab ralat dan memperbaikinya dalam kemas kini akan datang. Fail ini tidak dengan cara apa sekalipun mengenalpasti pengguna atau mengumpulkan maklumat peribadi dan hanya akan digunakan untuk menyelesaikan isu yang dilaporkan.";
        this.crashDataConsentMessage = "Jika meneruskan anda pasti yang anda bersetuju untuk perkhidmatan ini mempunyai hak tidak terkawal untuk mengumpul laporan data rosak bagi tujuan seperti yang dinyatakan di atas.";
        this.noTitleLabel = "Tiada tajuk";
        this.todayLabel = "Hari ini";
        this.tomorrowLabel = "Esok";
        this.messagesLabel = "Pesanan";
        this.sendMailLabel = "Hantar Mel";
        this.calendarLabel = "Kalendar";
        this.webLabel = "Web";
        // From here to the end, the texts are in English, not Malay.
        this.termsUpdateMessage = "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions";
        this.featureUpdateMessage = "Dear valued user. The app has recently been updated, with some added features like news and weather cards on this after-call screen.";
        this.appUpdatedTitle = "App Updated";
        this.yesAcceptLabel = "Yes - Accept";
        this.readMoreUpperLabel = "Read More";
    }
}
