package com.ixvonix.lib;

/**
 * Receives the outcome of one asynchronous source: the subscription first, then exactly one of a
 * value, an error or a plain completion (an RxJava MaybeObserver).
 */
public interface DataSubscriber {
    void onSubscribe(Subscription subscription);

    void onSuccess(Object value);

    void onError(Throwable error);

    void onComplete();
}
