package ads.engine;

/** Which network or in-house slot an ad error came from. */
public enum AdError2 {
    /**
     * Passed with every load or show error so that the failing source is known.
     */
    ADS_ADMOB, ADS_FACEBOOK, ADS_APPLOVIN, ADS_APPNEXT, ADS_UNITY, ADS_STARTAPP, ADS_INMOBI, ADS_VUNGLE,
    ADS_INHOUSE, FULL_ADS_INHOUSE
}
