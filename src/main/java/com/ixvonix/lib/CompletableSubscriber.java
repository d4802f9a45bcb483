/*
 * Sits between a Completable source and a DataSubscriber. It keeps the upstream disposable, hands
 * itself to the subscriber as the handle, and moves completion and errors onto the TaskScheduler's
 * scheduler.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Hands the completion or error of a task to a subscriber on the given scheduler (an RxJava
 * observeOn). Nothing is delivered once the subscription is disposed.
 */
public final class CompletableSubscriber implements CompletableObserver, Subscription {
    private final DataSubscriber downstream;
    private final TaskScheduler scheduler;
    private volatile Disposable upstream;
    /**
     * Checked inside each scheduled task, so a dispose that lands after a terminal event was
     * scheduled but before it runs still blocks delivery.
     */
    private volatile boolean disposed;

    public CompletableSubscriber(DataSubscriber downstream, TaskScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored before downstream gets this handle, so a dispose called from
        // downstream.onSubscribe already reaches upstream.
        upstream = d;
        downstream.onSubscribe(this);
    }

    @Override
    public void onComplete() {
        scheduler.scheduler.scheduleDirect(() -> {
            if (!disposed) {
                downstream.onComplete();
            }
        });
    }

    @Override
    public void onError(Throwable error) {
        scheduler.scheduler.scheduleDirect(() -> {
            if (!disposed) {
                downstream.onError(error);
            }
        });
    }

    @Override
    public void dispose() {
        // Set before upstream is disposed, so deliveries already queued see it and stay silent.
        disposed = true;
        Disposable d = upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
