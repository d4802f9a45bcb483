/*
 * Sends one analytics event from a coroutine. The coroutine machinery calls invoke, which builds a
 * fresh copy through create and runs invokeSuspend on that copy, where the label is added and the
 * event is reported.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reports "TaskFinishedActivity_onCreate" off the main thread, with the user's label added to the
 * event's parameters under "userLabel".
 */
public final class TaskFinishedReportTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Object userLabel;
    private final String eventName;
    private final Bundle params;

    public TaskFinishedReportTask(Object userLabel, Continuation<? super TaskFinishedReportTask> completion, String eventName, Bundle params) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation) completion);
        this.userLabel = userLabel;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each start gets its own instance bound to the new completion, carrying the same label,
        // name and params.
        return new TaskFinishedReportTask(userLabel, completion, eventName, params);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((TaskFinishedReportTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A null params gets a fresh bundle. A given bundle is changed in place, so the caller's
        // bundle gains userLabel.
        Bundle bundle = params != null ? params : new Bundle();
        // A null label leaves the key out; any other value is stored in its string form.
        if (userLabel != null) {
            bundle.putString("userLabel", String.valueOf(userLabel));
        }
        EventLogger.Companion.reportEventWithUserType(bundle, eventName);
        return Unit.INSTANCE;
    }
}
