package com.ixvonix.lib

/*
 * Which promotion the store screens run, by build flavour; the plain build runs none of them.
 */

/** The discount promotion (yearly plan at the discount price). */
fun isDiscountPromotion(): Boolean = AppFlavor.flavor == "discountPromotion"

/** The push-ads A/B test build, whose discount test the store can switch on. */
fun isPushAdsABTest(): Boolean = AppFlavor.flavor == "pushAdsTest"

/** Plan cards show weekly rates next to the plan prices. */
fun isWeeklyPriceDisplay(): Boolean = AppFlavor.flavor == "weeklyPrice"
