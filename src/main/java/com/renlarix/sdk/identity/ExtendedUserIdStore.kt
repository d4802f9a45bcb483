package com.renlarix.sdk.identity

import android.content.Context

/**
 * The providers' identifiers kept in preferences ("renlarix_ext_uid"), per provider type name:
 * mode, value, the hash of the request params that produced it and when it was stored.
 */
private const val PREFS = "renlarix_ext_uid"

private fun prefs(provider: ExtendedUserIdProvider) =
    provider.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

private fun key(provider: ExtendedUserIdProvider, field: String) = provider.providerType.name + "_" + field

/** The stored mode, value (as a one-element list) and params hash, or null when none is stored. */
fun loadExtUserIdFromPrefs(provider: ExtendedUserIdProvider): Triple<ExtendedUserIdProviderMode, List<String>, String>? {
    val p = prefs(provider)
    val value = p.getString(key(provider, "value"), null) ?: return null
    val mode = try {
        ExtendedUserIdProviderMode.valueOf(p.getString(key(provider, "mode"), null) ?: return null)
    } catch (e: IllegalArgumentException) {
        return null
    }
    return Triple(mode, listOf(value), p.getString(key(provider, "hash"), "") ?: "")
}

fun storeExtUserIdInPrefs(provider: ExtendedUserIdProvider, mode: ExtendedUserIdProviderMode, value: String, paramsHash: String) {
    prefs(provider).edit()
        .putString(key(provider, "mode"), mode.name)
        .putString(key(provider, "value"), value)
        .putString(key(provider, "hash"), paramsHash)
        .putLong(key(provider, "time"), System.currentTimeMillis())
        .apply()
}

fun clearExtUserIdFromPrefs(provider: ExtendedUserIdProvider) {
    prefs(provider).edit()
        .remove(key(provider, "mode"))
        .remove(key(provider, "value"))
        .remove(key(provider, "hash"))
        .remove(key(provider, "time"))
        .apply()
}

/** True when no identifier was stored, or it was stored more than [thresholdMillis] ago. */
fun identifierIsOutdated(provider: ExtendedUserIdProvider, thresholdMillis: Long): Boolean {
    val time = prefs(provider).getLong(key(provider, "time"), 0L)
    return time == 0L || System.currentTimeMillis() - time > thresholdMillis
}

/** Whether one of the signals is one of the provider's trigger signals. */
fun hasAtLeastOneTriggerSignal(provider: ExtendedUserIdProvider, signals: Set<IdentifierUpdateSignal>): Boolean =
    signals.any { it in provider.triggerSignals }

/** Listeners told when a provider's identifier changes. */
object IdentifierUpdates {
    val listeners = java.util.concurrent.CopyOnWriteArrayList<(ExtendedUserIdProvider) -> Unit>()
}

/** Tells the listeners that this provider's identifier changed. */
fun onIdentifierUpdated(provider: ExtendedUserIdProvider) {
    for (listener in IdentifierUpdates.listeners) {
        listener(provider)
    }
}
