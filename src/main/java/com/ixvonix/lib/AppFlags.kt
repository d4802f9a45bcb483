package com.ixvonix.lib

/** App-wide switches. */
object AppFlags {
    /** Whether the painting screen makes sure the banner list is loaded when it opens. */
    @JvmField
    var checkBannerOnTask: Boolean = true
}
