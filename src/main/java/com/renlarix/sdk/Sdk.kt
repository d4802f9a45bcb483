package com.renlarix.sdk

import android.util.Log

/** Writes an SDK debug line, tagged with the simple class name of the object that logs it. */
fun logDebug(source: Any, message: String) {
    Log.d(if (source is String) source else source.javaClass.simpleName, message)
}

/** Logs exceptions the SDK catches instead of letting them crash the app. */
object StabilityHelper {
    @JvmStatic
    fun logException(source: Any, e: Throwable) {
        Log.e(if (source is String) source else source.javaClass.simpleName, "SDK exception", e)
    }
}
