/*
 * Holds one crash's time, exception and thread until call runs. call then has the crash core write
 * the record and returns a task that is already finished, so anything chained on it goes on at
 * once.
 */
package com.ixvonix.lib;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * Records one uncaught crash on the crash core's worker.
 */
public final class CrashRecordTask implements Callable<Task<Object>> {
    private final CrashHandlerCore core;
    private final long timeMillis;
    private final Throwable throwable;
    private final Thread thread;
    private final SettingsSource settings;

    public CrashRecordTask(CrashHandlerCore core, long timeMillis, Throwable throwable, Thread thread, SettingsSource settings) {
        this.core = core;
        this.timeMillis = timeMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Task<Object> call() {
        // recordFatal logs a missing folder or a write error instead of throwing, so the finished
        // task below is still returned.
        core.recordFatal(timeMillis, throwable, thread);
        return Tasks.forResult(null);
    }
}
