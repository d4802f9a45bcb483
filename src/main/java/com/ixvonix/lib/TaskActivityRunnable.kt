package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskActivity

/**
 * The painting screen's posted work, chosen by kind: 0 shows the painting tip (when the screen is
 * in front and loaded), 1 reports a load still under way after 30 s, 2 shows the hint guide,
 * 3 shows the painting guide once the painting is laid out, 4 redraws the painting after its
 * constraints changed.
 */
class TaskActivityRunnable(private val activity: PaintingTaskActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (!activity.isStarted || activity.isLoadingVisible() || activity.tipDialog != null) return
                if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
                val dialog = PaintingTipDialog()
                activity.tipDialog = dialog
                dialog.show(activity.supportFragmentManager, "PaintingTipDialog")
            }
            1 -> if (activity.isLoadingVisible()) {
                val taskId = activity.intent.getStringExtra("extra_id") ?: "Null"
                EventTracker.logEvent(BundleUtils.of("cardName", taskId), "PaintingTaskActivity_Loading_30s")
            }
            2 -> (activity.guideControllerLazy.value as PaintGuideController).showHintGuide()
            3 -> (activity.guideControllerLazy.value as PaintGuideController).showPaintGuide()
            4 -> activity.taskView.requestLayout()
            else -> throw IllegalStateException("TaskActivityRunnable kind $kind")
        }
    }
}
