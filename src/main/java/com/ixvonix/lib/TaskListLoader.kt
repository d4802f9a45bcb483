package com.ixvonix.lib

import android.content.Context
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.updateRealFrom
import java.util.concurrent.Callable

/**
 * Prepares a category's tasks for its page, off the main thread: the tasks of its new packs first,
 * then the rest (each task once), each with the painting state the database holds and the source
 * the page records when it is opened. The briefs are kept in [TaskRepository.briefCache].
 */
class TaskListLoader(
    private val context: Context,
    private val taskList: List<PaintingTaskBrief>,
    private val fragment: PaintingTaskListFragment,
    private val newPackList: List<PaintingTaskBrief>
) : Callable<List<PaintingTaskBrief>> {
    override fun call(): List<PaintingTaskBrief> {
        val dao = AppDatabaseHolder.INSTANCE.database.taskStateDao()
        val source = fragment.getSourceName(null)
        val category = fragment.getTaskCategory()
        val seen = HashSet<String>()
        return (newPackList + taskList).filter { seen.add(it.id) }.onEach { brief ->
            val state = dao.findById(brief.id)
            brief.executeStatus = if (state == null) ExecuteStatus.None else ExecuteStatus.valueOf(state.status)
            brief.updateRealFrom(source, category)
            TaskRepository.putBrief(brief)
        }
    }
}
