package com.ixvonix.lib

import android.view.View
import androidx.lifecycle.Observer
import com.norsalix.art.model.EventItem

/**
 * Purchase state of the event tab: kind 1 premium (a premium user loses the floating buy button
 * and its rocking), kind 2 a new card event (offers the unlock-all dialog for it).
 */
class EventTabStateObserver(val fragment: EventTabFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> if (value == true) {
                fragment.floatButtonAnimator().cancel()
                fragment.buyCouponFloatButtonIV.visibility = View.GONE
            }
            2 -> {
                val activity = fragment.activity ?: return
                val event = value as? EventItem ?: return
                fragment.showUnlockAllEventDialog(activity, event)
            }
        }
    }
}
