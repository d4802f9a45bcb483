package com.renlarix.sdk.internal

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Runs a task once every [intervalMillis] after [start] (at once first when [runImmediately]);
 * [reset] stops the schedule. With run-in-background off the runner also pauses while the
 * application's process is not in the foreground: the run due then waits for [start].
 */
class IntervalTaskRunner(
    val context: Context,
    val intervalMillis: Long,
    val runImmediately: Boolean,
    val listener: Listener
) {
    fun interface Listener {
        fun onTaskRun()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var runInBackground = true
    var isRunning = false
        private set

    private val task = object : Runnable {
        override fun run() {
            if (!runInBackground && !isAppInForeground()) {
                isRunning = false
                return
            }
            listener.onTaskRun()
            if (isRunning) {
                handler.postDelayed(this, intervalMillis)
            }
        }
    }

    fun setRunInBackground(value: Boolean) {
        runInBackground = value
    }

    fun start() {
        handler.removeCallbacks(task)
        isRunning = true
        if (runImmediately) handler.post(task) else handler.postDelayed(task, intervalMillis)
    }

    fun reset() {
        isRunning = false
        handler.removeCallbacks(task)
    }

    private fun isAppInForeground(): Boolean {
        val info = android.app.ActivityManager.RunningAppProcessInfo()
        android.app.ActivityManager.getMyMemoryState(info)
        return info.importance <= android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }
}
