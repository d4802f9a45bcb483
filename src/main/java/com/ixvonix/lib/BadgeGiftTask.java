/*
 * Coroutine body that opens BadgeEventActivity for the event's id and then dismisses the gift
 * dialog. It follows the SuspendLambda shape: invoke makes a fresh copy through create, bound to
 * the caller's continuation, then runs invokeSuspend once. That run finishes without suspending.
 */
package com.ixvonix.lib;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.model.BadgeEventInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The gift dialog's "go": opens the badge event and closes the dialog. */
public final class BadgeGiftTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FragmentActivity activity;
    public final BadgeEventInfo eventInfo;
    public final BadgeEventTestDialog dialog;

    public BadgeGiftTask(FragmentActivity activity, BadgeEventInfo eventInfo, BadgeEventTestDialog dialog, Continuation<? super BadgeGiftTask> completion) {
        // Arity 2 matches the Function2 form of (scope, continuation).
        super(2, (Continuation) completion);
        this.activity = activity;
        this.eventInfo = eventInfo;
        this.dialog = dialog;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new BadgeGiftTask(activity, eventInfo, dialog, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // A fresh instance for each call keeps each run's continuation separate, so the same task
        // object can be launched more than once.
        return ((BadgeGiftTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure, before any screen is opened.
        ResultKt.throwOnFailure(result);
        activity.startActivity(new Intent(activity, BadgeEventActivity.class).putExtra("id", eventInfo.getId()));
        // dismissAllowingStateLoss lets the dismiss go through even after the host has saved its
        // state, where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
