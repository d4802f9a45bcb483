package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.PaintingTask
import io.reactivex.functions.Consumer

/**
 * Two ends of the painting screen's work on task [taskId]: the task's music URL, read off the main
 * thread (empty when it has none), which sets up the music; and the save made when the painting is
 * finished, after which the finish screen opens.
 */
class TaskLoadCallback(private val activity: PaintingTaskActivity, private val taskId: String) :
    Consumer<String>, PaintingViewModel.SaveCallback {

    override fun accept(musicUrl: String) {
        if (activity.isFinishing || musicUrl.isEmpty()) return
        activity.musicUrl = musicUrl
        activity.setupMusic()
    }

    override fun onTaskSaved(task: PaintingTask, success: Boolean) {
        if (activity.isFinishing) return
        activity.startFinishActivity(activity.getTaskType(taskId), taskId)
        PaintingTaskActivity.finishDirectly(activity)
    }
}
