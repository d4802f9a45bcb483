package com.ixvonix.lib;

/** A subscription plan a store screen offers, with the product id that buys it. */
public enum SubscriptionPlan {
    WEEKLY("4.99usd_week"),
    MONTHLY("12.99usd_month"),
    YEARLY("89.99usd_year"),
    YEARLY_DISCOUNT("59.99usd_year_discount");

    public final String sku;

    SubscriptionPlan(String sku) {
        this.sku = sku;
    }
}
