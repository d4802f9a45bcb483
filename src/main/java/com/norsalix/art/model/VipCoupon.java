package com.norsalix.art.model;

/**
 * A VIP coupon the user holds.
 */
public class VipCoupon {
    /** When the coupon was granted (epoch ms). */
    public long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    /** Which subscription the coupon buys at a discount: 0 yearly, 1 monthly, 2 weekly. */
    public int couponType;

    public int getCouponType() {
        return couponType;
    }
}
