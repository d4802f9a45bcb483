package com.ixvonix.lib

/** A float an animator listener keeps between frames (the value of the previous frame). */
class FloatHolder {
    @JvmField
    var value: Float = 0f
}
