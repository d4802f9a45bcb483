package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief

/**
 * What a list load brings back: the tasks of the list and those of its new packs (a task list
 * request), or the user's collected ids and the daily tags by task id (the task info load).
 */
class SyncResult(
    val taskList: List<PaintingTaskBrief> = emptyList(),
    val newPackList: List<PaintingTaskBrief> = emptyList(),
    val collectedIds: Set<String> = emptySet(),
    val dailyTags: Map<String, Int>? = null
)
