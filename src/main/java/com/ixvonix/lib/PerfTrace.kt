package com.ixvonix.lib

import android.os.SystemClock
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Times named stretches of work (a screen's creation, its time on screen) and logs how long each
 * took in a debuggable build.
 */
object PerfTrace {
    private val starts = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun begin(name: String) {
        starts[name] = SystemClock.elapsedRealtime()
    }

    /** Ends the stretch [name]; its length in milliseconds, or -1 when it was not begun. */
    @JvmStatic
    fun end(name: String): Long {
        val start = starts.remove(name) ?: return -1L
        val took = SystemClock.elapsedRealtime() - start
        if (DebugLogSwitch.isEnabled.invoke()) {
            Log.d("PerfTrace", "$name took $took ms")
        }
        return took
    }
}
