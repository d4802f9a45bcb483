/*
 * A Kotlin coroutine body, written against the coroutine runtime classes, that opens
 * EventHistoryDialogFragment over the activity. The dialog gets the loader's isPuzzle flag. create
 * makes a fresh copy holding the same activity and loader for each run, invoke builds that copy
 * and runs it, and invokeSuspend does all the work in one step with no suspension point.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The "history" button: opens the past events (card or puzzle, as the page says) over the activity. */
public final class HistoryLoadJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FragmentActivity activity;
    public final HistoryLoader loader;

    public HistoryLoadJob(FragmentActivity activity, HistoryLoader loader, Continuation<? super HistoryLoadJob> completion) {
        // The arity 2 matches Function2, which takes a scope and a continuation.
        super(2, (Continuation) completion);
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new HistoryLoadJob(activity, loader, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((HistoryLoadJob) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows any failure passed in as the resume value before the dialog is touched.
        ResultKt.throwOnFailure(result);
        // Showing a dialog commits a fragment transaction, and a commit after the state is saved
        // throws IllegalStateException, so the run quietly ends instead.
        if (activity.getSupportFragmentManager().isStateSaved()) {
            return Unit.INSTANCE;
        }
        EventHistoryDialogFragment dialog = new EventHistoryDialogFragment();
        Bundle args = new Bundle();
        // The dialog reads which history to show from its arguments, under the "is_puzzle" key.
        args.putBoolean("is_puzzle", loader.isPuzzle);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "event_history");
        return Unit.INSTANCE;
    }
}
