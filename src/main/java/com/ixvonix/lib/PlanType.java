package com.ixvonix.lib;

/**
 * The subscription card a store screen shows as selected. The yearly variants (plain, discount,
 * discount test) all buy the yearly plan; NORMAL and NORMAL_COLLAGE buy nothing.
 */
public enum PlanType {
    WEEKLY,
    MONTHLY,
    NORMAL,
    NORMAL_COLLAGE,
    YEARLY,
    YEARLY_DISCOUNT,
    YEARLY_DISCOUNT_TEST
}
