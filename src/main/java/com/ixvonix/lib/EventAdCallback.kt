package com.ixvonix.lib

import android.app.Activity
import com.norsalix.art.model.EventItem

/**
 * Interstitial shown before an event opens from the event tab: once the ad is dismissed the
 * loading view goes and the event opens with its source.
 */
class EventAdCallback(
    val fragment: EventTabFragment,
    val activity: Activity,
    val item: EventItem,
    val from: String,
) : AdListener() {
    /** The ad is ready: it plays, and this hears it close. */
    override fun onLoaded(ad: Any?) {
        fragment.adController.show(activity, this)
    }

    override fun onClosed() {
        fragment.hideLoading()
        fragment.openEvent(item, from)
    }

    /** The ad could not play: the event opens all the same. */
    override fun onFailed(errorMsg: String?) {
        onClosed()
    }
}
