/*
 * Coroutine body whose one step opens the painting screen through openTask, with a new
 * PaintingTask built from taskId. create copies the activity and task id into a fresh instance for
 * each run, and invoke builds that instance and runs it at once with Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.PaintingTask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Opens the painting screen for the task {@link #taskId} from the task-finished screen (the puzzle
 * event's gift poster), launched on the main thread in that screen's lifecycle scope.
 */
public final class StartTaskCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TaskFinishedWithRecommendListActivity activity;
    public final String taskId;

    public StartTaskCoroutine(Continuation<? super StartTaskCoroutine> completion, TaskFinishedWithRecommendListActivity activity, String taskId) {
        // Arity 2 matches the (scope, continuation) parameters of invoke.
        super(2, (Continuation) completion);
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new StartTaskCoroutine((Continuation) completion, activity, taskId);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((StartTaskCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so openTask is not reached after a failure.
        ResultKt.throwOnFailure(result);
        activity.openTask(new PaintingTask(taskId));
        return Unit.INSTANCE;
    }
}
