package com.ixvonix.lib

/**
 * Three new-player markers read by the Halloween colour-task rule (h0, Y, a0). Each starts
 * false and is set by the code that decides it.
 */
object kk0 {
    @JvmStatic
    var markH0 = false

    @JvmStatic
    var markY = false

    @JvmStatic
    var markA0 = false

    @JvmStatic
    fun h0(): Boolean = markH0

    @JvmStatic
    fun Y(): Boolean = markY

    @JvmStatic
    fun a0(): Boolean = markA0
}
