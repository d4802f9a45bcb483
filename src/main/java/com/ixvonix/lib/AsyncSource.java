package com.ixvonix.lib;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * A one-value asynchronous source (an RxJava Single) that an observer subscribes to.
 */
public class AsyncSource {
    final Single<Object> single;

    AsyncSource(Single<Object> single) {
        this.single = single;
    }

    public final void subscribe(SingleObserver<Object> observer) {
        single.subscribe(observer);
    }
}
