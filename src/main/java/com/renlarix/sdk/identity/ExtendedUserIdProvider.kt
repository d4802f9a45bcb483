package com.renlarix.sdk.identity

import android.content.Context

/** How a provider gets its identifier: requested from its server (MANAGED) or set by the app (DIRECT). */
enum class ExtendedUserIdProviderMode {
    MANAGED,
    DIRECT
}

/** What changed in the SDK's state; a provider refreshes only on the signals it lists as triggers. */
enum class IdentifierUpdateSignal {
    SDK_INITIALIZED,
    CONFIG_UPDATED,
    PRIVACY_UPDATED,
    USER_DATA_UPDATED
}

/** A provider kind: its name (the key its identifier is stored under) and the vendor the privacy settings name. */
class ProviderType(val name: String, val vendorPartner: String)

/** Told when the application goes to the background or comes back. */
interface ApplicationLifecycle {
    fun onApplicationInBackground()

    fun onApplicationInForeground()
}

/** A source of an extended user identifier that the SDK adds to its http calls. */
interface ExtendedUserIdProvider {
    val context: Context

    val providerType: ProviderType

    /** The state changes that make the provider check its identifier. */
    val triggerSignals: Set<IdentifierUpdateSignal>

    var mode: ExtendedUserIdProviderMode

    val isEnabled: Boolean

    val userIdValueOrNull: String?

    fun handleSdkStateChanged(signals: Set<IdentifierUpdateSignal>)

    /** Sets the identifier directly (DIRECT mode); an empty value goes back to MANAGED. */
    fun setDirectUserIdValue(value: String)

    /** The identifier as http parameters (none without one). */
    fun toHttpParams(): Map<String, String>
}
