package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * After a service start: on O and later, a start refused from the background (402) is retried
 * through the service binder and then answers 403; any other result is kept.
 */
public final class BindFallbackContinuation implements Continuation<Integer, Task<Integer>> {
    private final boolean foreground;
    private final Context context;
    private final Intent intent;

    public BindFallbackContinuation(boolean foreground, Context context, Intent intent) {
        this.foreground = foreground;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Task<Integer> then(Task<Integer> task) {
        if (!PlatformVersion.isAtLeastO() || task.getResult() != 402) {
            return task;
        }
        return new ServiceBinder(context).send(intent).continueWith(new TaskExecutor(0), t -> 403);
    }
}
