package com.ixvonix.lib

/** Reports the unlock of a picture without an ad (a ticket spent) under the unlock funnel's source. */
object UnlockTracker {
    /** [source] is the unlock ad's source ("ad_special_card", "ad_unlock_anim", "ad_unlock_ugc"). */
    @JvmStatic
    fun markUnlocked(source: String) {
        EventLogger.reportUnlockPicDisplayed(-1L, source)
    }
}
