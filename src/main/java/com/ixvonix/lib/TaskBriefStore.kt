package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief

/** Finds the brief of a task the painting screen shows. */
object TaskBriefStore {
    @JvmStatic
    fun findBrief(id: String): PaintingTaskBrief? = PaintingTaskRepository.getBrief(id)
}
