package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.view.PaintingTaskView

/** The painting view of the painting screen has laid out its task: the loading overlay may go. */
class TaskViewListener(private val activity: PaintingTaskActivity) : PaintingTaskView.OnTaskLoadingStateListener {
    override fun onTaskLoaded(view: PaintingTaskView) {
        activity.hideLoadingWhenReady()
    }
}
