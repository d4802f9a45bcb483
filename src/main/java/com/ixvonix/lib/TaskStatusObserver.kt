package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.activity.fragment.TaskClickListener
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Hears, once, the painting state the database holds for a tapped card's task, then acts on the
 * tap with that state rather than the list's copy. Kind 0: a tap on the card's image in the
 * gallery, handled like a tap on the card.
 */
class TaskStatusObserver(
    private val data: LiveData<ExecuteStatus>,
    private val activity: FragmentActivity,
    private val task: PaintingTaskBrief,
    private val listener: TaskClickListener,
    private val fragment: PaintingTaskListFragment,
    private val kind: Int
) : Observer<ExecuteStatus> {
    override fun onChanged(value: ExecuteStatus) {
        data.removeObserver(this)
        if (activity.isFinishing || !fragment.isAdded) return
        task.executeStatus = value
        if (kind == 0) {
            listener.onTaskClick(fragment.mPaintingTaskAdapter.indexOfTask(task.id), task)
        }
    }
}
