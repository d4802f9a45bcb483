package com.ixvonix.lib

import android.os.Bundle
import android.view.View
import com.norsalix.art.model.EventItem

/**
 * Click on the event tab's first (latest) event card: opens the event as an event-page click and
 * reports it with its type and the "latest" source.
 */
class FirstEventClickListener(
    val fragment: EventTabFragment,
    val item: EventItem,
    val isCardEvent: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onEventClick(item, "event")
        val bundle = Bundle()
        bundle.putString("eventKey", item.id)
        bundle.putString("type", if (isCardEvent) "card" else "puzzle")
        bundle.putString("from", "latest")
        EventLogger.dispatchEvent(bundle, "EventPage_Event_onClick")
    }
}
