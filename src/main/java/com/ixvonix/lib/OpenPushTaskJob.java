/*
 * Coroutine body that starts the painting screen for a push's task, checking on the UI thread that
 * the fragment is still attached. create copies the captured task id, fragment and activity into a
 * fresh instance for each run, and invoke runs that instance's body at once; it never suspends.
 */
package com.ixvonix.lib;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.PaintingTaskActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Opens the picture a push names (its task id, {@link #taskId}) on the painting screen, marked as
 * coming from a push; nothing opens once {@link #fragment} has left its activity.
 */
public final class OpenPushTaskJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String taskId;
    public final Fragment fragment;
    public final FragmentActivity activity;

    public OpenPushTaskJob(String taskId, Fragment fragment, FragmentActivity activity, Continuation<? super OpenPushTaskJob> completion) {
        super(2, (Continuation) completion);
        this.taskId = taskId;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new OpenPushTaskJob(taskId, fragment, activity, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((OpenPushTaskJob) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failure passed in, before any intent is built.
        ResultKt.throwOnFailure(result);
        Intent intent = new Intent(activity, PaintingTaskActivity.class);
        intent.putExtra("extra_id", taskId);
        intent.putExtra("from", "push");
        // The attachment check runs when the posted block runs, not when the intent is built.
        activity.runOnUiThread(() -> {
            if (fragment.isAdded()) {
                activity.startActivity(intent);
            }
        });
        // Returning Unit, not a suspension marker, completes the coroutine on this first call.
        return Unit.INSTANCE;
    }
}
