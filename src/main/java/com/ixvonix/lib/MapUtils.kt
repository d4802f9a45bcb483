package com.ixvonix.lib

/** Map helpers. */
object MapUtils {
    /** A copy of the map's entries, safe to walk while the map changes. */
    @JvmStatic
    fun <K, V> toEntryList(map: Map<K, V>): List<Map.Entry<K, V>> = ArrayList(map.entries)
}
