package com.norsalix.art.model

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.TaskPreloadCache

/**
 * A loading overlay: its views, whether it is animating, and when it may be hidden. It may be
 * hidden once it has shown for [defaultLoadingTime]; a hide asked for before then waits in
 * [hideLoadingListener], which runs when that time is up.
 */
open class LoadingAnimationItem {
    var initialized: Boolean = false
    var tvLoading: TextView? = null
    var lavLoading: LottieAnimationView? = null
    var pbLoading: ProgressBar? = null
    var ivLoadingImage: ImageView? = null
    var cvLoadingImage: CardView? = null
    var tvLoadingImage: TextView? = null
    var ivProcessCursor: ImageView? = null
    var isAnimating: Boolean = false

    /** How often the screen was stopped while loading; the preview card shows only before that. */
    var onStopCount: Int = 0

    /** The shortest time the overlay shows, in milliseconds. */
    var defaultLoadingTime: Long = DEFAULT_LOADING_TIME

    var canHideLoading: Boolean = true

    /** Runs once the overlay may be hidden. */
    var hideLoadingListener: (() -> Any?)? = null

    /** The screen was stopped while the overlay showed. */
    fun onStop() {
        onStopCount++
    }

    /** The shortest showing time is over: a waiting hide runs now. */
    fun onLoadingTimeUp() {
        canHideLoading = true
        val listener = hideLoadingListener
        hideLoadingListener = null
        listener?.invoke()
    }

    /** Shows the preview picture of [item] in the loading image. */
    fun loadUri(item: TaskPreloadCache.Item) {
        val view = ivLoadingImage ?: return
        val uri = item.uri ?: item.taskBrief?.preview ?: return
        if (!ContextUtils.isValidForGlide(view.context)) return
        Glide.with(view.context).load(uri).into(view)
    }

    /** Stops the animation and lets go of the views. */
    fun release() {
        lavLoading?.cancelAnimation()
        isAnimating = false
        hideLoadingListener = null
        initialized = false
        tvLoading = null
        lavLoading = null
        pbLoading = null
        ivLoadingImage = null
        cvLoadingImage = null
        tvLoadingImage = null
        ivProcessCursor = null
    }

    companion object {
        const val DEFAULT_LOADING_TIME = 1500L
    }
}
