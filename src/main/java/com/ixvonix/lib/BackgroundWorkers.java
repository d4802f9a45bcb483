package com.ixvonix.lib;

/**
 * The background workers of the crash reporter; network requests run on network.
 */
public final class BackgroundWorkers {
    public final WorkerPool network;

    public BackgroundWorkers(WorkerPool network) {
        this.network = network;
    }
}
