package com.ixvonix.lib

import androidx.lifecycle.ViewModel

/** Extras of the painting screen that outlive a configuration change: the painted-section count seen last. */
class TaskExtraViewModel : ViewModel() {
    @JvmField
    var lastExecutedCount: Int = 0
}
