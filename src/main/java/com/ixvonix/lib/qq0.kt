package com.ixvonix.lib

/**
 * The shared empty list that list fields start from.
 */
object qq0 {
    @JvmField
    val n_3: List<Nothing> = emptyList()
}
