package com.ixvonix.lib

import android.app.Activity

/** No ad window while [host] is finishing or gone. */
class ActivityAdWindowFeature(private val host: Activity) : AdWindowFeature {
    override fun allows(activity: Activity): Boolean = !host.isFinishing && !host.isDestroyed
}
