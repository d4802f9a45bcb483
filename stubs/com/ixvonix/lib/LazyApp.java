// Stand-in for Firebase Auth's lazily resolved Application holder.
package com.ixvonix.lib;

import java.util.concurrent.Callable;

public final class LazyApp {
    private final Callable<?> factory;
    public volatile Object value;

    public LazyApp(Callable<?> factory) {
        this.factory = factory;
    }

    /** Computes value on the first call; later calls keep it. */
    public synchronized void initialize() {
        if (value == null) {
            try {
                value = factory.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
