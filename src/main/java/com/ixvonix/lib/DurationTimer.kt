package com.ixvonix.lib

import android.os.SystemClock

/**
 * Adds up the time a screen is in front: runs between [start] and [stop], any number of times.
 * [state] is "none" before the first start, then "start" or "stop".
 */
class DurationTimer {
    @JvmField
    var state: String = "none"

    /** Time run so far, in milliseconds. */
    @JvmField
    var duration: Long = 0L

    /** When the running stretch began (elapsed realtime); 0 while none runs. */
    @JvmField
    var startTime: Long = 0L

    /** Starts a stretch; a running timer keeps its own start. */
    fun start() {
        if (state == "start") return
        startTime = SystemClock.elapsedRealtime()
        state = "start"
    }

    /** Ends the running stretch and adds it to [duration]; a stopped timer stays as it is. */
    fun stop() {
        if (state != "start") return
        duration += SystemClock.elapsedRealtime() - startTime
        startTime = 0L
        state = "stop"
    }
}
