package com.ixvonix.lib;

import com.norsalix.art.model.CardEventInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The unlock-all-events purchase went through: every known card event's pictures unlock (each
 * event tells its observers) and the offer closes.
 */
public final class EventUnlockSuccessTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EventUnlockDialog dialog;

    public EventUnlockSuccessTask(EventUnlockDialog dialog, Continuation<? super Unit> continuation) {
        this.dialog = dialog;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        for (CardEventInfo event : CardEventInfo.Companion.getCardInfoMap().values()) {
            event.unlockAll();
        }
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
