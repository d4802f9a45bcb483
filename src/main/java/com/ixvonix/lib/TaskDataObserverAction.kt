package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.database.entity.ExecuteState
import com.norsalix.art.model.PaintingTask

/**
 * Two of the painting screen's data followers. Made with the task id first, it takes the task read
 * from its local content: when the content is there, painting starts at once, with the progress
 * saved last time. Made with the activity first, it takes the progress records: a task painted from
 * nothing to done while this screen is open counts as done in one go.
 */
class TaskDataObserverAction private constructor(
    private val activity: PaintingTaskActivity,
    private val taskId: String,
    private val kind: Int
) : (Any?) -> Unit {

    constructor(taskId: String, activity: PaintingTaskActivity) : this(activity, taskId, 0)

    constructor(activity: PaintingTaskActivity, taskId: String) : this(activity, taskId, 1)

    /** Whether the task had no progress when the records were first seen; null before that. */
    private var startedFresh: Boolean? = null

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val task = value as? PaintingTask ?: return
                if (task.sectionInfoStatus != PaintingTask.Status.READY) return
                task.restoreExecuted(PaintingViewModel.loadProgress(activity.application, taskId))
                TaskActivityObserver.applyTask(activity, task)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val states = value as? List<ExecuteState> ?: return
                val state = states.firstOrNull { it.id == taskId }
                val fresh = startedFresh ?: (state == null || state.executedCount == 0).also { startedFresh = it }
                activity.isOneTimeDone = fresh && state?.status == ExecuteState.STATUS_DONE
            }
        }
    }
}
