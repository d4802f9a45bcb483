package com.ixvonix.lib

/** A string a lambda can change in place (the ad kind chosen for a hint ad). */
class StringHolder {
    @JvmField
    var value: String? = null
}
