/*
 * Loads the given items from the database on the IO dispatcher, and the caller suspends until
 * loading finishes.
 */
package com.ixvonix.lib

import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadCoroutine(private val name: String, private val items: ArrayList<*>) {
    suspend fun load() {
        // Any exception is swallowed, so load always returns normally.
        try {
            withContext(Dispatchers.IO) {
                DownloadCoroutine.loadFromDB(InestimableBrain.appContext(), items)
            }
        } catch (ignored: Exception) {
        }
    }
}
