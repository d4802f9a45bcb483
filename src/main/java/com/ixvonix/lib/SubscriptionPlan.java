package com.ixvonix.lib;

/**
 * The plan card a subscription screen has selected. The store screens branch on the ordinal:
 * 3 and 5 are monthly cards, 4, 6, 7, 8 and 10 yearly ones.
 */
public enum SubscriptionPlan {
    WEEKLY,
    WEEKLY_DISCOUNT,
    NORMAL,
    MONTHLY,
    YEARLY,
    MONTHLY_DISCOUNT,
    YEARLY_DISCOUNT,
    YEARLY_DISCOUNT_TEST,
    YEARLY_XMAS_DISCOUNT,
    NORMAL_COLLAGE,
    YEARLY_XMAS_DISCOUNT_3999
}
