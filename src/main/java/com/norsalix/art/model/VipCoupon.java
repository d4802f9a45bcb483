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
}
