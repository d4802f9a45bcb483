package com.ixvonix.lib;

import java.util.concurrent.ExecutorService;

/**
 * One kind of background work and the executor it runs on.
 */
public final class WorkerPool {
    public final ExecutorService executor;

    public WorkerPool(ExecutorService executor) {
        this.executor = executor;
    }
}
