package com.ixvonix.lib

/** A product to buy: its id, its type ("inapp" or "subs") and what the store knows of it. */
data class SkuItem(val sku: String, val type: String, val product: MerchandiseStore.Merchandise)
