package com.ixvonix.lib

import android.app.Activity

/**
 * Shows a transition interstitial before an action: a loaded ad plays and the action runs once it
 * closes (or fails to show); with no ad ready the action runs at once and an ad loads for the next
 * time. After a failure a new load starts while [reloadOnError] is set.
 */
class AdHelper(private val loader: AdLoader) {
    @JvmField
    var reloadOnError = true

    private var activity: Activity? = null

    fun show(activity: Activity, onDone: () -> Unit) {
        this.activity = activity
        if (!AdConfig.adEnabled || !loader.isLoaded) {
            onDone()
            if (AdConfig.adEnabled) {
                loader.load(activity, null)
            }
            return
        }
        var done = false
        loader.show(activity, object : AdListener() {
            override fun onClosed() {
                if (!done) {
                    done = true
                    onDone()
                }
                this@AdHelper.activity?.let { loader.load(it, null) }
            }

            override fun onFailed(errorMsg: String?) {
                if (!done) {
                    done = true
                    onDone()
                }
                val current = this@AdHelper.activity
                if (reloadOnError && current != null) {
                    loader.load(current, null)
                }
            }
        })
    }

    fun destroy() {
        activity = null
        loader.destroy()
    }
}

/** The event screens' transition ads: one shared helper and a new helper per screen. */
object AdHelperProvider {
    @JvmStatic
    val sharedHelper: AdHelper by lazy { AdHelper(AdLoaders.eighthInterLoader) }

    @JvmStatic
    fun createHelper(): AdHelper =
        AdHelper(AdLoader("event_inter", AdLoaders.eighthInterLoader.sources, false, 1L))
}
