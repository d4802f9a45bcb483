/*
 * start() puts a temporary image at the centre of the content root and moves it onto the target's
 * centre over 600 ms, shrinking it from 1.5 to 0.6. It then removes the image, bounces the target
 * to 1.3 and back over 300 ms, and refreshes the hint count.
 */
package com.ixvonix.lib

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.animation.doOnEnd
import com.norsalix.art.activity.PaintingTaskActivity

/**
 * A reward icon (a hint, or with [isCardEvent] a card-event item) flying from the middle of the
 * painting screen onto [target], its counter, which then bounces once.
 */
class RewardFlyAnimation(
    private val target: View,
    private val activity: PaintingTaskActivity,
    private val isCardEvent: Boolean,
    private val kind: Int
) {
    fun start() {
        val root = activity.clContent
        // A width of 0 means the root is not laid out yet, so its centre would be wrong and
        // nothing is shown.
        if (root.width == 0 || !activity.isAlive()) return
        val icon = AppCompatImageView(activity)
        // With no source drawable the icon is empty but still flies.
        icon.setImageDrawable(if (isCardEvent) activity.ivCard() else activity.hintView.drawable?.constantState?.newDrawable())
        val size = dp(ICON_DP).roundPx()
        icon.layoutParams = ViewGroup.LayoutParams(size, size)
        // For example, a root 1080 px wide and a 100 px icon give a startX of 490.
        val startX = root.width / 2f - size / 2f
        val startY = root.height / 2f - size / 2f
        icon.x = startX
        icon.y = startY
        root.addView(icon)
        val from = IntArray(2)
        val to = IntArray(2)
        root.getLocationOnScreen(from)
        target.getLocationOnScreen(to)
        // Subtracting the root's screen position gives root coordinates, and half the target minus
        // half the icon centres it there.
        val endX = to[0] - from[0] + target.width / 2f - size / 2f
        val endY = to[1] - from[1] + target.height / 2f - size / 2f
        val fly = AnimatorSet()
        fly.playTogether(
            ObjectAnimator.ofFloat(icon, "x", startX, endX),
            ObjectAnimator.ofFloat(icon, "y", startY, endY),
            ObjectAnimator.ofFloat(icon, "scaleX", 1.5f, 0.6f),
            ObjectAnimator.ofFloat(icon, "scaleY", 1.5f, 0.6f)
        )
        fly.duration = FLY_MILLIS
        fly.doOnEnd {
            root.removeView(icon)
            val bounce = AnimatorSet()
            bounce.playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.3f, 1f)
            )
            bounce.duration = BOUNCE_MILLIS
            bounce.start()
            // The count updates when the bounce starts, not when it ends.
            activity.updateHintCount()
        }
        fly.start()
    }

    /**
     * Returns null when there is no iv_card view or it has no drawable.
     */
    private fun PaintingTaskActivity.ivCard() =
        findViewById<AppCompatImageView?>(R.id.iv_card)
            ?.drawable?.constantState?.newDrawable()

    private companion object {
        const val ICON_DP = 36f
        const val FLY_MILLIS = 600L
        const val BOUNCE_MILLIS = 300L
    }
}
