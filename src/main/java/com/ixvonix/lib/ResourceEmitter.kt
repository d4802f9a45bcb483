package com.ixvonix.lib

import io.reactivex.SingleEmitter

/** The end of a one-result load: one value or one error, and whether the caller still waits. */
class ResourceEmitter(private val emitter: SingleEmitter<Any>) {
    fun isDisposed(): Boolean = emitter.isDisposed

    fun onSuccess(value: Any) {
        emitter.onSuccess(value)
    }

    fun onError(error: Throwable) {
        emitter.tryOnError(error)
    }

    /** Same as [onSuccess]. */
    fun emit(value: Any) {
        onSuccess(value)
    }
}
