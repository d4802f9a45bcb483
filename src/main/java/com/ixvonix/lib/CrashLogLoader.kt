package com.ixvonix.lib

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The crash list's loading job, run in the screen's lifecycle scope: reads the stored crash logs
 * (files in the app's "crash_logs" folder, newest first) off the main thread and hands their text
 * to the adapter.
 */
class CrashLogLoader(
    private val adapter: CrashLogAdapter,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private suspend fun load() {
        val logs = withContext(Dispatchers.IO) { readLogs(File(context.filesDir, DIRECTORY)) }
        adapter.setLogs(logs)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { load() }
        val result = block.startCoroutineUninterceptedOrReturn(continuation)
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }

    companion object {
        const val DIRECTORY = "crash_logs"

        /** The text of each log file in directory, newest first; none when the folder is absent. */
        @JvmStatic
        fun readLogs(directory: File): List<String> =
            (directory.listFiles() ?: emptyArray())
                .filter { it.isFile }
                .sortedByDescending { it.lastModified() }
                .map { it.readText() }
    }
}
