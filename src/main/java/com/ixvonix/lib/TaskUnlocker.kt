package com.ixvonix.lib

import android.os.Bundle
import com.norsalix.art.database.entity.UnlockTaskInfo
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Records a task as unlocked in the app's unlock table (the lists read it to drop the lock) and
 * logs how it was unlocked ("ad", "diamond", ...). A second unlock of the same task changes nothing.
 */
object TaskUnlocker {
    private val WRITER = Executors.newSingleThreadExecutor()

    /** Unlocks on the calling thread; for a background job. */
    @JvmStatic
    fun unlockCall(taskId: String, method: String): Callable<Unit> = Callable {
        AppDatabaseHolder.INSTANCE.database.unlockTaskDao().insert(UnlockTaskInfo(taskId))
        Analytics.logEventWithParams(Bundle().apply {
            putString("cardName", taskId)
            putString("type", method)
        }, "UnlockPic_onUnlocked")
    }

    /** Unlocks off the main thread. */
    @JvmStatic
    fun unlock(taskId: String, method: String) {
        WRITER.execute { unlockCall(taskId, method).call() }
    }
}
