package com.norsalix.art.model

/** The VIP coupons the user holds; a coupon leaves the list once used. */
class VipCouponList {
    companion object {
        val vipCouponList: MutableList<VipCoupon> = ArrayList()
    }
}
