package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.PaintingTask

/**
 * Saves the painting screen's progress (kind 0), automatically or when the screen goes to the
 * background; a save made by hand is handed to cloud sync.
 */
class SaveProgressAction(
    private val activity: PaintingTaskActivity,
    private val isAuto: Boolean,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val task = activity.paintingTask ?: return
        activity.paintingViewModel.saveTask(task, activity.paintingState, false, object : PaintingViewModel.SaveCallback {
            override fun onTaskSaved(task: PaintingTask, success: Boolean) {
                if (success && !isAuto) {
                    SyncManager.requestSync(activity, "type_shared_preference")
                }
            }
        }, true, activity.from)
    }
}
