/*
 * Handles the result of loading favourites and daily tags for a paged task list. It marks each
 * loaded brief, updates each brief's source and category, and submits the list to the adapter. It
 * then tells the fragment whether loading succeeded and, when deep links are enabled, scrolls once
 * to the task named in the arguments.
 */
package com.norsalix.art.activity.fragment

import androidx.paging.PagedList
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.SyncResult
import com.ixvonix.lib.CollectDataLoader
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.updateRealFrom

class PagedListLoadCallback(private val list: PagedList<PaintingTaskBrief>, private val fragment: PaintingTaskListFragment) : CollectDataLoader.LoadCallback<SyncResult> {
    override fun onSuccess(result: SyncResult) {
        val fetchFavourites = result.collectedIds
        val dailyTags = result.dailyTags
        // Placeholders of pages not loaded yet are null and skipped.
        val loaded = list.filterNotNull()
        for (taskBrief in loaded) {
            // collect is 1 when the brief's id is among the collected ids and 0 otherwise.
            taskBrief.collect = if (fetchFavourites.contains(taskBrief.id)) 1 else 0
            // Daily tags apply only outside gallery mode; briefs with no entry keep their current
            // tag.
            if (!fragment.isGalleryMode() && dailyTags != null) {
                dailyTags[taskBrief.id]?.let { taskBrief.dailyTag = it }
            }
        }
        loaded.forEach { taskBrief ->
            taskBrief.updateRealFrom(
                fragment.getSourceName(null),
                fragment.getTaskCategory()
            )
        }

        // Submitted after the items are changed, so the adapter binds the updated flags.
        fragment.mPaintingTaskAdapter.submitList(list)
        if (fragment.mPaintingTaskAdapter.isHighlightEnabled()) {
            // When highlighting is on, lastTaskId is cleared once that task is first in the list.
            if (list.firstOrNull()?.id == fragment.lastTaskId) {
                fragment.lastTaskId = null
            }
        }

        // false marks a successful load; onError passes true.
        fragment.loadTaskList(false)

        // 跳转到某个元素
        if (AppConfig.enableDeepLink) {
            // The snapshot keeps null placeholders, so the index found matches the adapter
            // position.
            val allItem = list.snapshot()
            val cardKey = fragment.arguments?.let {
                it.getString("key_move_to_task_key", "")
            } ?: ""
            if (cardKey.isNotEmpty()) {
                val targetIndex = allItem.indexOfFirst { it?.id == cardKey }
                if (targetIndex != -1) {
                    fragment.recyclerView?.scrollToPosition(targetIndex)
                }
                // The key is removed even when no task matches, so the scroll is tried only once.
                fragment.arguments?.remove("key_move_to_task_key")
            }
        }
    }

    override fun onError(e: Throwable) {
        fragment.loadTaskList(true)
    }
}
