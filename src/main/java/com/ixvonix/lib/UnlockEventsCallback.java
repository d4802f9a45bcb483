package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hears the result of the unlock-all-events purchase started from {@link UnlockEventsDialog}. */
public final class UnlockEventsCallback implements Function1<Boolean, Unit> {
    public final Object target;
    public final int kind;

    public UnlockEventsCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean purchased) {
        // Kind 1: a completed purchase closes the dialog; a failed one leaves it open to retry.
        if (kind == 1 && Boolean.TRUE.equals(purchased)) {
            ((UnlockEventsDialog) target).dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
