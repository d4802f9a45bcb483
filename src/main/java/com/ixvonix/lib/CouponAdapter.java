package com.ixvonix.lib;

/** The VIP coupons list; a tapped coupon is bought through {@link #purchaseHandler}. */
public final class CouponAdapter {
    public CouponPurchaseHandler purchaseHandler;
}
