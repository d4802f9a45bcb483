package com.ixvonix.lib

import io.reactivex.Single

/** A load that ends its emitter with one result or an error. */
interface LogCallback {
    fun handleResource(emitter: ResourceEmitter)

    /** The load as a Single; it runs on subscription. */
    fun toSingle(): Single<Any> = Single.create { handleResource(ResourceEmitter(it)) }
}
