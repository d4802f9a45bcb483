package com.norsalix.art.model

/**
 * Kind of an event in the events tab; getType() is the number the server sends as an event's
 * "type" and that EventItem.type holds.
 */
enum class EventType(private val type: Int) {
    CARD(1),
    PUZZLE(2),
    BADGE(3),
    SCRATCHCARD(4);

    fun getType(): Int = type
}
