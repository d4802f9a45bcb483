package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.PaintingTaskActivity

/** A throttled click on the painting screen, chosen by kind: 0 the back arrow, which leaves painting. */
class TaskActivityClickAction(private val activity: PaintingTaskActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.exitPainting()
            else -> throw IllegalStateException("TaskActivityClickAction kind $kind")
        }
    }
}
