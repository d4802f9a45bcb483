package com.ixvonix.lib;

import com.norsalix.art.activity.EventStoreActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The event store's background start: once launched, it shows the props count and follows the prices the store
 * answers (the billing view model's skuDetails) onto the plans and packs.
 */
public final class EventStoreBillingTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EventStoreActivity activity;

    public EventStoreBillingTask(EventStoreActivity activity, Continuation<? super Unit> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        activity.runOnUiThread(() -> {
            activity.billingViewModel.skuDetails.observe(activity, prices -> EventStoreCallback.showPrices(activity));
            EventStoreCallback.showPropsCount(activity);
        });
        return Unit.INSTANCE;
    }
}
