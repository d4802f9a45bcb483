package com.norsalix.art.model

/**
 * A themed event with its own screen, named by the key of its task category. The events tab
 * opens these by key (deep links, push targets) instead of through the card/puzzle/badge screens.
 */
class Event private constructor(val key: String) {
    override fun toString(): String = "Event($key)"

    companion object {
        val PRINCESS_EVENT = Event("5iKwYwQcOQ")
        val FURIOUS_RACING_EVENT = Event("4BDahcVw_g")
        val CONSTELLATIONS_2023 = Event("G23Y4ePCef")

        val all: List<Event> = listOf(PRINCESS_EVENT, FURIOUS_RACING_EVENT, CONSTELLATIONS_2023)
    }
}
