package com.norsalix.art.model

/**
 * One event of the events tab: its key, kind (EventType.getType()), display name, banner image,
 * brief text and the start and end of its window (epoch seconds, null when open).
 */
data class EventItem(
    val id: String,
    val type: Int,
    val name: String?,
    val banner: String?,
    val brief: String?,
    val startAt: Long?,
    val endAt: Long?,
)
