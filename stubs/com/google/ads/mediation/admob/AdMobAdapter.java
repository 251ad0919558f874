// Stand-in for the AdMob mediation adapter of Google Mobile Ads, which Maven Central does not serve: only its
// class is used, as the key of a request's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
