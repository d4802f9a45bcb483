package com.ixvonix.lib;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Maps the end of a bound delivery to its result code (kind 15): -1, delivered to the running
 * service.
 */
public final class ResultContinuation implements Continuation<Object, Object> {
    private final int kind;

    public ResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) {
        return -1;
    }
}
