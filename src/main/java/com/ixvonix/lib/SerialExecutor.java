/*
 * Wraps each task so that when it ends, even by throwing, the next queued one goes to the backing
 * executor; while active is set, new tasks only queue.
 */
package com.ixvonix.lib;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs submitted work one task at a time, in submission order, on a backing executor. */
public final class SerialExecutor implements Executor {
    private final Executor backing;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private Runnable active;

    public SerialExecutor(Executor backing) {
        this.backing = backing;
    }

    public void submit(Runnable task) {
        execute(task);
    }

    @Override
    public synchronized void execute(Runnable task) {
        queue.offer(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        // Nothing is in flight, so the chain starts here; otherwise the running task's finally
        // step picks this one up.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        active = queue.poll();
        if (active != null) {
            backing.execute(active);
        }
    }
}
