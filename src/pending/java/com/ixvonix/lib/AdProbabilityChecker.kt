package com.ixvonix.lib

import android.content.Context
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import kotlin.random.Random

/**
 * Decides by chance whether an ad runs at a place: remote config gives, under the place's key, the
 * percentage of times it should (0 to 100).
 */
object AdProbabilityChecker {
    /** With no remote value, [showByDefault] decides: always (100) or never (0). */
    @JvmStatic
    fun shouldShow(context: Context, key: String, showByDefault: Boolean): Boolean {
        val percent = FirebaseRemoteConfigManager.getInstanceWithContext(context)
            .getLong(key, if (showByDefault) 100L else 0L)
        return Random.nextInt(100) < percent
    }
}
