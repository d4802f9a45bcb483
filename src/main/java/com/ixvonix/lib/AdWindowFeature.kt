package com.ixvonix.lib

import android.app.Activity

/** One condition for opening a full-screen ad window over an activity; all registered ones must hold. */
interface AdWindowFeature {
    fun allows(activity: Activity): Boolean
}
