package com.ixvonix.lib

import java.io.Serializable

/**
 * A quest badge shown over the gallery: its id and name, and how many of its pictures the user has
 * finished out of how many it holds. Passed between screens in the arguments ("badge_info").
 */
class BadgeInfo(
    val badgeId: String,
    val name: String? = null,
    private val finished: Int = 0,
    private val count: Int = 0
) : Serializable {
    fun progress(): Int = finished

    fun total(): Int = count

    fun isCompleted(): Boolean = count > 0 && finished >= count
}
