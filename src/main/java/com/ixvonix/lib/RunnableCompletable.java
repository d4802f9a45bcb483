package com.ixvonix.lib;

import io.reactivex.Completable;

/**
 * A source that runs a task and completes (an RxJava Completable), run when subscribed to.
 */
public final class RunnableCompletable {
    private final Completable completable;

    public RunnableCompletable(Runnable task) {
        this(Completable.fromRunnable(task));
    }

    private RunnableCompletable(Completable completable) {
        this.completable = completable;
    }

    /** The same source, run on the given scheduler. */
    public RunnableCompletable runOn(TaskScheduler scheduler) {
        return new RunnableCompletable(completable.subscribeOn(scheduler.scheduler));
    }

    public void subscribeWith(CompletableSubscriber subscriber) {
        completable.subscribe(subscriber);
    }
}
