package com.ixvonix.lib

import android.os.CountDownTimer
import android.os.Bundle
import com.norsalix.art.activity.PaintingTaskActivity

/**
 * The painting screen's timers, chosen by kind: 0 idle (nothing painted for a while: the painting
 * tip), 1 the session (a minute of painting is reported once), 2 after coming back (the hint timer
 * starts again), 3 auto save (saves, then starts again), 4 hint idle (the hint button is pointed
 * out).
 */
class TaskCountDownTimer(
    private val activity: PaintingTaskActivity,
    millis: Long,
    private val kind: Int
) : CountDownTimer(millis, millis) {

    constructor(activity: PaintingTaskActivity, kind: Int) : this(activity, defaultMillis(kind), kind)

    constructor(millis: Long, activity: PaintingTaskActivity) : this(activity, millis, 1)

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        if (activity.isFinishing) return
        when (kind) {
            0 -> activity.handler.post(activity.tipRunnable)
            1 -> if (!activity.hasLoggedSession) {
                activity.hasLoggedSession = true
                val params = Bundle()
                params.putString("cardName", activity.intent.getStringExtra("extra_id"))
                EventTracker.logEvent(params, "PaintingTaskActivity_Session_onCreate")
            }
            2 -> {
                activity.shouldRestartTimer = false
                activity.restartHintIdleTimer()
            }
            3 -> {
                PaintingTaskActivity.requestAutoSave(activity, true)
                start()
            }
            4 -> (activity.guideControllerLazy.value as PaintGuideController).showHintGuide()
            else -> throw IllegalStateException("TaskCountDownTimer kind $kind")
        }
    }

    companion object {
        @JvmStatic
        fun defaultMillis(kind: Int): Long = when (kind) {
            2 -> 3000L
            4 -> 20000L
            else -> PaintingTaskActivity.TIMER_INTERVAL_MILLIS
        }
    }
}
