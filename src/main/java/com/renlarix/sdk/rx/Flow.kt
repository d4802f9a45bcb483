package com.renlarix.sdk.rx

import com.renlarix.sdk.exception.Either

/** A source of values; each value, or the failure that ended the source, goes to the collector. */
fun interface Flow<T> {
    fun collect(collector: (Either<Throwable, T>) -> Unit)
}
