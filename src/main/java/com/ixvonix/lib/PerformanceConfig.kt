package com.ixvonix.lib

import android.app.ActivityManager
import android.content.Context

/** Whether the device is too weak for the painting screen's extra animations. */
object PerformanceConfig {
    /** A low-RAM device skips the thumbnail and colour-done animations. */
    @JvmStatic
    val isLowPerformance: Boolean by lazy {
        val manager = AppContextHelper.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        manager?.isLowRamDevice ?: false
    }
}
