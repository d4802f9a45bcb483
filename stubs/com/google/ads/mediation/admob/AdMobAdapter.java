// Stand-in for the Google Mobile Ads AdMob adapter class (com.google.ads.mediation.admob.AdMobAdapter), named as the key of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
