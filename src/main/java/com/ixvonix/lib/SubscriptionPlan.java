package com.ixvonix.lib;

/**
 * The subscription plans the store screens offer, each with its store product id. The stores
 * switch on the ordinal (monthly plans 3 and 5, yearly plans 4 and 6 to 8), so the order is
 * fixed.
 */
public enum SubscriptionPlan {
    WEEKLY("4.99usd_week"),
    WEEKLY_DISCOUNT("4.99usd_week_discount"),
    WEEKLY_DISCOUNT_LOW("1.99usd_week_discount"),
    MONTHLY("12.99usd_month"),
    YEARLY("89.99usd_year"),
    MONTHLY_DISCOUNT("9.99usd_month_discount"),
    YEARLY_DISCOUNT("59.99usd_year_discount"),
    YEARLY_XMAS("39.99usd_year_xmas"),
    YEARLY_DISCOUNT_LOW("8.99usd_year_discount"),
    MONTHLY_DISCOUNT_LOW("3.99usd_month_discount");

    public final String sku;

    SubscriptionPlan(String sku) {
        this.sku = sku;
    }
}
