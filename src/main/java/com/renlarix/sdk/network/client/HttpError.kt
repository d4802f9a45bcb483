package com.renlarix.sdk.network.client

import com.renlarix.sdk.exception.BaseError

/** A failed http call: no answer (a connection error, with the status code when there was one) or an unusable answer. */
sealed class HttpError(message: String?) : BaseError(message) {
    class ConnectionError(val statusCode: Int, message: String?) : HttpError(message)

    class InvalidResponse(message: String?) : HttpError(message)
}
