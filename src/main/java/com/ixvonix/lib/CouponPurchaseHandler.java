package com.ixvonix.lib;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Buys the discounted VIP subscription a coupon offers: {@link #activity} runs the billing flow,
 * {@link #fragment} (the coupon list's screen) owns the view lifecycle the purchase result is
 * watched on.
 */
public final class CouponPurchaseHandler {
    public final FragmentActivity activity;
    public final Fragment fragment;

    public CouponPurchaseHandler(FragmentActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
}
