package com.norsalix.art.model

import com.google.gson.Gson
import com.ixvonix.lib.PrefsUtils

/**
 * Keeps an event's progress as one JSON string in the app's preferences, as ScratchcardInfo does
 * for the scratchcard event. Unreadable or missing data gives a fresh progress object.
 */
internal object EventSaveStore {
    private val gson = Gson()

    fun <T> load(key: String, type: Class<T>, fresh: () -> T): T =
        try {
            PrefsUtils.getString(key, null)?.let { gson.fromJson(it, type) } ?: fresh()
        } catch (e: Exception) {
            fresh()
        }

    fun save(key: String, value: Any) {
        PrefsUtils.putString(key, gson.toJson(value))
    }

    fun nowSeconds(): Long = System.currentTimeMillis() / 1000
}
