// Stand-in for Google Mobile Ads (play-services-ads, not served on Maven Central): an ad service, not rebuilt.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
