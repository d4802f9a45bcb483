package com.ixvonix.lib

import android.graphics.PointF

/** Told of a tap on the painting, at a point in the task's own units. */
interface PaintTouchListener {
    fun onPaintTouch(pt: PointF)
}
