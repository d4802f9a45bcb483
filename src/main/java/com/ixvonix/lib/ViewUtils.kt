package com.ixvonix.lib

import android.os.SystemClock
import android.view.View

/** View helpers. */
object ViewUtils {
    /** Runs [action] on a click, ignoring clicks that follow the last one within [intervalMillis]. */
    @JvmStatic
    fun setOnThrottledClickListener(intervalMillis: Long, view: View, action: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener { clicked ->
            val now = SystemClock.elapsedRealtime()
            if (now - last >= intervalMillis) {
                last = now
                action(clicked)
            }
        }
    }
}
