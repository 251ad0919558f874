package app.callinfo;

/**
 * Malay text for every field of the shared string bundle; each assignment fills one slot the base
 * class declares. Several slots hold the same word ("Batal", "Simpan", "Teruskan", "Tiada
 * jawapan") because each screen reads its own field, so one screen's text can change without
 * touching another.
 */
public class UiStrings extends LocalizedStringsProvider.StringBundle {
    public UiStrings() {
        // Notices are plain sentences with no placeholder, so they can be shown as they are.
        this.priorityUsedNotice = "Kami telah menggunakan keutamaan aplikasi anda untuk memberikan prestasi yang lebih baik";
        this.twoCallInfoAppsNotice = "Anda mempunyai dua aplikasi yang menjalankan maklumat panggilan. Aplikasi yang satu lagi mempunyai keutamaan";
        this.settingsUpdatedNotice = "Tetapan telah dikemas kini bagi memberi anda prestasi yang lebih baik";
        this.eulaRequiredNotice = "Tetapan ini memerlukan persetujuan EULA";
        this.permissionMissingTitle = "Ketiadaan Kebenaran";
        this.leaveButton = "Tinggalkan";
        this.cancelButton = "Batal";
        // The ### pairs mark the two spans that get special handling, in this order: privacy
        // policy first, licence agreement second. Keep exactly four markers and that order when
        // editing, or the spans will not line up.
        this.privacyEulaAcceptText = "Sila terima ###Dasar Privasi### dan ###Perjanjian Lesen Pengguna Akhir### kami";
        // Labels ending in a colon are followed by a time or a duration placed after them.
        this.callStartedLabel = "Panggilan Bermula:";
        this.callDurationLabel = "Tempoh Panggilan:";
        this.sorryCannotTalkMessage = "Maaf, saya tidak boleh bercakap sekarang";
        this.canICallLaterMessage = "Bolehkah saya menelefon anda kemudian?";
        this.onMyWayMessage = "Saya sedang dalam perjalanan";
        this.writePersonalMessage = "Tulis pesanan peribadi";
        this.remindMeAboutText = "Ingatkan saya tentang...";
        this.messageSentLabel = "Mesej dihantar";
        this.findNumberLabel = "Cari Nombor";
        this.latestLabel = "Terbaru";
        this.createNewReminder = "Cipta Peringatan Baharu";
        this.saveLabel = "Simpan";
        this.todayQuoteLabel = "Petikan hari ini";
        this.durationLabel = "Tempoh";
        this.privateNumberLabel = "Nombor persendirian";
        this.callEndedLabel = "Panggilan Tamat:";
        this.incomingCallLabel = "Panggilan masuk";
        this.yourLocationLabel = "Lokasi anda";
        this.adPersonalizationLabel = "Pemperibadian iklan";
        this.settingsCallTitle = "Tetapan - Panggilan";
        this.thisCallLabel = "Panggilan ini";
        this.acceptLabel = "Saya terima";
        // "app_name" stays untranslated as a token for the app's name to be put in; do not
        // translate or reword it.
        this.appUpdatedEulaMessage = "app_name telah dikemas kini – sila terima Dasar Privasi dan EULA yang dikemas kini.";
        this.realtimeCallInfoTitle = "Maklumat panggilan masa nyata";
        // This string repeats "hanya boleh aktif"; the text is kept exactly as it is.
        this.afterCallRequirementMessage = "Sesudahpanggilan hanya boleh aktif hanya boleh aktif dengan sekurang-kurangnya satu ciri sesudahpanggilan lain diaktifkan.";
        this.enablePermissionsMessage = "Untuk mendayakan fungsi sesudahpanggilan, semua kebenaran mesti diberikan. Adakah anda mahu mengubah tetapan kebenaran?";
        this.overlayPermissionMessage = "Untuk dapat menggunakan ciri sesudahpanggilan, kami perlu meminta keizinan bertindih. Selepas mendayakan keizinan, sila tekan kembali";
        this.afterCallFreeLabel = "Sesudahpanggilan percuma";
        // The four "last step" messages differ only in the quoted setting name. That name has to
        // match the wording on the device's own settings screen, so it is kept in quotes and
        // escaped.
        this.lastStepAutoStartMessage = "Satu perkara terakhir! Sila tatal ke bawah ke aplikasi ini dan dayakan \"Mula auto\" dalam tetapan, untuk aplikasi berfungsi dengan sempurna.";
        this.lastStepAppStartMessage = "Satu perkara terakhir! Sila tatal ke bawah ke aplikasi ini dan dayakan \"Aplikasi permulaan\" dalam tetapan, untuk aplikasi berfungsi dengan sempurna.";
        this.lastStepAutoLaunchMessage = "Satu perkara terakhir! Sila tatal ke bawah ke aplikasi ini dan dayakan \"Pelancaran auto\" dalam tetapan, untuk aplikasi berfungsi dengan sempurna.";
        this.lastStepProtectedAppsMessage = "Satu perkara terakhir! Sila tambah aplikasi ini ke \"Aplikasi yang dilindungi\" dalam tetapan, untuk aplikasi berfungsi dengan sempurna.";
        // #APP_NAME, here and in the setup and spam messages below, is a token for the app's name;
        // keep its spelling and case exactly.
        this.getFullBenefitTitle = "Dapatkan manfaat penuh #APP_NAME";
        this.completeSetupSpamMessage = "Dengan melengkapkan penyediaan, #APP_NAME boleh mengenal pasti panggilan dan membantu melindungi anda daripada spam telefon.";
        this.incompleteSetupMessage = "Jika anda tidak melengkapkan penyediaan, #APP_NAME tidak boleh membantu anda mengenal pasti pemanggil spam.";
        this.completeSetupLabel = "Penyediaan Lengkap";
        this.incompleteSetupAppMessage = "#APP_NAME tidak boleh mengenal pasti dan membantu melindungi anda daripada pemanggil spam jika anda tidak melengkapkan penyediaan aplikasi.";
        this.enableLabel2 = "Aktifkan";
        this.incompleteSettingsMessage = "#APP_NAME tidak boleh mengenal pasti dan membantu melindungi anda daripada pemanggil spam jika anda tidak mendayakan tetapan.";
        this.enableSettingsSpamMessage = "Dengan mendayakan tetapan, #APP_NAME boleh mengenal pasti panggilan dan membantu melindungi anda daripada spam telefon.";
        this.disabledSettingsMessage = "Jika anda tidak mendayakan tetapan, #APP_NAME tidak boleh membantu anda mengenal pasti pemanggil spam.";
        this.callLogPermissionMessage = "Dengan membenarkan keizinan ini aplikasi akan mempunyai akses kepada Log Panggilan telefon anda untuk mengenal pasti nombor.";
        this.callLogLabel = "Log Panggilan";
        this.continueLabel2 = "Teruskan";
        this.goodMorningLabel = "Selamat pagi";
        this.goodAfternoonLabel = "Selamat tengah hari";
        this.goodEveningLabel = "Selamat petang";
        this.addCallerToContactsText = "Tambah pemanggil pada kenalan anda";
        // XX:XX and YY:YY are separate tokens for sunrise and sunset times, so each must keep its
        // own form.
        this.sunriseSunsetMessage = "Hari ini, matahari terbit pukul XX:XX dan terbenam pukul YY:YY";
        this.summaryLabel = "Ringkasan";
        this.lastCallLabel = "Panggilan terakhir";
        this.editContactLabel = "Edit kenalan";
        this.alternativeBusinessLabel = "Perniagaan alternatif";
        this.licensesLabel = "Lesen-lesen";
        // "xxx" is a token for the caller or number. The trailing colon and space leave room for
        // the count added after the text, so keep that trailing space.
        this.callsTodayCountLabel = "Jumlah panggilan dengan xxx hari ini: ";
        this.callsWeekCountLabel = "Jumlah panggilan dengan xxx minggu ini: ";
        this.callsMonthCountLabel = "Jumlah panggilan dengan xxx bulan ini: ";
        this.minutesTodayLabel = "Minit dipanggil menggunakan xxx hari ini: ";
        this.minutesWeekLabel = "Minit dipanggil menggunakan xxx minggu ini: ";
        this.minutesMonthLabel = "Minit dipanggil menggunakan xxx bulan ini: ";
        this.minutesTotalLabel = "Minit dipanggil menggunakan xxx secara keseluruhan: ";
        this.spamCallerUpperLabel = "Pemanggil SPAM";
        this.spamCallerLabel = "Pemanggil spam";
        this.searchResultLabel = "Hasil carian";
        this.unknownContactLabel = "Kenalan tidak diketahui";
        this.setReminderLabel = "Tetapkan peringatan";
        this.removeAdsLabel = "Hapuskan iklan";
        this.searchGoogleLabel = "Cari di Google";
        this.warnFriendsLabel = "Beri amaran kepada rakan-rakan anda";
        this.missedCallLabel2 = "Panggilan tidak dijawab";
        this.alternativeLabel = "Alternatif";
        this.detailsLabel = "Butiran";
        this.identifyContactLabel = "Kenal pasti kenalan";
        this.enterNameLabel = "Masukkan nama";
        this.cancelDialogLabel = "Batal";
        // ### is the token for the name or number to call back.
        this.callBackLabel = "Panggil balik ###";
        this.avoidSpamCallsTitle = "Elak Panggilan Spam";
        // ### marks where the spam number goes. The text ends with a colon and space so a link can
        // be appended. \n\n puts a blank line before that last sentence.
        this.spamReportShareMessage = "Hai, saya hanya ingin memberitahu anda bahawa saya menerima panggilan spam daripada nombor ini: ###\n\nJika anda mahu menerima amaran spam, muat turun aplikasi ini dengan ID pemanggil: ";
        // This message also ends with a colon and space so a link can follow; no number token is
        // used here.
        this.shareContactMessage = "Hai, saya ingin berkongsi kenalan ini dengan anda. Klik pada lampiran untuk menyimpan kenalan.\n\nMuat turun CIA untuk mengenal pasti nombor yang tidak diketahui: ";
        this.resetLabel = "Buat Asal";
        this.numberBlockedLabel = "Nombor disekat";
        this.numberUnblockedLabel = "Nombor dinyahsekat";
        this.chooseTimeLabel = "Pilih masa";
        this.fiveMinutesLabel = "5 minit";
        this.thirtyMinutesLabel = "30 minit";
        this.oneHourLabel = "1 jam";
        this.customTimeLabel = "Masa tersuai";
        this.cannotTalkTextMessage = "Tidak boleh bercakap sekarang, saya akan menelefon awak kemudian";
        this.cannotTalkSmsMessage = "Tidak boleh bercakap sekarang, hantar teks kepada saya";
        this.onTheWayEllipsisLabel = "Dalam perjalanan...";
        this.customMessageLabel = "Mesej tersuai";
        this.smsLabel = "SMS";
        this.declineLabel = "Tolak";
        this.readMoreLabel = "Baca lebih lanjut";
        this.confirmBlockContactMessage = "Adakah anda pasti bahawa anda ingin menyekat kenalan ini?";
        this.privateNumberEllipsis = "Nombor persendirian...";
        this.searchingLabel2 = "Mencari...";
        this.noAnswerLabel2 = "Tiada jawapan";
        this.saveActionLabel = "Simpan";
        // ##1 is a single token for the missed-call time and differs from the ### form used
        // elsewhere.
        this.missedCallAtMessage = "Panggilan tidak dijawab di: ##1";
        this.contactSavedLabel = "Kenalan disimpan";
        this.sendLabel = "Hantar";
        this.writeReviewOptionalLabel = "Tuliskan ulasan (pilihan)";
        this.writeReviewLabel = "Tuliskan ulasan";
        this.rateCompanyLabel = "Nilaikan syarikat ini";
        this.unansweredCallLabel2 = "Panggilan tidak dijawab";
        this.callCompletedLabel = "Panggilan selesai";
        this.noAnswerShortLabel2 = "Tiada jawapan";
        this.identifyCallerAnyLabel = "Kenal pasti pemanggil - walaupun pemanggil yang tiada dalam senarai kenalan anda.";
        this.versionLabel = "Versi";
        // %s is a format placeholder, so this text must pass through String.format with exactly
        // one argument. A stray % added to it would make the format call throw.
        this.welcomeToFormatLabel = "Selamat datang ke %s";
        this.blockLabel = "Sekat";
        this.helpIdentifyNumberLabel = "Bantu orang lain mengenal pasti nombor ini";
        this.thanksForHelpingLabel = "Terima kasih kerana membantu!";
        this.submitLabel = "Serah";
        this.goToAppLabel = "Pergi ke aplikasi";
        this.okayLabel = "Okey";
        this.overlayPermissionTitle = "Kebenaran Bertindih";
        this.dontAskAgainLabel = "Jangan sekali-kali bertanya lagi";
        this.callBlockingTitle = "Sekatan Panggilan";
        this.manageBlockedNumbersLabel = "Uruskan nombor yang disekat";
        this.callLogTitle = "Log panggilan";
        this.whatToBlockLabel = "Apa mahu disekat";
        this.howToBlockLabel = "Cara sekat";
        this.numbersIBlockedLabel = "Nombor yang saya sekat";
        this.hiddenNumberLabel = "Nombor tersembunyi";
        this.internationalNumberLabel = "Nombor antarabangsa";
        this.addManuallyLabel = "Tambah secara manual";
        this.unknownNumberCallersDescription = "Pemanggil yang menunjukkan nombor mereka sebagai tidak diketahui";
        this.differentCountryCallersDescription = "Pemanggil dengan awalan negara yang berbeza daripada nombor anda sendiri";
        this.myListLabel = "Senarai saya";
        this.myContactsLabel = "Kenalan saya";
        this.deleteDataContentLabel = "Padamkan data & kandungan anda";
        this.deleteDataConfirmMessage = "Adakah anda pasti? Sekiranya anda meneruskan, semua data & kandungan akan dipadamkan. Kami tidak akan dapat menyediakan perkhidmatan kepada anda lagi, untuk terus menggunakan aplikasi ini anda perlu memilih masuk semula.";
        this.blockPrefixLabel = "Sekat awalan";
        this.blockNumbersStartingWithMessage = "Sekat nombor yang bermula dengan:";
        this.enterPrefixLabel = "Masukkan awalan";
        this.filterCountryOrNumberLabel = "Tapis negara atau nombor";
        this.blockNumberLabel = "Sekat nombor";
        this.enterNumberLabel = "Masukkan nombor";
        this.pleaseWaitLabel = "Sila tunggu...";
        this.prefixLabel = "Awalan";
        this.manualLabel = "Manual";
        this.contactsLabel = "Kenalan";
        // Upper case is part of the text itself, not styling, so keep the capitals.
        this.removeLabel = "BUANG";
        this.callInfoAfterCallDescription = "Maklumat panggilan selepas panggilan daripada nombor yang tidak ada dalam senarai kenalan dengan beberapa pilihan untuk menguruskan maklumat pemanggil";
        this.personalAdsTitle = "Iklan peribadi";
        // The \n splits the description into two paragraphs.
        this.personalAdsDescription = "Ciri hebat ini akan menunjukkan anda maklumat pemanggil yang tidak berada dalam senarai kenalan anda. Anda juga ada banyak pilihan untuk dengan mudah mengurusan maklumat senarai kenalan.\nMembuang ciri hebat ini akan menghalang anda daripada melihat maklumat yang berguna ini.";
        this.continueButtonText = "Teruskan";
        this.saveSettingsLabel = "Simpan";
        // "\n " starts a second line with a leading space, which stays as written.
        this.areYouSureNoCallInfoMessage = "Adakah anda pasti?\n Anda tidak dapat melihat sebarang maklumat panggilan.";
        this.callerInfoFeatureMessage = "Ciri hebat ini memberi anda maklumat tentang pemanggil dan membantu anda mengelakkan pemanggil spam";
        this.settingsLabel = "Tetapan";
        this.alwaysShowCallInfoLabel = "Sentiasa tunjukkan maklumat panggilan";
        this.callInfoSettingsTitle = "Tetapan maklumat panggilan";
        this.missedCallTitle = "Panggilan tidak dijawab";
        this.missedCallInfoDescription = "Maklumat panggilan selepas panggilan tidak dijawab dengan beberapa pilihan untuk menguruskan maklumat pemanggil.";
        this.callEndedTitle = "Panggilan tamat";
        this.callEndedInfoDescription = "Maklumat panggilan selepas panggilan tamat dengan beberapa pilihan untuk menguruskan maklumat pemanggil.";
        this.noAnswerTitle = "Tiada jawapan";
        this.noAnswerInfoDescription = "Maklumat panggilan selepas panggilan tiada jawapan dengan beberapa pilihan untuk menguruskan maklumat pemanggil.";
        this.unknownCallTitle = "Panggilan tidak dikenali";
        this.extrasLabel = "Tambahan";
        this.showCallInfoForContactsLabel = "Tunjukkan maklumat panggilan untuk senarai kenalan";
        this.showReminderInNotificationLabel = "Tunjukkan peringatan di notifikasi";
        this.othersLabel = "Lain-lain";
        this.deleteDataLabel = "Padam data & kandungan anda";
        this.personalizeAdsQuestion = "Sesuaikan iklan peribadi?";
        this.personalizeAdsDescription = "Jika meneruskan anda boleh menyesuaikan pilihan anda untuk iklan peribadi.";
        this.cancelAdsLabel = "Batal";
        this.continueAdsLabel = "Teruskan";
        this.aboutLabel = "Tentang";
        this.readTermsPrivacyLabel = "Baca terma penggunaan dan dasar privasi";
        this.licenseLabel = "Lesen";
        this.reportIssueLabel = "Isu laporan";
        this.emailIssueLabel = "Isu e-mel";
        this.emailRedirectMessage = "Bagi meneruskan anda akan dibawa ke mel anda, di mana data fail akan dilampirkan.";
        this.crashFileDescription = "Fail ini mengandungi data rosak yang berkaitan dengan isu dalam aplikasi anda. Data yang dikumpulkan hanya digunakan untuk memaklumkan tentang kerosakkan aplikasi anda agar pembangun aplikasi dapat menganalisis sebab ralat dan memperbaikinya dalam kemas kini akan datang. Fail ini tidak dengan cara apa sekalipun mengenalpasti pengguna atau mengumpulkan maklumat peribadi dan hanya akan digunakan untuk menyelesaikan isu yang dilaporkan.";
        this.emailConsentMessage = "Jika meneruskan anda pasti yang anda bersetuju untuk perkhidmatan ini mempunyai hak tidak terkawal untuk mengumpul laporan data rosak bagi tujuan seperti yang dinyatakan di atas.";
        this.noTitleLabel = "Tiada tajuk";
        this.todayLabel = "Hari ini";
        this.tomorrowLabel = "Esok";
        this.messagesLabel = "Pesanan";
        this.sendMailLabel = "Hantar Mel";
        this.calendarLabel = "Kalendar";
        this.webLabel = "Web";
        // The last five entries are English, not Malay, in this bundle too. Whatever reads them
        // shows them unchanged.
        this.updatedTermsEnglishMessage = "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions";
        this.updatedFeaturesEnglishMessage = "Dear valued user. The app has recently been updated, with some added features like news and weather cards on this after-call screen.";
        this.appUpdatedTitle = "App Updated";
        this.yesAcceptLabel = "Yes - Accept";
        this.readMoreButton = "Read More";
    }
}
