package com.ixvonix.lib

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import com.norsalix.art.activity.PaintingTaskListActivity

/**
 * Waits the guide config's show_time_delay on the gallery or Event tab, then shows the event
 * guide if the config still allows it today (counting the showing). While the screen is not in
 * front, the guide is left pending for onResume.
 */
class EventGuideTimer(
    delayMillis: Long,
    private val activity: PaintingTaskListActivity
) : CountDownTimer(delayMillis, delayMillis.coerceAtLeast(1L)) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            activity.pendingEventGuide = true
            return
        }
        if (!activity.eventGuideConfig.shouldShowGuide(activity.currentTab) ||
            !GuideDialogViewModel.shouldShowUnlockGuide(activity)
        ) {
            return
        }
        GuideDialogViewModel.advanceGuideShowCount()
        val dialog = EventLockGuideDialog()
        dialog.listener = activity.onEventGuideListener
        dialog.isCancelable = false
        dialog.show(activity.supportFragmentManager, "event_lock_guide")
    }
}
