package com.ixvonix.lib;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/**
 * Runs a piece of work once the task before it has ended, whatever its outcome, and continues
 * with the task the work returns (kind 25).
 */
public final class ContinuationBridge implements Continuation<Object, Task<Object>> {
    private final Callable<Task<Object>> work;
    private final int kind;

    public ContinuationBridge(Callable<Task<Object>> work, int kind) {
        this.work = work;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> previous) throws Exception {
        return work.call();
    }
}
