/*
 * Sits between an upstream Single and a downstream observer: onSubscribe passes this object down
 * as the Disposable, and each result is posted as a task on the scheduler, where the disposed flag
 * is checked again just before delivery.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Hands a source's value or error to the downstream observer on the given scheduler (an RxJava
 * observeOn for a Single). Nothing is delivered once the subscription is disposed.
 */
public final class ScheduledObserver implements SingleObserver<Object>, Disposable {
    private final SingleObserver<Object> downstream;
    private final TaskScheduler scheduler;
    private volatile Disposable upstream;
    private volatile boolean disposed;

    @SuppressWarnings("unchecked")
    public ScheduledObserver(SingleObserver<?> downstream, TaskScheduler scheduler) {
        this.downstream = (SingleObserver<Object>) downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        downstream.onSubscribe(this);
    }

    @Override
    public void onSuccess(Object value) {
        // The check runs inside the task, so a dispose between scheduling and running still stops
        // delivery.
        scheduler.scheduler.scheduleDirect(() -> {
            if (!disposed) {
                downstream.onSuccess(value);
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
        // The flag is set before the upstream is disposed, so a task already queued sees it and
        // drops the result.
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
