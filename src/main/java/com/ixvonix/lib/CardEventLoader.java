/*
 * Starts buying the unlock of the card event's pictures for one event key, as a Kotlin suspend
 * lambda. create makes a fresh copy bound to a new completion, and invoke builds that copy and
 * runs its body once with Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.CardEventActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The purchase button of the card event screen: starts buying the unlock of the event's pictures. */
public final class CardEventLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CardEventActivity activity;
    public final String eventKey;

    public CardEventLoader(CardEventActivity activity, String eventKey, Continuation<? super CardEventLoader> completion) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation) completion);
        this.activity = activity;
        this.eventKey = eventKey;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each launch gets its own instance, so runs never share one lambda's state.
        return new CardEventLoader(activity, eventKey, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((CardEventLoader) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any purchase step.
        ResultKt.throwOnFailure(result);
        // A finishing screen is skipped so that no purchase flow opens from a closing screen.
        if (!activity.isFinishing()) {
            CardEventActivity.onBuyButtonClick(activity, eventKey);
        }
        return Unit.INSTANCE;
    }
}
