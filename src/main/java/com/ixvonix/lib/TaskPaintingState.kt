package com.ixvonix.lib

import com.norsalix.art.model.PaintingTask

/**
 * The painting screen's hold on its task between saves: modified while the task's painted
 * sections differ from the ones last saved.
 */
class TaskPaintingState(task: PaintingTask) {
    var task: PaintingTask? = task
        private set

    private var savedIds: Set<Int> = HashSet(task.executedSectionIds)

    val isModified: Boolean
        get() {
            val current = task ?: return false
            return current.executedSectionIds != savedIds
        }

    /** Records the task's painted sections as saved. */
    fun markSaved() {
        val current = task ?: return
        savedIds = HashSet(current.executedSectionIds)
    }

    /** Lets go of the task; a released state has nothing to save. */
    fun release() {
        task = null
    }
}
