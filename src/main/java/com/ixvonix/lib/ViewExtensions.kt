package com.ixvonix.lib

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import kotlin.math.roundToInt

/** [value] dp in pixels, at the display density of the system resources. */
fun dp(value: Float): Float = DebugFlags.dpToPx(value)

/** A pixel size rounded to whole pixels. */
fun Float.roundPx(): Int = roundToInt()

/** Whether the context can still show things: not a finishing or destroyed activity. */
fun Context.isAlive(): Boolean {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return !context.isFinishing && !context.isDestroyed
        context = context.baseContext
    }
    return true
}
