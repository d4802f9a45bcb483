package com.ixvonix.lib

import android.view.View

/**
 * The frame of a gift opening's show (kind 0) or hide (kind 1) stage: [fraction] runs 0 to 1 while
 * showing and 1 to 0 while hiding. Showing grows the container from nothing; hiding shrinks it and
 * moves it onto [target]. The holders keep the container's start position and its offset to the
 * target, measured on the first frame.
 */
internal object GiftFlyUpdate {
    fun apply(
        container: View,
        target: View?,
        startX: FloatHolder,
        startY: FloatHolder,
        dx: FloatHolder,
        dy: FloatHolder,
        fraction: Float,
        kind: Int
    ) {
        container.scaleX = fraction
        container.scaleY = fraction
        if (kind == 0) {
            container.alpha = 1f
            return
        }
        if (startX.value == 0f && startY.value == 0f && dx.value == 0f && dy.value == 0f) {
            startX.value = container.translationX
            startY.value = container.translationY
            if (target != null) {
                val from = IntArray(2)
                val to = IntArray(2)
                container.getLocationOnScreen(from)
                target.getLocationOnScreen(to)
                dx.value = (to[0] + target.width / 2f) - (from[0] + container.width / 2f)
                dy.value = (to[1] + target.height / 2f) - (from[1] + container.height / 2f)
            }
        }
        val moved = 1f - fraction
        container.translationX = startX.value + dx.value * moved
        container.translationY = startY.value + dy.value * moved
        container.alpha = fraction.coerceIn(0f, 1f)
    }

    /** Puts the container back where it was before the hide stage moved it. */
    fun reset(container: View) {
        container.translationX = 0f
        container.translationY = 0f
        container.scaleX = 1f
        container.scaleY = 1f
        container.alpha = 1f
    }
}
