package com.ixvonix.lib

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.PaintingTask

/**
 * The painting screen's LiveData observers, chosen by kind: 0 the prepared task (null: it could
 * not be prepared), 1 the hint balance, 2 a reward result (the hints it gave fly to the hint button).
 */
class TaskActivityObserver(private val activity: PaintingTaskActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                if (value == null) {
                    if (activity.paintingTask == null) {
                        Toast.makeText(activity, StringRes.toast_message_fail_try_again, Toast.LENGTH_SHORT).show()
                        PaintingTaskActivity.finishDirectly(activity)
                    }
                    return
                }
                applyTask(activity, value as PaintingTask)
            }
            1 -> {
                activity.hintCount = (value as? Number)?.toInt() ?: 0
                activity.updateHintCount()
            }
            2 -> if (value is Number && value.toInt() > 0) {
                activity.createRewardFlyAnimation(false).start()
                activity.updateHintCount()
            }
            else -> throw IllegalStateException("TaskActivityObserver kind $kind")
        }
    }

    companion object {
        /**
         * Shows a ready [task] on [activity]: it starts a painting session and the screen's timers.
         * A task arriving once one is shown is ignored.
         */
        @JvmStatic
        fun applyTask(activity: PaintingTaskActivity, task: PaintingTask) {
            if (activity.paintingTask != null || activity.isFinishing) return
            activity.paintingTask = task
            activity.paintingState = TaskPaintingState(task)
            // A subscriber, or a player who bought unlimited hints, paints with hints that cost nothing.
            activity.isHintFree = AppConfig.isSubscribed ||
                activity.getSharedPreferences("misc_prefs", android.content.Context.MODE_PRIVATE).getBoolean("prefGrantUnlimitedHints", false)
            activity.paintingSession = PaintingSession(activity, task)
            activity.lifecycleScope.launch(block = PaintingTaskSuspendAction(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            val timer = DurationTimer()
            activity.durationTimer = timer
            if (activity.isResumedState) timer.start()
            activity.autoSaveTimer.start()
            activity.playIabAnimation()
            activity.restartHintIdleTimer()
        }
    }
}
