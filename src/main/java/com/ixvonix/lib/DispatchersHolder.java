package com.ixvonix.lib;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Kotlin's IO coroutine dispatcher (Dispatchers.IO), for blocking work. */
public final class DispatchersHolder {
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    private DispatchersHolder() {
    }
}
