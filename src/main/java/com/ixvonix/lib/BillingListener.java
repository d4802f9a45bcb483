package com.ixvonix.lib;

/** Hears how a store screen's purchase of product sku ended. */
public interface BillingListener {
    void onPurchaseResult(String sku, boolean purchased);
}
