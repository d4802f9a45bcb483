package com.ixvonix.lib

/** The store's product ids that differ between builds and tests. */
class ProductSkus {
    companion object {
        @JvmStatic
        fun getRemoveAdsSku(): String = "6.99_remove_ads"

        @JvmStatic
        fun getUnlimitedHintsSku(): String = "29.99usd_unlimitedhints"

        /** The discounted yearly plan the promotion sells. */
        @JvmStatic
        fun getYearlyPromotionSku(): String = "59.99usd_year_discount"
    }
}

/** The same product ids under the names the store screen uses. */
object IapProducts {
    fun getUnlimitedHintsProductId(): String = ProductSkus.getUnlimitedHintsSku()

    fun getRemoveAdsProductId(): String = ProductSkus.getRemoveAdsSku()
}
