package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.Section

/**
 * One painting of a task on the painting screen: it shows the task, paints sections and keeps the
 * screen's progress, colour groups and changed flag up to date.
 */
class PaintingSession(private val activity: PaintingTaskActivity, val task: PaintingTask) {

    /** Whether the task's sections are read and can be painted. */
    val isReady: Boolean
        get() = task.sectionInfoStatus == PaintingTask.Status.READY

    /** The reveal snapshot snaps to this many task units. */
    val gridCell: Int = GRID_CELL

    /** Shows the task and its colour groups and progress on [activity]. */
    fun start(activity: PaintingTaskActivity) {
        activity.taskView.setTask(task)
        activity.setupGroupList()
        activity.updateGroupProgress()
        activity.setupProgress()
        activity.updateHintCount()
    }

    /**
     * Paints [section] ([hintMode]: it was shown by a hint; [auto]: painted by the paint bucket).
     * When its group has nothing left, the next group with sections left is picked. False when the
     * section was not painted (painted already, or not of the picked group).
     */
    fun applyPaint(section: Section, hintMode: Boolean, auto: Boolean): Boolean {
        if (!task.executeSection(section)) return false
        activity.isTaskChanged = true
        if (task.checkActivateGroup(true)) {
            activity.groupIdAdapter.notifyDataSetChanged()
        }
        activity.taskView.invalidate()
        activity.updateGroupProgress()
        activity.updateProgress()
        if (task.executedSectionCount >= task.sectionCount) {
            activity.setupProgress()
        }
        return true
    }

    private companion object {
        const val GRID_CELL = 4
    }

    /** The picture this session renders into, once the screen has made one (null before). */
    @JvmField
    var bitmap: android.graphics.Bitmap? = null

    /** Draws onto [bitmap]. */
    @JvmField
    var canvas: android.graphics.Canvas? = null

    /** Marks painted sections: the session's task. */
    @JvmField
    val executor: PaintingTask = task
    /** Paints the section (not as a hint) and, once painted, tells the callback. */
    fun paintSection(section: Section, callback: SectionPaintCallback?, auto: Boolean) {
        if (applyPaint(section, false, auto)) {
            callback?.onSectionPainted(section)
        }
    }
}
