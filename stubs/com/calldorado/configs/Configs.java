// Stand-in for the Calldorado SDK core's configuration store (host program, not rebuilt). The core
// names its groups with obfuscated getters (a, c, h, j, k, l) and later with readable ones; both
// are kept, and a getter pair with one role reads the same value.
package com.calldorado.configs;

import com.calldorado.ui.settings.data_models.Setting;
import com.calldorado.ui.settings.data_models.SettingFlag;

import app.callinfo.Settings;

public class Configs {
    private final A a = new A();
    private final C c = new C();
    private final AdConfig h = new AdConfig();
    private final J j = new J();
    private final K k = new K();
    private final L l = new L();
    private final ClientConfig clientConfig = new ClientConfig();
    private final PrivacyConfig privacyConfig = new PrivacyConfig();
    private final DebugConfig debugConfig = new DebugConfig();
    private final AdSettings adSettings = new AdSettings();
    private final SettingsConfig settingsConfig = new SettingsConfig();
    private final SyncConfig syncConfig = new SyncConfig();

    public A a() { return a; }
    public C c() { return c; }
    public AdConfig h() { return h; }
    public AdConfig getAdConfig() { return h; }
    public J j() { return j; }
    public K k() { return k; }
    public L l() { return l; }
    public ClientConfig getClientConfig() { return clientConfig; }
    public PrivacyConfig getPrivacyConfig() { return privacyConfig; }
    public DebugConfig getDebugConfig() { return debugConfig; }
    public AdSettings getAdSettings() { return adSettings; }
    public SettingsConfig getSettingsConfig() { return settingsConfig; }
    public SyncConfig getSyncConfig() { return syncConfig; }

    /** Server side: consent flag, chosen language, server settings. */
    public class A {
        public boolean personalizedAdsConsent;
        public String language;
        public Setting serverSetting;
        public boolean f0() { return personalizedAdsConsent; }
        public String Y() { return language; }
        public void setLanguage(String language) { this.language = language; }
        public Setting s() { return serverSetting; }
    }

    /** Client side: spam/contact flags, client settings time id, search bypass. */
    public class C {
        public boolean showContactPhoto = true;
        public boolean bypassSearch;
        public boolean U() { return showContactPhoto; }
        public void n(int clientSettingsTimeId) { syncConfig.clientSettingsTimeId = clientSettingsTimeId; }
        public int k2() { return syncConfig.clientSettingsTimeId; }
        public int R0() { return syncConfig.serverSettingsTimeId; }
        public void T1(boolean bypass) { bypassSearch = bypass; }
    }

    /** Ad settings (h() and getAdConfig()). */
    public class AdConfig {
        public boolean eventReporting;
        public boolean npaStatSent;
        public boolean interstitialLoaded;
        public boolean canLoadAds = true;
        public int searchMode;
        public int queueSize;
        public int clickZone;
        public int adChoicesPlacement;
        public String adNetworkName;
        public int H() { return queueSize; }
        public boolean p() { return npaStatSent; }
        public void o(boolean loaded) { interstitialLoaded = loaded; }
        public void setInterstitialLoaded(boolean loaded) { interstitialLoaded = loaded; }
        public boolean Q() { return eventReporting; }
        public boolean isAdEventReportingEnabled() { return eventReporting; }
        public boolean isAdEventLoggingEnabled() { return eventReporting; }
        public boolean isAdEventTrackingEnabled() { return eventReporting; }
        public int m0() { return clickZone; }
        public int C() { return adChoicesPlacement; }
        public int u() { return searchMode; }
        public boolean canLoadAds() { return canLoadAds; }
        public void setAdNetworkName(String name) { adNetworkName = name; }
        public void refresh() { }
    }

    /** The user's call-screen settings as the client last set them. */
    public class J {
        public Setting clientSetting;
        public SettingFlag flag;
        public Setting q() { return clientSetting; }
        public void x(Setting setting, SettingFlag settingFlag) { clientSetting = setting; flag = settingFlag; }
    }

    /** Ad counters and the network logging switch. */
    public class K {
        public boolean networkLogging;
        private int loaded, failed, requested, shown;
        public boolean u() { return networkLogging; }
        public void d(int v) { loaded = v; }
        public int L() { return loaded; }
        public void w(int v) { failed = v; }
        public int t() { return failed; }
        public void g(int v) { requested = v; }
        public int f0() { return requested; }
        public void n(int v) { shown = v; }
        public int V() { return shown; }
    }

    /** In-call overlay (WIC) placement. */
    public class L {
        public boolean lastLocationFromWic;
        public boolean firstTimeWic = true;
        public int lastY;
        public boolean P() { return lastLocationFromWic; }
        public boolean E() { return firstTimeWic; }
        public int c() { return lastY; }
    }

    public class ClientConfig { public void refresh() { } }

    public class PrivacyConfig {
        public boolean dataSaleAllowed;
        public boolean isDataSaleAllowed() { return dataSaleAllowed; }
    }

    public class DebugConfig {
        public boolean networkDebug;
        public boolean isNetworkDebugEnabled() { return networkDebug; }
    }

    public class AdSettings {
        public String adProviderMatrixJson;
        public String getAdProviderMatrixJson() { return adProviderMatrixJson; }
    }

    public class SettingsConfig {
        public Settings settings;
        public Changelist changelist;
        public Settings getSettings() { return settings; }
        public Changelist getChangelist() { return changelist; }
    }

    public static class Changelist {
        public int id;
        public int getId() { return id; }
    }

    public class SyncConfig {
        public int serverSettingsTimeId, clientSettingsTimeId, serverChangelistId;
        public int getServerSettingsTimeId() { return serverSettingsTimeId; }
        public int getClientSettingsTimeId() { return clientSettingsTimeId; }
        public int getServerChangelistId() { return serverChangelistId; }
    }
}
