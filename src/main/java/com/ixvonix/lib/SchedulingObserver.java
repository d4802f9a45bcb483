package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Subscribes to a source on behalf of a subscriber and hands the value or error to it on the
 * given scheduler (an RxJava observeOn). Nothing is delivered once the subscription is disposed.
 */
public final class SchedulingObserver implements SingleObserver<Object>, Subscription {
    private final DataSubscriber downstream;
    private final TaskScheduler scheduler;
    private volatile Disposable upstream;
    private volatile boolean disposed;

    public SchedulingObserver(DataSubscriber downstream, TaskScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        downstream.onSubscribe(this);
    }

    @Override
    public void onSuccess(Object value) {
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
