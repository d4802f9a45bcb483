package com.ixvonix.lib;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Runs the crash reporter's work one piece after another: each piece is chained onto the tail of
 * the queue, under the lock, so pieces run in the order they were submitted.
 */
public final class TaskQueueWorker {
    public final Object lock = new Object();
    public final Executor executor;
    public Task<Object> tail = Tasks.forResult(null);

    public TaskQueueWorker(Executor executor) {
        this.executor = executor;
    }

    public Task<Object> submit(Runnable work) {
        synchronized (lock) {
            tail = tail.continueWith(executor, previous -> {
                work.run();
                return null;
            });
            return tail;
        }
    }
}
