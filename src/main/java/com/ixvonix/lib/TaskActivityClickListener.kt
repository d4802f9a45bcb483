package com.ixvonix.lib

import android.content.Intent
import android.view.View
import com.norsalix.art.activity.HintsStoreActivity
import com.norsalix.art.activity.PaintingTaskActivity

/**
 * Clicks on the painting screen, chosen by kind: 0 settings (music on or off), 1 the hints store,
 * 2 reset zoom, 3 a hint, 4 the double-hints button, 5 the card-award button.
 */
class TaskActivityClickListener(private val activity: PaintingTaskActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val play = !PrefUtils.getBoolean(activity, "prefPlayPaintingMusic", true)
                PrefUtils.putBoolean(activity, "prefPlayPaintingMusic", play)
                EventTracker.logEvent(BundleUtils.of("music", if (play) "on" else "off"), "PaintingTaskActivity_Settings_onClick")
            }
            1 -> {
                EventTracker.logEvent("PaintingTaskActivity_Iab_onClick")
                activity.startActivityForResult(Intent(activity, HintsStoreActivity::class.java), STORE_REQUEST_CODE)
            }
            2 -> activity.taskView.resetScale()
            3 -> useHint()
            4 -> {
                val count = if (activity.isThreeHints) 3 else 2
                activity.showHintAd(count, false, HintRewardType.DOUBLE_HINT)
            }
            5 -> activity.showHintAd(activity.cardAwardCount, false, HintRewardType.CARD_EVENT_PROPS)
            else -> throw IllegalStateException("TaskActivityClickListener kind $kind")
        }
    }

    /** Paints one unpainted section of the picked group; without hints left, offers a hint ad. */
    private fun useHint() {
        val session = activity.paintingSession ?: return
        val task = session.task
        if (!activity.isHintFree && activity.hintCount <= 0) {
            activity.showHintAd(HintConstants.REWARD_HINT_COUNT, false, HintRewardType.HINT)
            return
        }
        val section = task.randomlySelectUnexecutedSection() ?: return
        activity.hintMode = true
        if (session.applyPaint(section, true, false)) {
            activity.hintUseCount++
            activity.lastHintTime = System.currentTimeMillis()
            if (!activity.isHintFree) activity.hintRewardViewModel.addHints(-1)
            activity.taskView.refreshSection()
        }
        activity.hintMode = false
        activity.restartHintIdleTimer()
    }

    private companion object {
        /** The request code the screen's onActivityResult takes store results under. */
        const val STORE_REQUEST_CODE = 101
    }
}
