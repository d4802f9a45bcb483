package com.ixvonix.lib

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Ad windows open over [host] only while [owner] is in the foreground (resumed). */
class OwnerAdWindowFeature(private val host: Activity, private val owner: LifecycleOwner) : AdWindowFeature {
    override fun allows(activity: Activity): Boolean =
        activity !== host || owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
}
