package com.ixvonix.lib;

/**
 * The plan card a subscription screen has selected. The store screens branch on the ordinal:
 * 3 and 5 are monthly cards, 4, 6, 7, 8 and 10 yearly ones. sku is the product a plan buys, where
 * the store screens name it (null for the cards that buy nothing or whose product they do not name).
 */
public enum SubscriptionPlan {
    WEEKLY("4.99usd_week"),
    WEEKLY_DISCOUNT(null),
    NORMAL(null),
    MONTHLY("12.99usd_month"),
    YEARLY("89.99usd_year"),
    MONTHLY_DISCOUNT(null),
    YEARLY_DISCOUNT("59.99usd_year_discount"),
    YEARLY_DISCOUNT_TEST(null),
    YEARLY_XMAS_DISCOUNT("39.99usd_year_xmas"),
    NORMAL_COLLAGE(null),
    YEARLY_XMAS_DISCOUNT_3999("39.99usd_year_xmas");

    public final String sku;

    SubscriptionPlan(String sku) {
        this.sku = sku;
    }
}
