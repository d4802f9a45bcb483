package com.ixvonix.lib

import android.os.Handler
import android.os.Looper
import com.norsalix.art.activity.BasePromotionActivity
import java.lang.ref.WeakReference

/**
 * Keeps a store's loading overlay from staying up for good: once started, it hides the overlay
 * of the attached screen after [timeoutMillis] unless stopped first (the purchase answered).
 */
class LoadingController(private val timeoutMillis: Long = 30_000L) {
    private val handler = Handler(Looper.getMainLooper())
    private var screen: WeakReference<BasePromotionActivity>? = null
    private val timeout = Runnable {
        val activity = screen?.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.hideLoadView()
        }
    }

    fun attach(activity: BasePromotionActivity) {
        screen = WeakReference(activity)
    }

    fun start(activity: BasePromotionActivity) {
        attach(activity)
        handler.removeCallbacks(timeout)
        handler.postDelayed(timeout, timeoutMillis)
    }

    fun stop() {
        handler.removeCallbacks(timeout)
    }
}
