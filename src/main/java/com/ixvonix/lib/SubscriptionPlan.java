package com.ixvonix.lib;

/**
 * The plan card a subscription screen has selected, with the store product id it buys. The store screens branch on
 * the ordinal: 3 and 5 are monthly cards, 4, 6, 7, 8 and 10 yearly ones. Only the ids the code names are known; a
 * plan without its own id buys the plain plan of its period.
 */
public enum SubscriptionPlan {
    WEEKLY("4.99usd_week"),
    WEEKLY_DISCOUNT("4.99usd_week"),
    NORMAL("4.99usd_week"),
    MONTHLY("12.99usd_month"),
    YEARLY("89.99usd_year"),
    MONTHLY_DISCOUNT("12.99usd_month"),
    YEARLY_DISCOUNT("59.99usd_year_discount"),
    YEARLY_DISCOUNT_TEST("59.99usd_year_discount"),
    YEARLY_XMAS_DISCOUNT("39.99usd_year_xmas"),
    NORMAL_COLLAGE("4.99usd_week"),
    YEARLY_XMAS_DISCOUNT_3999("39.99usd_year_xmas");

    public final String sku;

    SubscriptionPlan(String sku) {
        this.sku = sku;
    }
}
