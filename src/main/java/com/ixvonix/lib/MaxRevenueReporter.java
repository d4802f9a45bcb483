/*
 * Gives a revenue listener that logs each paid impression's ad unit id and revenue in USD under
 * the tag MaxRevenue.
 */
package com.ixvonix.lib;

import android.util.Log;

import com.applovin.mediation.MaxAdRevenueListener;

/** Reports what a MAX banner impression earned. */
public final class MaxRevenueReporter {
    private MaxRevenueReporter() {
    }

    public static MaxAdRevenueListener listener() {
        return ad -> Log.d("MaxRevenue", "Ad(" + ad.getAdUnitId() + ") paid " + ad.getRevenue() + " USD");
    }
}
