package com.norsalix.art.model

import com.ixvonix.lib.AppConfig

/**
 * The Christmas 2023 check-in event: its window (epoch milliseconds, set when the event is
 * set up) and whether the player gets the VIP rewards (a subscriber).
 */
object Xmas2023CheckInDay {
    var start: Long = 0L
    var end: Long = 0L

    val vip: Boolean
        get() = AppConfig.isSubscribed
}
