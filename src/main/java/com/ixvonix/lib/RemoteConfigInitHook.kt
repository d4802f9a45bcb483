package com.ixvonix.lib

import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * Runs once, right after the remote config manager is created: the ad loaders take the ad orders
 * of the in-app defaults until a fetch brings others.
 */
object RemoteConfigInitHook {
    @JvmStatic
    fun run() {
        FirebaseRemoteConfigManager.getInstance().applyMediationAdOrders()
    }
}
