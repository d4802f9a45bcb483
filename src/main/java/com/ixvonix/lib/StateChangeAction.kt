package com.ixvonix.lib

import android.util.Log

/** Follows a screen's state changes (kind 21: the painting screen's), logged in a debug build. */
class StateChangeAction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if (DebugLogSwitch.isEnabled.invoke()) {
            Log.d("StateChangeAction", "kind=$kind state=$state")
        }
    }
}
