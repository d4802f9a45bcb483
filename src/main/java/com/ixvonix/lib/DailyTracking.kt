package com.ixvonix.lib

/**
 * Where the next daily picture was opened from; the painting screen reports it with its first
 * daily event and then clears it.
 */
object DailyTracking {
    @JvmStatic
    var pendingFrom: String? = null
}
