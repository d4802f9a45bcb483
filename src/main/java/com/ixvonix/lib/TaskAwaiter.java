package com.ixvonix.lib;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waits for a task, also on the main thread (whose callbacks could not run while it waits), for at
 * most {@link #TIMEOUT_SECONDS} seconds.
 */
public final class TaskAwaiter {
    public static final long TIMEOUT_SECONDS = 4;

    private static final java.util.concurrent.Executor LISTENER = Executors.newSingleThreadExecutor();

    private TaskAwaiter() {
    }

    /** The task's result; its failure is thrown as is, a wait past the limit as TimeoutException. */
    public static <T> T await(Task<T> task) throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(LISTENER, t -> latch.countDown());
        if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw new TimeoutException();
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new IllegalStateException("Task is already canceled");
        }
        throw task.getException();
    }
}
