package com.ixvonix.lib;

/**
 * A Kotlin function value of any arity, returning R.
 */
public interface BaseFunction<R> extends kotlin.Function<R> {
}
