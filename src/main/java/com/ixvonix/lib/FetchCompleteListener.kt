package com.ixvonix.lib

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * End of the remote config's fetch and activation: a successful one records the time, marks the
 * config ready, keeps the values it holds for the check screen (FirebaseDataStore) and applies the
 * ad orders the config now holds. A failed one leaves the in-app defaults in force.
 */
class FetchCompleteListener(private val manager: FirebaseRemoteConfigManager) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            manager.lastUpdateTime = System.currentTimeMillis()
            FirebaseRemoteConfigManager.initialized = true
            manager.remoteConfig?.let { config ->
                FirebaseDataStore.save(FirebaseRemoteConfigManager.getContext(),
                    config.all.mapValues { it.value.asString() }, manager.lastUpdateTime)
            }
            manager.applyMediationAdOrders()
        }
    }
}
