package com.norsalix.art.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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
) {
    /** The event's pictures (the event detail carries them; the list of all events does not). */
    var resList: List<PaintingTaskBrief> = emptyList()

    /** The event's art and numbers by name (e.g. "imgTitle", "lotteryPropsNum"), from the event detail. */
    var resource: Map<String, String> = emptyMap()

    /** The special event this item opens (found by its id), or null for card, puzzle and badge events. */
    val event: Event?
        get() = Event.all.firstOrNull { it.key == id }

    /** The start day as "yyyy/MM/dd" in the device's time zone, or "" without a start time. */
    val startDate: String
        get() = formatDay(startAt)

    /** The end day as "yyyy/MM/dd" in the device's time zone, or "" without an end time. */
    val endDate: String
        get() = formatDay(endAt)

    companion object {
        /** Debug-menu switches that let a tester play one card or puzzle event without unlocking. */
        @JvmStatic
        var debuggingCardEventKey: String? = null

        @JvmStatic
        var debuggingPuzzleEventKey: String? = null

        @JvmStatic
        var debuggingAllPuzzleEvent: Boolean = false

        private fun formatDay(seconds: Long?): String =
            if (seconds == null) "" else SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date(seconds * 1000L))
    }
}
