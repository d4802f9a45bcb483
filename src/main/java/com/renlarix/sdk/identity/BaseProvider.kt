/*
 * Keeps one external user identifier per vendor, either set directly by the host app or fetched
 * from a server, and returns it only while privacy settings allow. handleSdkStateChanged first
 * restores a stored value. It then calls refreshIdentifier, or defers the refresh until
 * onApplicationInForeground while the app is in the background. refreshIdentifier skips the
 * network when the identifier is not outdated and the SHA-1 of the request params matches the last
 * successful hash. Otherwise it collects apiRequestFlow. The interval task runner calls
 * refreshIdentifier again after each completed attempt, and lastRequestTimestamp drops responses
 * from superseded requests.
 */
package com.renlarix.sdk.identity

import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.concurrency.globalHandler
import com.renlarix.sdk.crypto.Crypto
import com.renlarix.sdk.exception.BaseError
import com.renlarix.sdk.exception.Either
import com.renlarix.sdk.exception.ErrorResult
import com.renlarix.sdk.exception.ExceptionHandlingStrategy
import com.renlarix.sdk.exception.SuccessResult
import com.renlarix.sdk.identity.ExtendedUserIdProviderMode.DIRECT
import com.renlarix.sdk.identity.ExtendedUserIdProviderMode.MANAGED
import com.renlarix.sdk.internal.IntervalTaskRunner
import com.renlarix.sdk.logDebug
import com.renlarix.sdk.network.client.HttpError
import com.renlarix.sdk.privacy.PrivacyCenter
import com.renlarix.sdk.rx.Flow

abstract class BaseProvider : ExtendedUserIdProvider, ApplicationLifecycle {

    /**
     * Set just before each request is sent; a response whose captured timestamp no longer equals
     * this value comes from an older request and is ignored.
     */
    var lastRequestTimestamp: Long? = null

    /**
     * Set when a refresh is wanted while in background; onApplicationInForeground clears it and
     * posts the refresh.
     */
    var refreshWhenGoesToForeground = false

    /**
     * Hash of the params behind the current managed identifier; while empty, refreshIdentifier
     * always treats the params as changed and sends a request.
     */
    var validParamsHash = ""
        private set

    abstract val TAG: String

    abstract val isAllowedToSendRequest: Boolean

    override var mode: ExtendedUserIdProviderMode = MANAGED
        set(value) {
            logDebug(this, "Change $TAG Provider Mode from $field to $value")
            field = value
        }

    abstract val refreshThresholdMillis: Long

    abstract val refreshTimerDelayMillis: Long

    /**
     * A full http params list which will be used for api call.
     * It will be hashed and this hash will be compared to determine
     * if the request needs to be send.
     */
    abstract val freshRequestParams: List<String>

    abstract fun identifierRequestUrl(params: List<String>): String

    /**
     * Lazy, so refreshTimerDelayMillis is read on first use rather than while the base class is
     * being constructed; each scheduled run calls refreshIdentifier.
     */
    val taskRunner: IntervalTaskRunner by lazy {
        createIdentifierLoader(this::refreshIdentifier)
    }

    abstract fun apiRequestFlow(params: List<String>): Flow<Either<BaseError, String>>

    abstract val httpParamName: String

    /**
     * Read on every access, so a consent change takes effect immediately for the identifier getter
     * and all entry points.
     */
    override val isEnabled: Boolean
        get() = !PrivacyCenter.isSdkLimitedToSendUserData() && PrivacyCenter.isVendorEnabled(providerType.vendorPartner)

    var isInForeground = true

    /**
     * The backing value survives while the vendor is disabled, but reads return null until it is
     * enabled again.
     */
    var userIdentifier: String? = null
        get() = if (isEnabled) field else null

    override val userIdValueOrNull: String?
        get() = userIdentifier

    override fun handleSdkStateChanged(signals: Set<IdentifierUpdateSignal>) {
        if (!isEnabled) {
            logDebug(this, "Vendor $TAG is disabled and can't handle config change with signals: $signals")
            return
        }
        logDebug(this, "SDK config has been changed with signals: $signals, check a $TAG identifier.")

        // Restores from prefs only when nothing is in memory; the stored triple supplies mode,
        // identifier list (first element used) and params hash.
        if (userIdentifier == null) {
            val identifier = loadExtUserIdFromPrefs(this)
            if (identifier != null) {
                mode = identifier.first
                validParamsHash = identifier.third
                logDebug(this, "$TAG identifier has been loaded: ${identifier.second.first()} with params hash: $validParamsHash")
                userIdentifier = identifier.second.first()
                onIdentifierUpdated(this)
            }
        }

        if (!isAllowedToSendRequest) {
            logDebug(this, "$TAG is not allowed to refresh identifier from server")
            return
        }

        if (!hasAtLeastOneTriggerSignal(this, signals)) {
            logDebug(
                this,
                "$TAG will not refresh identifier because requested signals are not a trigger signals. " +
                "Requested signals: $signals, trigger signals: $triggerSignals",
            )
            return
        }

        // In background the refresh is remembered instead of dropped.
        if (!isInForeground) {
            refreshWhenGoesToForeground = true
            return
        }

        refreshIdentifier()
    }

    /**
     * Example: ["a=1", "b=2"] is joined to "a=1&b=2" and hashed; if sha1 returns null, the joined
     * string itself is used and still compares correctly.
     */
    private fun getParamsSha1(params: List<String>): String {
        // Helps to identify a changed params and resend a request only in a case of change.
        // If request is same, then no needs to resend same stuff again.
        val paramsStrToHash = params.joinToString(separator = "&")
        return Crypto.sha1(paramsStrToHash) ?: paramsStrToHash
    }

    /**
     * Only logs; the in-memory identifier and validParamsHash stay unchanged, so the previous
     * value remains in use.
     */
    private fun onNewUserIdentifierError(error: BaseError) {
        return when (error) {
            is HttpError.ConnectionError -> logDebug(
                this,
                "Can't update $TAG identifier due to network error with status code ${error.statusCode} " +
                        "and message: ${error.message}"

            )

            is HttpError -> logDebug(
                this,
                "Can't update $TAG identifier due to network error: ${error.message}"
            )

            else -> logDebug(this, "Can't update $TAG identifier due to error: ${error.message}")
        }
    }

    /**
     * Publishes in memory, notifies, then persists; any throwable is logged and swallowed so a
     * failing listener or prefs write never reaches the caller.
     */
    private fun onNewUserIdentifierReceived(
        providerMode: ExtendedUserIdProviderMode,
        userIdentifier: String,
        paramsHash: String
    ) {
        val exceptionHandlingStrategy = ExceptionHandlingStrategy.LogAndIgnore
        try {
            logDebug(this, "Received new $TAG identifier in mode $providerMode. Identifier value: $userIdentifier")
            this.userIdentifier = userIdentifier
            onIdentifierUpdated(this)

            storeExtUserIdInPrefs(this, providerMode, userIdentifier, paramsHash)
        } catch (e: Throwable) {
            when (exceptionHandlingStrategy) {
                ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", e)
                ExceptionHandlingStrategy.Ignore -> Unit
            }
        }
    }

    override fun onApplicationInBackground() {
        isInForeground = false
    }

    /**
     * Posting runs the deferred refresh after this lifecycle callback returns rather than inside
     * it.
     */
    override fun onApplicationInForeground() {
        isInForeground = true
        if (!isEnabled) {
            return
        }
        if (refreshWhenGoesToForeground) {
            refreshWhenGoesToForeground = false
            globalHandler.post {
                refreshIdentifier()
            }
        }
    }

    /**
     * An empty value while MANAGED is a no-op; an empty value while DIRECT reverts to MANAGED,
     * clears memory and prefs, notifies, and requests at once. A non-empty value resets the runner
     * and is stored with an empty hash.
     */
    override fun setDirectUserIdValue(value: String) {
        if (!isEnabled) {
            logDebug(this, "Vendor $TAG is disabled and can't be changed direct user ID to: $value")
            return
        }
        logDebug(this, "Set direct UserId value for $TAG: $value")
        try {
            if (value.isEmpty()) {
                if (mode == MANAGED) {
                    return
                }

                logDebug(this, "A UserId value is an empty string. Switch Provider Mode to MANAGED")

                userIdentifier = null
                mode = MANAGED
                clearExtUserIdFromPrefs(this)
                onIdentifierUpdated(this)

                // Trigger new request immediately
                refreshIdentifier()
            } else {
                logDebug(this, "Apply $TAG new identifier and switch to a DIRECT Mode. New identifier: $value")
                mode = DIRECT
                taskRunner.reset()
                onNewUserIdentifierReceived(DIRECT, value, "")
            }
        } catch (e: Throwable) {
            StabilityHelper.logException(this, e)
        }
    }

    /**
     * Actually requests identifier value from server
     */
    private fun refreshIdentifier() {
        // Returns silently in background; deferral is handled by the callers that set
        // refreshWhenGoesToForeground.
        if (!isInForeground) return
        logDebug(this, "---\n${TAG} requested to refresh an identifier")
        // Reset happens before the permission check, so the timer is also reset when requests are
        // not allowed.
        taskRunner.reset()

        if (!isAllowedToSendRequest) {
            logDebug(this, "$TAG is not allowed to send http request. Current mode is $mode.")
            return
        }

        val params = freshRequestParams
        val currentRequestHash = getParamsSha1(params)

        // Cases: outdated means a request regardless of hash; not outdated with a matching hash
        // only restarts the timer; not outdated with a different hash falls through to a request.
        val timestampDidNoRefreshForLongTime = identifierIsOutdated(this, refreshThresholdMillis)
        val requestHashDidChange = validParamsHash.isEmpty() || currentRequestHash != validParamsHash

        // The network request is skipped when the identifier is not outdated
        // and the params hash matches the last valid one.
        when {
            timestampDidNoRefreshForLongTime -> {
                logDebug(this@BaseProvider, "$TAG identifier is outdated and will be forced to refresh")
            }
            !requestHashDidChange -> {
                logDebug(
                    this@BaseProvider, "$TAG has already valid identifier for params: $params. " +
                            "Params hash matches and is: $validParamsHash"
                )
                globalHandler.post { taskRunner.start() }
                return
            }
        }

        val requestTimestamp = System.currentTimeMillis()
        // Example: request A stamps 100, then request B stamps 200; A's late response compares 100
        // with 200 and is dropped.
        lastRequestTimestamp = requestTimestamp
        logDebug(this@BaseProvider, "Send $TAG Http Request")

        apiRequestFlow(params).collect { result ->
            if (result !is SuccessResult) {
                logDebug(this@BaseProvider, "Can't update $TAG identifier due to error: $result")
            }
            // A failed request has no response; it still restarts the timer below.
            val response = (result as? SuccessResult)?.value
            val currentRequestTimestamp = lastRequestTimestamp
            // Also drops results that arrive after requests stopped being allowed, so they cannot
            // overwrite the identifier.
            if (currentRequestTimestamp != requestTimestamp || !isAllowedToSendRequest) {
                return@collect
            }
            when (response) {
                is ErrorResult -> onNewUserIdentifierError(response.value)
                is SuccessResult -> {
                    // The hash is committed only on success, so after a failure the next refresh
                    // still sees changed params and retries.
                    validParamsHash = currentRequestHash
                    onNewUserIdentifierReceived(MANAGED, response.value, currentRequestHash)
                }
                null -> {}
            }
            // Each accepted attempt, failed or not, schedules the next periodic refresh; if the
            // app went to background meanwhile, it waits for foreground instead.
            if (isInForeground) {
                taskRunner.start()
            } else {
                refreshWhenGoesToForeground = true
            }
        }
    }

    /**
     * The runner calls loader through FunctionTaskListener and is set not to run in background.
     */
    private fun createIdentifierLoader(loader: () -> Unit): IntervalTaskRunner {
        val refreshInterval = refreshTimerDelayMillis
        return IntervalTaskRunner(context, refreshInterval, false,
            FunctionTaskListener(loader)
        ).apply {
            setRunInBackground(false)
        }
    }

    /**
     * Returns an empty map when there is no identifier or the vendor is disabled, because the
     * getter then yields null.
     */
    override fun toHttpParams(): Map<String, String> =
        (this.userIdentifier?.let {
            mapOf(httpParamName to it)
        } ?: emptyMap())
}
