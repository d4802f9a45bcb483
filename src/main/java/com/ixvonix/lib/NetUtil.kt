package com.ixvonix.lib

import android.os.Bundle

/**
 * One-parameter analytics events of the constellations screen.
 */
object NetUtil {
    /** Sends eventName with the single parameter key = value. */
    @JvmStatic
    fun logEvent(key: String, value: String?, eventName: String) {
        val bundle = Bundle()
        bundle.putString(key, value)
        EventLogger.dispatchEvent(bundle, eventName)
    }
}
