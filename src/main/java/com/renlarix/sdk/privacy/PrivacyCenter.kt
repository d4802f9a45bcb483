package com.renlarix.sdk.privacy

/**
 * The user's privacy choices as the SDK applies them: whether it may send user data at all, and
 * which identity vendors are switched off.
 */
object PrivacyCenter {
    @JvmStatic
    var limitUserData = false

    private val disabledVendors = HashSet<String>()

    @JvmStatic
    fun isSdkLimitedToSendUserData(): Boolean = limitUserData

    @JvmStatic
    fun isVendorEnabled(vendor: String): Boolean = synchronized(disabledVendors) { vendor !in disabledVendors }

    @JvmStatic
    fun setVendorEnabled(vendor: String, enabled: Boolean) {
        synchronized(disabledVendors) {
            if (enabled) disabledVendors.remove(vendor) else disabledVendors.add(vendor)
        }
    }
}
