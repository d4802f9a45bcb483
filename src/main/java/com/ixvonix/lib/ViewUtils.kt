package com.ixvonix.lib

import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner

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

    /** The same throttling for a click listener object. */
    @JvmStatic
    fun setOnThrottledClickListener(intervalMillis: Long, view: View, listener: View.OnClickListener) {
        setOnThrottledClickListener(intervalMillis, view) { clicked: View -> listener.onClick(clicked) }
    }

    @JvmStatic
    fun isLayoutRtl(view: View): Boolean =
        ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL

    /** The lifecycle owner behind the context (unwrapping context wrappers), or null. */
    @JvmStatic
    fun findLifecycleOwner(context: Context?): LifecycleOwner? {
        var current = context
        while (current != null) {
            if (current is LifecycleOwner) {
                return current
            }
            if (current !is ContextWrapper) {
                return null
            }
            val base = current.baseContext
            if (base === current) {
                return null
            }
            current = base
        }
        return null
    }
}
