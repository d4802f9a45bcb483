package com.ixvonix.lib;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * A source whose value is what the callable returns, computed when it is subscribed to.
 */
public final class CallableSource extends AsyncSource {
    @SuppressWarnings("unchecked")
    public CallableSource(Callable<?> callable) {
        super(Single.fromCallable((Callable<Object>) callable));
    }

    /** The same source, computed on the given scheduler. */
    public AsyncSource runOn(TaskScheduler scheduler) {
        return new AsyncSource(single.subscribeOn(scheduler.scheduler));
    }
}
