package com.ixvonix.lib

import com.android.billingclient.api.ProductDetails

/**
 * The products the store has described to the app (their details as fetched), by id. A product
 * the store never described is not found.
 */
object MerchandiseStore {
    private val products = HashMap<String, ProductDetails>()

    /** A product as the store describes it; available while the store offers it for sale. */
    class Merchandise(val sku: String, val details: ProductDetails) {
        val isAvailable: Boolean
            get() = details.oneTimePurchaseOfferDetails != null || !details.subscriptionOfferDetails.isNullOrEmpty()

        override fun toString(): String = "Merchandise(sku=$sku, title=${details.title})"
    }

    /** Takes the details the store sent (BillingViewModel.skuDetails). */
    @JvmStatic
    fun update(details: Map<String, ProductDetails>) = synchronized(products) {
        products.putAll(details)
    }

    @JvmStatic
    fun find(sku: String): Merchandise? = synchronized(products) {
        products[sku]?.let { Merchandise(sku, it) }
    }
}
