package com.ixvonix.lib

import androidx.activity.OnBackPressedCallback
import com.norsalix.art.activity.PaintingTaskActivity

/** Back on the painting screen (kind 3): leaves painting, saving first when something changed. */
class BackPressCallback(private val activity: PaintingTaskActivity, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            3 -> if (!activity.isExiting) activity.exitPainting()
            else -> throw IllegalStateException("BackPressCallback kind $kind")
        }
    }
}
