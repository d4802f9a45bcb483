package com.ixvonix.lib;

/** Told when a job with no result completes or fails: RxJava's CompletableObserver. */
public interface CompletionObserver extends io.reactivex.CompletableObserver {
}
