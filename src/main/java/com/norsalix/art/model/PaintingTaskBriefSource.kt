@file:JvmName("PaintingTaskBriefSource")

package com.norsalix.art.model

/**
 * Records where the task is opened from (sent to the painting screen as "real_from"): the list's
 * source, followed by its category when there is one.
 */
fun PaintingTaskBrief.updateRealFrom(from: String?, category: String? = null) {
    realFrom = if (category.isNullOrEmpty()) from else "${from}_$category"
}
