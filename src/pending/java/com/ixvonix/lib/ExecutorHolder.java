package com.ixvonix.lib;

import java.io.Closeable;
import java.util.concurrent.Executor;

/**
 * Subclasses supply the Executor and decide what close releases.
 */
public abstract class ExecutorHolder extends KeyedBase implements Closeable, AutoCloseable {
    public abstract Executor getExecutor();

    static {
        KotlinChecks.checkParameter(KeyedBase.baseKey, "baseKey");
    }
}
