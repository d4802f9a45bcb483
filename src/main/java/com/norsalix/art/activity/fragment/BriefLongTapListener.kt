/*
 * On confirm, unlocks the listener's pending task by ad; nothing happens when no task is pending.
 */
package com.norsalix.art.activity.fragment

class BriefLongTapListener(private val taskClickListener: TaskClickListener) : UgcPreviewDialog.Listener {

    override fun onConfirm() {
        taskClickListener.pendingTask?.let { taskClickListener.unlockByAd(it) }
    }
}
