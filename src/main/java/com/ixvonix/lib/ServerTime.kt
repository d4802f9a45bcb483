package com.ixvonix.lib

/**
 * The time as the server last told it: [update] stores the server's clock against the device's,
 * and [now] moves it on by the time passed since. Before any update it is the device's time.
 */
object ServerTime {
    @Volatile
    private var offset = 0L

    @JvmStatic
    fun update(serverMillis: Long) {
        offset = serverMillis - System.currentTimeMillis()
    }

    @JvmStatic
    fun now(): Long = System.currentTimeMillis() + offset
}
