/*
 * Gives Java callers the shared default coroutine dispatcher through one static field, read once
 * at class load.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Kotlin's default coroutine dispatcher (Dispatchers.Default). */
public final class DefaultDispatchers {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    private DefaultDispatchers() {
    }
}
