package com.ixvonix.lib;

import androidx.work.ListenableWorker;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * What a constraint-tracking step keeps while its delegate worker runs (the fields of WorkManager's
 * older ConstraintTrackingWorker, which the served work-runtime no longer has): the lock, whether the
 * constraints went unmet meanwhile, and the future the step's result goes to.
 */
public final class ConstraintTrackingState {
    public static final String TAG = "ConstraintTrackingWorker";

    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final CompletableDeferred<ListenableWorker.Result> future = CompletableDeferredKt.CompletableDeferred(null);

    /** Hands the finished delegate's result (or its failure) on to {@link #future}. */
    public void passOn(Future<ListenableWorker.Result> delegate) {
        try {
            future.complete(delegate.get());
        } catch (ExecutionException e) {
            future.completeExceptionally(e.getCause() != null ? e.getCause() : e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            future.completeExceptionally(e);
        }
    }
}
