package com.ixvonix.lib

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Loads, off the main thread, what a list marks on its cards besides the tasks themselves: the ids
 * the user collected (kept in "misc_prefs" under [PREF_COLLECTED_IDS]) and the daily tags by task
 * id (none are kept on the device, so the result has none). The callback hears it on the main
 * thread.
 */
object TaskInfoLoader {
    const val PREF_COLLECTED_IDS = "prefCollectedTaskIds"

    private val READS = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun load(context: Context, callback: CollectDataLoader.LoadCallback<SyncResult>) {
        val appContext = context.applicationContext
        READS.execute {
            try {
                val ids: Set<String> = PrefUtils.getStringSet(appContext, PREF_COLLECTED_IDS)
                val result = SyncResult(collectedIds = ids)
                main.post { callback.onSuccess(result) }
            } catch (e: Exception) {
                main.post { callback.onError(e) }
            }
        }
    }
}
