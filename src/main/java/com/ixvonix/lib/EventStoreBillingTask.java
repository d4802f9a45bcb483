package com.ixvonix.lib;

import com.norsalix.art.activity.EventStoreActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The event store's background start: once launched, it shows the prices and props count known so far. */
public final class EventStoreBillingTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EventStoreActivity activity;

    public EventStoreBillingTask(EventStoreActivity activity, Continuation<? super Unit> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        activity.runOnUiThread(() -> {
            EventStoreCallback.showPrices(activity);
            EventStoreCallback.showPropsCount(activity);
        });
        return Unit.INSTANCE;
    }
}
