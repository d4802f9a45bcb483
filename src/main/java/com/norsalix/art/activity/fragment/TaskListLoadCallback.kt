/*
 * Marks a plain task list with favourite state and daily tags, then hands it to the adapter and
 * tells the fragment whether loading succeeded.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.SyncResult
import com.ixvonix.lib.CollectDataLoader
import com.norsalix.art.model.PaintingTaskBrief

class TaskListLoadCallback(private val fragment: PaintingTaskListFragment, private val list: List<PaintingTaskBrief>) : CollectDataLoader.LoadCallback<SyncResult> {
    override fun onSuccess(result: SyncResult) {
        val fetchFavourites = result.collectedIds
        val dailyTags = result.dailyTags
        for (taskBrief in list) {
            taskBrief.collect = if (fetchFavourites.contains(taskBrief.id)) 1 else 0
            if (!fragment.isGalleryMode() && dailyTags != null) {
                dailyTags[taskBrief.id]?.let { taskBrief.dailyTag = it }
            }
        }
        // Briefs with taskType 2 are marked above but left out of what the adapter shows.
        fragment.mPaintingTaskAdapter.setTasks(list.filterNot{ it.taskType == 2 })
        // Posting defers showBookListAfterUpdate until after the view's queued work, so it runs
        // once the new tasks are set.
        fragment.recyclerView?.post {
            fragment.showBookListAfterUpdate()
        }
        fragment.loadTaskList(false)
    }

    override fun onError(e: Throwable) {
        fragment.loadTaskList(true)
    }
}
