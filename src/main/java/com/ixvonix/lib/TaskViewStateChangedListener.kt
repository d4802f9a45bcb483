package com.ixvonix.lib

/** Told when the painting view's zoom changes (1 is the whole picture fitted in the view). */
interface TaskViewStateChangedListener {
    fun onScaleChanged(scale: Float)
}
