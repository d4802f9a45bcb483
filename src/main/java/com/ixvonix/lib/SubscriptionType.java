package com.ixvonix.lib;

/** Which yearly offer a promotion screen makes: the plain discount, the Christmas discount, or the 39.99 Christmas plan. */
public enum SubscriptionType {
    YEARLY_DISCOUNT,
    YEARLY_XMAS_DISCOUNT,
    YEARLY_XMAS_DISCOUNT_3999
}
