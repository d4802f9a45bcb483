package com.ixvonix.lib

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.norsalix.art.model.EventAllItemList
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventType

/**
 * The list of all events reaches the events tab (those running now): the loading view hides, and when the list
 * changed, the newest card event fills the first card, the other card events the card list, and
 * the puzzle and badge events the theme list (kind 0, the new layout, shows the newest theme
 * event as its first card; kind 1, the old layout, lists them all).
 */
class EventListObserver(val fragment: EventTabFragment, val activity: FragmentActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val state = value as? ViewState ?: return
        if (state.status == ResultStatus.LOADING) {
            return
        }
        fragment.hideLoading()
        if (state.data !is EventAllItemList) {
            return
        }
        // The tab shows the events running now; ended ones are in the history dialogs.
        val all = EventRepository.select(state, null, true)
        if (!fragment.hasListChanged(all)) {
            return
        }
        fragment.eventItems.clear()
        fragment.eventItems.addAll(all)
        val newestFirst = all.sortedByDescending { it.startAt ?: 0L }
        val cards = newestFirst.filter { it.type == EventType.CARD.getType() }
        val themes = newestFirst.filter {
            it.type == EventType.PUZZLE.getType() || it.type == EventType.BADGE.getType()
        }
        fragment.clCardEventContainer.visibility = if (cards.isEmpty()) View.GONE else View.VISIBLE
        if (cards.isNotEmpty()) {
            fragment.bindFirstEvent(cards[0], true)
        }
        fragment.cardEventAdapter?.setEventList(cards.drop(1))
        fragment.clThemeEventContainer.visibility = if (themes.isEmpty()) View.GONE else View.VISIBLE
        if (kind == 0 && themes.isNotEmpty()) {
            fragment.bindFirstEvent(themes[0], false)
            fragment.themeEventAdapter?.setEventList(themes.drop(1))
        } else {
            fragment.themeEventAdapter?.setEventList(themes)
        }
    }
}
