/*
 * Handles the confirm dialog for a painting brief by opening the task at position 0 under the
 * fragment's task-list key; cancelling does nothing.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.norsalix.art.model.PaintingTaskBrief

class BriefConfirmCallback(
    private val brief: PaintingTaskBrief,
    private val parentActivity: FragmentActivity,
    private val fragment: PaintingTaskListFragment,
    source: String
) : ConfirmDialog.ConfirmCallback {
    override fun onCancel() {}
    override fun onConfirm() {
        // Jigsaw briefs must not reach this callback, because confirming one throws.
        if (brief.isJigsaw) {
            throw RuntimeException("Should not be here")
        }

        fragment.openTask(0, brief, fragment.getTaskListKey())
    }
}
