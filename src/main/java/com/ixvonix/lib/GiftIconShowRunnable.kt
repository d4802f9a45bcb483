package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.PaintingTaskActivity

/**
 * Shows a gift icon of the painting screen once laid out: kind 0 the double-hints gift, kind 1 the
 * card-event gift. [threshold] is the progress percentage at which it opens; the icon stays hidden
 * when progress has reached it meanwhile.
 */
class GiftIconShowRunnable(
    private val activity: PaintingTaskActivity,
    private val threshold: Long,
    private val kind: Int
) : Runnable {
    override fun run() {
        if ((activity.progressPercent ?: 0) >= threshold) return
        when (kind) {
            0 -> if (!activity.isHintFree) activity.ivGift.visibility = View.VISIBLE
            1 -> activity.ivCardGift.visibility = View.VISIBLE
            else -> throw IllegalStateException("GiftIconShowRunnable kind $kind")
        }
    }
}
