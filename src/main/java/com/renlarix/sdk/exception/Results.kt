package com.renlarix.sdk.exception

/** An error the SDK reports as a value, with a message for the log. */
open class BaseError(open val message: String?)

/** Either a failure ([ErrorResult]) or a value ([SuccessResult]). */
sealed class Either<out L, out R>

class ErrorResult<out L>(val value: L) : Either<L, Nothing>()

class SuccessResult<out R>(val value: R) : Either<Nothing, R>()

/** What a guarded block does with an exception it catches. */
enum class ExceptionHandlingStrategy {
    LogAndIgnore,
    Ignore
}
