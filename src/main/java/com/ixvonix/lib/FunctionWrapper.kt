package com.ixvonix.lib

/** A Kotlin function of any arity. */
typealias LambdaFunction<R> = Function<R>

/**
 * An object that stands for a Kotlin function: two such objects are equal when their delegates are.
 */
interface FunctionWrapper {
    fun delegate(): LambdaFunction<*>
}
