package com.ixvonix.lib;

/** Receives the one result (or the error) of a single-value load: RxJava's SingleObserver. */
public interface SingleResultObserver<T> extends io.reactivex.SingleObserver<T> {
}
