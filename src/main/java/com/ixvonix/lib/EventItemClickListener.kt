package com.ixvonix.lib

import com.norsalix.art.model.EventItem

/**
 * Item click of the event tab's card and theme event lists: opens the event as an event-page
 * click.
 */
class EventItemClickListener(val fragment: EventTabFragment) : (EventItem) -> Unit {
    override fun invoke(item: EventItem) {
        fragment.onEventClick(item, "event")
    }
}
