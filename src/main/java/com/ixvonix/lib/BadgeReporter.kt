package com.ixvonix.lib

import android.os.Bundle

/** Reports which quest badge the gallery shows in its header. */
object BadgeReporter {
    @JvmStatic
    fun report(badgeId: String) {
        Analytics.logEventWithParams(Bundle().apply { putString("badgeId", badgeId) }, "Badge_Header_onShow")
    }
}
