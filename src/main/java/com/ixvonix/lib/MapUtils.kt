package com.ixvonix.lib

/** Map helpers. */
object MapUtils {
    /** A copy of the map's entries, safe to walk while the map changes. */
    @JvmStatic
    fun <K, V> toEntryList(map: Map<K, V>): List<Map.Entry<K, V>> = ArrayList(map.entries)

    /** A copy of the map's entries as [Entry] pairs, safe to walk while the map changes. */
    @JvmStatic
    fun toIterable(map: Map<*, *>): List<Entry> = map.entries.map { Entry(it.key, it.value) }
}
