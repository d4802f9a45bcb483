package com.ixvonix.lib;

import kotlin.Lazy;

/**
 * A value computed on first use and kept: Kotlin's Lazy.
 */
public interface LazyValue<T> extends Lazy<T> {
}
