package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * The weekly plan offered by the check-in reward: taking the offer posts the plan's product to
 * {@link #request}, which the screen with the store connection observes to run the purchase.
 */
public final class WeeklyPurchase {
    public static final String SKU = "4.99usd_week";
    public static final String TYPE = "subs";

    /** The product whose purchase is asked for; null while none is. */
    public static final MutableLiveData<String> request = new MutableLiveData<>();

    public static final Companion Companion = new Companion();

    private WeeklyPurchase() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Asks for the weekly plan's purchase. */
        public void startPurchase() {
            request.postValue(SKU);
        }
    }

    /** Reports that the user chose to buy sku. */
    public static void logPurchase(String sku) {
        EventTracker.log(BundleUtils.bundleOf("sku", sku), "WeeklyPurchase_onClick");
    }
}
