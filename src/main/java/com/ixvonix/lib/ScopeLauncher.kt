package com.ixvonix.lib

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A screen's background scope: runs its loading jobs on the IO dispatcher until the screen is
 * destroyed. active tells whether the screen is in front.
 */
class ScopeLauncher {
    @JvmField
    var active = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Runs task in the scope; with no task, nothing runs. */
    fun launch(context: Context, task: (suspend CoroutineScope.() -> Unit)?) {
        if (task != null) {
            scope.launch(block = task)
        }
    }

    /** Cancels every running job; the scope takes no more. */
    fun cancel() {
        scope.cancel()
    }
}
