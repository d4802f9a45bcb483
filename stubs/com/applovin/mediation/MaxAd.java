// Stand-in for an AppLovin MAX loaded ad (com.applovin.mediation.MaxAd).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    /** What the impression earned, in USD. */
    double getRevenue();
}
