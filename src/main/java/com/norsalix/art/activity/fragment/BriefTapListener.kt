/*
 * On confirm, starts the listener's pending task directly; nothing happens when no task is
 * pending.
 */
package com.norsalix.art.activity.fragment

class BriefTapListener(private val taskClickListener: TaskClickListener) : UgcPreviewDialog.Listener {

    override fun onConfirm() {
        taskClickListener.pendingTask?.let { taskClickListener.startTask(it) }
    }
}
