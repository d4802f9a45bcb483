package com.ixvonix.lib

/**
 * The unlock ad the painting screen shows over its loading view when it opens: [pendingAdType] is
 * the ad type the opening screen asked for (-1: none), consumed once read.
 */
class UnlockAdState {
    @JvmField
    var pendingAdType: Int = -1

    /** Whether an unlock ad may show: ads are on. */
    fun isAdReady(): Boolean = AdState.adsEnabled
}
