package com.ixvonix.lib;

import com.norsalix.art.activity.EventStoreActivity;
import com.norsalix.art.model.CardEventInfo;

/**
 * Purchase results of a store screen, by kind: 1 the event store, whose props packs add items to
 * the running card event (the unlimited pack makes them unlimited).
 */
public final class ActivityBillingListener implements BillingListener {
    public final Object activity;
    public final int kind;

    public ActivityBillingListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPurchaseResult(String sku, boolean purchased) {
        if (kind != 1) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        EventStoreActivity store = (EventStoreActivity) activity;
        BillingViewModel.recordPurchase(sku, purchased, false);
        if (!purchased) {
            return;
        }
        int count = EventStoreClickListener.propsCount(sku);
        if (count < 0) {
            PrefUtils.putBoolean(store, "prefIsUnlimitedPropsCount", true);
        } else if (count > 0) {
            CardEventInfo event = CardEventInfo.Companion.getActivateEvent();
            if (event != null) {
                event.addItem(count);
            }
        }
        EventStoreCallback.showPropsCount(store);
    }
}
