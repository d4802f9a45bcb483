package com.ixvonix.lib;

import io.reactivex.Scheduler;

/**
 * A thread a source runs or delivers on (an RxJava scheduler).
 */
public final class TaskScheduler {
    public final Scheduler scheduler;

    public TaskScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
